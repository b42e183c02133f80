package com.melmeria.abcads;

import android.app.Activity;

import java.util.function.Consumer;

/**
 * Stand-in for the interstitial ad service: it shows no ad and runs the callback at once.
 */
public class ABCADS {
    public void onShowInter(String placement, Activity activity, int percent, Consumer<Object> listener) {
        listener.accept(null);
    }
}
