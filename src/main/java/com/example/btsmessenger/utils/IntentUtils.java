/*
 * Starts a screen by class with a plain explicit intent, or goes back by finishing the given
 * activity.
 */
package com.example.btsmessenger.utils;

import android.app.Activity;
import android.content.Intent;

public class IntentUtils {
    public static void startActivity(Activity activity, Class<?> manHinh) {
        activity.startActivity(new Intent(activity, manHinh));
    }

    public static void goBack(Activity activity) {
        activity.finish();
    }
}
