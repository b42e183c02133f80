/*
 * Checks the chat screen of MainActivity. The setup waits until the opening script is shown and
 * the send button enabled. The tests then read rows by binding them through the adapter and drive
 * replies through the send button and its dialog. Script text is compared against arrayListTam and
 * shown entries against arrayList, while chat.i is checked to see where the script stands.
 */
package com.example.btsmessenger;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.btsmessenger.adapter.BtsMessengerAdapter;
import com.example.btsmessenger.model.BtsMesseger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    ActivityController<MainActivity> controller;
    MainActivity chat;

    @Before
    public void openChat() throws InterruptedException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        chat = controller.get();
        // The send button starts disabled and is enabled by work posted from other threads, which
        // MainLooperWait keeps running until it is.
        assertFalse(chat.ll_sendMs.isEnabled());
        MainLooperWait.until(() -> chat.ll_sendMs.isEnabled());
    }

    private View row(int position) {
        BtsMessengerAdapter adapter = chat.btsMessengerAdapter;
        // Creating and binding a holder directly reads any position, not only rows laid out on
        // screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(chat.recyclerView, adapter.getItemViewType(position));
        adapter.onBindViewHolder((BtsMessengerAdapter.ViewHolder) holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void scriptIsRevealedThenSendIsReady() {
        assertEquals(5, chat.arrayList.size());
        String[] senders = {"Jin", "V", "Jungkook", "Suga", "Jin"};
        for (int i = 0; i < 5; i++) {
            assertEquals(senders[i], text(row(i), R.id.tvTen));
            assertEquals(chat.arrayListTam.get(i).NoiDung, text(row(i), R.id.tvNoiDung));
        }
        assertEquals(R.drawable.botron3, shadowOf(chat.ll_sendMs.getBackground()).getCreatedFromResId());

        row(2).performClick();
        // assertSame, not equals: the static must hold the very entry object of row 2.
        assertSame(chat.arrayList.get(2), MainActivity.btsMessegerIntent);
        chat.findViewById(R.id.iv_back).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void pickedReplyIsAddedAndScriptGoesOnToTheNextChoice() throws InterruptedException {
        // Entry 5 is a choice whose text holds two answers split on "0000"; the first is shown on
        // tv_tn1 and the second becomes the added reply.
        String[] halves = chat.arrayListTam.get(5).NoiDung.split("0000");
        // A reply dialog closed without a choice leaves the choice for the next send.
        chat.ll_sendMs.performClick();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // With the cancel run on the main looper, i is still 4, so the next send offers the same
        // choice.
        assertEquals(4, chat.i);
        chat.ll_sendMs.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(halves[0], text(dialog.getWindow().getDecorView(), R.id.tv_tn1));
        dialog.findViewById(R.id.tv_tn2).performClick();
        assertFalse(dialog.isShowing());
        BtsMesseger mine = chat.arrayList.get(5);
        assertEquals(halves[1], mine.NoiDung);
        assertEquals(1, chat.btsMessengerAdapter.getItemViewType(5));

        // Entry 6 is no choice: a send now shows no dialog and leaves the script where it was.
        chat.ll_sendMs.performClick();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(5, chat.i);

        // Entries 6 to 10 are then revealed by posted work until the list holds 11 rows, indices 0
        // to 10, so the next choice is script entry 11.
        MainLooperWait.until(() -> chat.arrayList.size() == 11);
        chat.ll_sendMs.performClick();
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, next);
        // The new dialog offers entry 11's answers; its tv_tn2 shows the second one.
        assertEquals(chat.arrayListTam.get(11).NoiDung.split("0000")[1], text(next.getWindow().getDecorView(), R.id.tv_tn2));

        // Leaving by the system back, or being recreated, ends the music.
        controller.pause().stop().destroy();
        // END is the player state after release, so destroying the screen must release mySong.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(chat.mySong).getState());
    }
}
