package com.example.btsmessenger.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    /**
     * Returns the type that the caller assigns it to; a generic Type keeps element types.
     */
    public static <T> T fromJson(String js, Type type) {
        Gson gson = new Gson();
        T o = gson.fromJson(js, type);
        return o;
    }

    public static String toJson(Object obj) {
        Gson gson = new Gson();
        String str = gson.toJson(obj);
        return str;
    }
}
