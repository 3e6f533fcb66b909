/*
 * The class is both the envelope and the item: data lists instances of this same class, each with
 * an id and a name.
 */
package com.valmedex.wiwj.newversion.bean;


public class BusinessCircleListBean extends BaseResultListBean<BusinessCircleListBean>{
    public String id;
    public String buscirName;

}
