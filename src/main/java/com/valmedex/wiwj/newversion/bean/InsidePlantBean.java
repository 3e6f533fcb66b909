/*
 * A Serializable pair of a name and an int id, both set by the only constructor.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;

public class InsidePlantBean implements Serializable {

    public String name;
    public int id;

    public InsidePlantBean(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
