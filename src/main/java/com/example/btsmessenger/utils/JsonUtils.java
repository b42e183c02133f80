package com.example.btsmessenger.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    /**
     * Returns the type that the caller assigns it to; a generic Type keeps element types.
     */
    public static <T> T fromJson(String js, Type type) {
        return new Gson().fromJson(js, type);
    }

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
