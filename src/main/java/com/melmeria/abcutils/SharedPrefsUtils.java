/*
 * Wraps a private preferences file named after the package; every instance, from getInstance or a
 * subclass, opens that same file, so values written through one are read by the others.
 */
package com.melmeria.abcutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melmeria.ABCConfigApplicaion;

/**
 * String values in the app's default preferences file; an unset key reads as "".
 */
public class SharedPrefsUtils {
    private final SharedPreferences prefs;

    protected SharedPrefsUtils(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPrefsUtils getInstance() {
        return new SharedPrefsUtils(ABCConfigApplicaion.getContext());
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }
}
