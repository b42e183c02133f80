package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for the networking library (not served by any registry): requests are built here.
 */
public class AndroidNetworking {
    public static ANRequest get(String url) {
        return new ANRequest(url);
    }
}
