/*
 * Generic response envelope; code is a String here, and data has caller-chosen type T.
 */
package com.valmedex.wiwj.newversion.bean;

public class ResponseBean<T> {
    public String code;
    public String error;
    public boolean success;
    public T data;
}
