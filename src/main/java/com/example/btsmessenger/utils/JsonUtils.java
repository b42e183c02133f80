package com.example.btsmessenger.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    /**
     * Returns Object, so callers must cast; a generic Type keeps element types.
     */
    public static Object fromJson(String js, Type type) {
        Gson gson = new Gson();
        Object o = gson.fromJson(js, type);
        return o;
    }

    public static String toJson(Object obj) {
        Gson gson = new Gson();
        String str = gson.toJson(obj);
        return str;
    }
}
