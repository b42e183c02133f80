/*
 * Checks the music and background pickers: a tap must tick only that row, set the picker's static
 * and save the list as JSON under NHAC or ANHNEN, and a new picker must restore the ticks. The
 * last test shows the chat taking the saved picks. defaults resets both statics first, since
 * static fields outlive the activities that set them.
 */
package com.example.btsmessenger;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.btsmessenger.model.BackGround;
import com.example.btsmessenger.model.Music;
import com.example.btsmessenger.utils.JsonUtils;
import com.example.btsmessenger.utils.SharedPrefsUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    @Before
    public void defaults() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainChooseMusic.nhac = R.raw.nhac1;
        MainChooseBackgruond.anh = R.drawable.nen1;
    }

    /** Which rows of a picker's list show their tick. */
    private static List<Boolean> ticks(Activity picker) {
        // Running pending main-looper work lets the list lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.findViewById(R.id.rcView);
        List<Boolean> ticks = new ArrayList<>();
        // Only attached children are counted, so every row must be laid out: two for music, three
        // for backgrounds.
        for (int i = 0; i < list.getChildCount(); i++) {
            ticks.add(list.getChildAt(i).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE);
        }
        return ticks;
    }

    private static void tap(Activity picker, int row) {
        ((RecyclerView) picker.findViewById(R.id.rcView)).getChildAt(row).performClick();
    }

    private String saved(String key) {
        // Reads through the app's own preferences wrapper, the same file the pickers write.
        return SharedPrefsUtils.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    @Test
    public void musicPickPlaysTicksAloneAndIsSaved() {
        MainChooseMusic picker = Robolectric.buildActivity(MainChooseMusic.class).setup().get();
        assertEquals("Love Two", picker.arrayListNhac.get(1).nameMusic);
        assertEquals(List.of(false, false), ticks(picker));

        tap(picker, 1);
        assertEquals(R.raw.nhac2, MainChooseMusic.nhac);
        assertTrue(picker.mySong.isPlaying());
        assertEquals(List.of(false, true), ticks(picker));
        List<Music> saved = JsonUtils.fromJson(saved("NHAC"), new TypeToken<List<Music>>() {
        }.getType());
        assertTrue(saved.get(1).check && !saved.get(0).check);

        // Leaving by iv_backmusic must stop the song as well as finish the picker.
        picker.findViewById(R.id.iv_backmusic).performClick();
        assertTrue(!picker.mySong.isPlaying() && picker.isFinishing());
        // A fresh picker rebuilds its rows from the saved JSON, so the tick on row 1 comes back.
        assertEquals(List.of(false, true), ticks(Robolectric.buildActivity(MainChooseMusic.class).setup().get()));
    }

    @Test
    public void backgroundPickTicksAloneAndIsSaved() {
        Activity picker = Robolectric.buildActivity(MainChooseBackgruond.class).setup().get();
        // Nothing is saved yet, so the three default rows show no tick.
        assertEquals(List.of(false, false, false), ticks(picker));

        tap(picker, 2);
        assertEquals(R.drawable.nen3, MainChooseBackgruond.anh);
        assertEquals(List.of(false, false, true), ticks(picker));
        List<BackGround> saved = JsonUtils.fromJson(saved("ANHNEN"), new TypeToken<List<BackGround>>() {
        }.getType());
        assertTrue(saved.get(2).check && !saved.get(0).check && !saved.get(1).check);

        picker.findViewById(R.id.iv_backnen).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(List.of(false, false, true), ticks(Robolectric.buildActivity(MainChooseBackgruond.class).setup().get()));
    }

    @Test
    public void picksReachTheChat() {
        // Taps row 1 in each picker, saving nhac2 and nen2, then defaults() puts the statics back
        // to nhac1 and nen1.
        tap(Robolectric.buildActivity(MainChooseMusic.class).setup().get(), 1);
        tap(Robolectric.buildActivity(MainChooseBackgruond.class).setup().get(), 1);
        defaults();

        // The chat must therefore get both picks from the saved lists: nhac reads nhac2 again and
        // ll_nen shows nen2.
        MainActivity chat = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.raw.nhac2, MainChooseMusic.nhac);
        assertEquals(R.drawable.nen2, shadowOf(chat.ll_nen.getBackground()).getCreatedFromResId());
    }
}
