/*
 * Result envelope whose data is a list of T, for responses that return many items.
 */
package com.valmedex.wiwj.newversion.bean;

import java.util.List;

public class BaseResultListBean<T> extends BaseResultBean {
    public List<T> data;
}
