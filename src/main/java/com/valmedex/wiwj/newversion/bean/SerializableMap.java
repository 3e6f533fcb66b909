/*
 * Wraps a string map in a Serializable holder; the assigned map must itself be serializable.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
    public Map<String, String> map;
}
