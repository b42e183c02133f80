/*
 * Runs the app's start under Robolectric: it builds L, takes the intent recorded during that
 * setup, builds the activity it names with that intent, then walks the view tree and prints every
 * shown text.
 */
package com.example.btsmessenger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the host's part of starting the app (README, "Start"). It starts L, follows the
 * screen it opens and prints that screen with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Gives every media source a 1000 ms duration and no preparation delay, so screens that
        // play sound can be set up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity launcher = Robolectric.buildActivity(L.class).setup().get();
        // The shadow only records the start, so the next screen is built by hand with the same
        // intent.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden texts are skipped; a TextView is no ViewGroup, so the recursion stops there.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
