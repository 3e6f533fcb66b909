/*
 * Shared response envelope with a success flag, error details and a string code, extended by the
 * list and object result beans.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;

public class BaseResultBean implements Serializable {

    public boolean success;
    public String errorType;
    public String errorMsg;
    public String error;
    public String code;
}
