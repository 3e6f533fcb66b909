/*
 * Holds one dictionary entry as code, description and parenrCode Strings with plain accessors;
 * nothing here links entries, so any nesting must be built by the caller from these codes.
 */
package org.app.repair.dto;

import java.io.Serializable;

/**
 * 维修物品字典项; parenrCode is empty for a top-level item.
 */
public class RepairGoodInfoIn implements Serializable {
    private String code;
    private String description;
    /**
     * Bean mappers match the property name parenrCode from its getter and setter, so renaming
     * these accessors changes the key the data is read under.
     */
    private String parenrCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParenrCode() {
        return parenrCode;
    }

    public void setParenrCode(String parenrCode) {
        this.parenrCode = parenrCode;
    }
}
