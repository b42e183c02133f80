/*
 * Checks the incoming-call screen and the answered call. Answering opens MainVoiceCallNghe,
 * declining finishes, the call's time text follows its player, and hanging up returns home.
 * Destroying either screen must release its player and leave the call's handler empty.
 */
package com.example.btsmessenger;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    /**
     * Saved when the test object is made, so the default zone changed below can be put back after
     * each test.
     */
    TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void sounds() {
        // A 600 000 ms duration keeps the played sound running past the 60.5 s idled below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    @Test
    public void answerOpensTheCallAndDeclineCloses() {
        Activity ringing = Robolectric.buildActivity(MainVoiceCall.class).setup().get();
        ringing.findViewById(R.id.ll_coNghe).performClick();
        assertEquals(MainVoiceCallNghe.class.getName(),
                shadowOf(ringing).getNextStartedActivity().getComponent().getClassName());

        ringing = Robolectric.buildActivity(MainVoiceCall.class).setup().get();
        ringing.findViewById(R.id.ll_khongNghe).performClick();
        assertTrue(ringing.isFinishing());

        // Destroying through the full lifecycle, not by a click, is what must release nhac.
        ActivityController<MainVoiceCall> left = Robolectric.buildActivity(MainVoiceCall.class).setup();
        left.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(left.get().nhac).getState());
    }

    @Test
    public void callShowsThePlayersTimeAndHangUpGoesHome() {
        // A half-hour offset must not shift the minutes shown.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        ActivityController<MainVoiceCallNghe> controller = Robolectric.buildActivity(MainVoiceCallNghe.class).setup();
        MainVoiceCallNghe call = controller.get();
        TextView time = call.findViewById(R.id.tv_thoiGian);
        // idleFor moves the looper clock forward and runs what falls due, so the timed updates run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("00:00", time.getText().toString());
        // 100 plus 60 500 gives 60.6 s played, shown as 01:00 in minutes and seconds counted from
        // zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60_500));
        assertEquals("01:00", time.getText().toString());

        call.findViewById(R.id.ll_CallEnd).performClick();
        assertEquals(MainBegain.class.getName(),
                shadowOf(call).getNextStartedActivity().getComponent().getClassName());

        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(call.nhac).getState());
        // No pending posts may remain, or updates would still run for a destroyed screen.
        assertFalse(call.handler.hasMessagesOrCallbacks());
    }
}
