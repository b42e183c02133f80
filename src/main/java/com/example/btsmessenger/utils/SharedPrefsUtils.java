package com.example.btsmessenger.utils;

import android.content.Context;

/**
 * The app's view of the shared preferences, opened on the given context.
 */
public class SharedPrefsUtils extends com.melmeria.abcutils.SharedPrefsUtils {
    SharedPrefsUtils(Context context) {
        super(context);
    }

    public static SharedPrefsUtils getInstance(Context context) {
        return new SharedPrefsUtils(context);
    }
}
