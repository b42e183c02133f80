package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's start with an app id (absent from the served SDK): it keeps the id it
 * was started with and shows no ads.
 */
public class AudienceNetworkAdx {
    public static String appId;

    public static void initialize(Context context, String id) {
        appId = id;
    }
}
