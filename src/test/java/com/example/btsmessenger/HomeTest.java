/*
 * Checks the home navigation: building L must start MainBegain and finish L, and each of the four
 * home entries must start its own screen.
 */
package com.example.btsmessenger;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launcherOpensHomeAndCloses() {
        L launcher = Robolectric.buildActivity(L.class).setup().get();
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // removes and returns the oldest.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainBegain.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        Activity home = Robolectric.buildActivity(MainBegain.class).setup().get();
        int[] entries = {R.id.tv_nhanTin, R.id.tv_goiDien, R.id.tv_chonNhac, R.id.tv_chonNen};
        Class<?>[] screens = {MainActivity.class, MainVoiceCall.class, MainChooseMusic.class, MainChooseBackgruond.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click's intent is read before the next click, so entries and screens pair up by
            // index.
            home.findViewById(entries[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
