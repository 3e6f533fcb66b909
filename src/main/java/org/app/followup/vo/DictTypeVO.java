/*
 * One dictionary entry: a String id and the name shown for it, both null until set by whatever
 * fills the object.
 */
package org.app.followup.vo;

import java.io.Serializable;

/**
 * 字典项.
 */
public class DictTypeVO implements Serializable {
    private String id;
    private String dictTypeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDictTypeName() {
        return dictTypeName;
    }

    public void setDictTypeName(String dictTypeName) {
        this.dictTypeName = dictTypeName;
    }
}
