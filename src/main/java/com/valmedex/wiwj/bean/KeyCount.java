/*
 * Pairs a key's sort id with its key number, both as Strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class KeyCount implements Serializable {
    public String id;//钥匙排序id
    public String count;//钥匙号
}
