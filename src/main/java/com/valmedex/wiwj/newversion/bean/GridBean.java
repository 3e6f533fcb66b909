/*
 * A grid cell holding an int icons value and a url path. The three constructors set one or both,
 * and any field left unset stays 0 or null.
 */
package com.valmedex.wiwj.newversion.bean;

public class GridBean {

    private int icons;
    private String urlpath;


    public String getUrlpath() {
        return urlpath;
    }

    public void setUrlpath(String urlpath) {
        this.urlpath = urlpath;
    }

    public GridBean(int icons) {
        this.icons = icons;
    }

    public int getIcons() {
        return icons;
    }

    public void setIcons(int icons) {
        this.icons = icons;
    }

    public GridBean(int icons, String urlpath) {
        this.icons = icons;
        this.urlpath = urlpath;
    }

    /**
     * Leaves icons at 0.
     */
    public GridBean(String urlpath) {
        this.urlpath = urlpath;
    }
}
