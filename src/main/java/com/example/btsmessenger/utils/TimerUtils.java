/*
 * Runs one restartable tick counter on a Timer and posts ticks to the main thread. All state is
 * static, so each timeInterver call first cancels any running timer.
 */
package com.example.btsmessenger.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {
    static int i;
    static Handler handler = new Handler(Looper.getMainLooper());
    static TimerTask doThis;
    static Timer myTimer;

    public static void timeInterver(int max, CallBack callBack) {
        doneTime();
        callBack.init();
        i = 0;
         myTimer = new Timer();
         doThis = new TimerTask() {
            public void run() {
                i++;
                Log.e("TIME", i + "");
                // When max is reached, done is posted before the last tick, so callBackDone runs
                // ahead of callBackTime.
                if (i >= max) {
                    doneTime();
                    handler.post(() -> callBack.callBackDone());
                }
                handler.post(() -> callBack.callBackTime(i));
            }
        };

        myTimer.scheduleAtFixedRate(doThis, 0, 2000);

    }

    public static void doneTime() {
        if (myTimer != null) {
            myTimer.cancel();
        }
    }
}
