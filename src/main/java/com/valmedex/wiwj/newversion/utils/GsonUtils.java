package com.valmedex.wiwj.newversion.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * json和对象工具
 */
public class GsonUtils {
    /**
     * 对象转json
     */
    public static String toJsonString(Object obj) {
        // A new Gson instance is created per call.
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * json转对象
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    /**
     * json转集合
     * @param json
     * @param type new TypeToken<List<T>>(){}.getType()
     * @param <T>
     * @return
     */
    public static <T> List<T> toList(String json, Type type) {
        Gson gson = new Gson();
        return (List<T>) gson.fromJson(json, type);
    }

    /**
     * json转List<Map<String,T>>
     * @param json
     * @param <T>
     * @return
     */
    public static <T> List<Map<String, T>> toListMaps(String json) {
        Gson gson = new Gson();
        return (List<Map<String, T>>) gson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
        }.getType());
    }

    /**
     * json转 maps Map<String,T>
     * @param json
     * @param <T>
     * @return
     */
    public static <T> Map<String, T> toMaps(String json) {
        Gson gson = new Gson();
        return (Map<String, T>) gson.fromJson(json, new TypeToken<Map<String, T>>() {
        }.getType());
    }
}
