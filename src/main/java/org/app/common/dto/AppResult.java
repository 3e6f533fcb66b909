/*
 * The three fields are independent: setting success does not clear errorMsg or data, and data
 * stays null until it is set.
 */
package org.app.common.dto;

import java.io.Serializable;

/**
 * Generic response wrapper: success flag, error message and the typed payload.
 */
public class AppResult<T> implements Serializable {
    private boolean success;
    private String errorMsg;
    /**
     * T is fixed by each use, for example AppResult<RegionVO>.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
