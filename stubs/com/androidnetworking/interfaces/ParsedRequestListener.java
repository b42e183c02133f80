package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in: receives a parsed response or its error, on the main thread.
 */
public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
