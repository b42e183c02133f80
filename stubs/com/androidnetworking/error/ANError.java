package com.androidnetworking.error;

/**
 * Stand-in: why a request failed.
 */
public class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
