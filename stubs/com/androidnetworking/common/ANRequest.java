package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the networking library's GET request: a real HTTP GET on its own thread, the body
 * parsed by Gson, the result handed to the listener on the main thread. The system property
 * "androidnetworking.base_url" (e.g. http://127.0.0.1:8000) replaces the URL's scheme and host.
 */
public class ANRequest {
    private final String url;
    private Priority priority = Priority.LOW;

    public ANRequest(String url) {
        String baseUrl = System.getProperty("androidnetworking.base_url");
        this.url = baseUrl == null ? url : url.replaceFirst("^[a-z]+://[^/]+", baseUrl);
    }

    public ANRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new ANError("HTTP " + code + " from " + url, null);
                }
                try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    T response = new Gson().fromJson(body, type);
                    main.post(() -> listener.onResponse(response));
                }
            } catch (Exception e) {
                ANError error = e instanceof ANError ? (ANError) e : new ANError(e + " from " + url, e);
                main.post(() -> listener.onError(error));
            }
        });
        thread.setPriority(priority.threadPriority);
        thread.start();
    }
}
