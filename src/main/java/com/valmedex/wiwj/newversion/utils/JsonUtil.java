/*
 * Thin static wrappers over fastjson's JSON class that serialise an object to a string and parse a
 * string back into one object or into a typed list.
 */
package com.valmedex.wiwj.newversion.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonUtil {
    /**
     * 将对象转换为字符串
     *
     * @param object
     * @return
     */
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T toObject(String json, Class<T> tClass) {
        return JSON.parseObject(json, tClass);
    }

    public static <T> List<T> toList(String json, Class<T> tClass) {
        return JSON.parseArray(json, tClass);
    }
}
