/*
 * Result envelope whose data is a single T, for responses that return one object.
 */
package com.valmedex.wiwj.newversion.bean;

public class BaseResultObjectBean<T> extends BaseResultBean{
    public T data;

}
