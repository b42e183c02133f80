/*
 * Plays R.raw.bts as a call in progress and shows the playback position as mm:ss. A Handler loop
 * first runs after 100 ms and then every 500 ms to refresh it. The end-call button pauses playback
 * and opens MainBegain inside the onShowInter callback. onDestroy removes the pending loop before
 * it releases the player, so the loop never reads a released player.
 */
package com.example.btsmessenger;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.btsmessenger.utils.IntentUtils;
import com.melmeria.abcads.ABCADS;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MainVoiceCallNghe extends AppCompatActivity {
    LinearLayout ll_CallEnd;
    TextView tv_thoiGian;
    ABCADS ads;
    MediaPlayer nhac;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_voice_call_nghe);
        ads = new ABCADS();
        nhac = MediaPlayer.create(this, R.raw.bts);
        nhac.start();
        tv_thoiGian = findViewById(R.id.tv_thoiGian);
        ll_CallEnd=findViewById(R.id.ll_CallEnd);
        ll_CallEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only pauses here. The player is released in onDestroy.
                nhac.pause();
                ads.onShowInter("", MainVoiceCallNghe.this, 75, unused -> {
                    IntentUtils.startActivity(MainVoiceCallNghe.this, MainBegain.class);

                });            }
        });
        // A Handler built with no arguments uses the looper of the creating thread, here the main
        // thread, so the TextView is updated on the UI thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                SimpleDateFormat dinhDangGio = new SimpleDateFormat("mm:ss");
                // The position is a duration, so it is formatted without the zone's offset.
                dinhDangGio.setTimeZone(TimeZone.getTimeZone("UTC"));
                // getCurrentPosition returns milliseconds, formatted as a time since the epoch.
                // For example, 75500 ms shows as "01:15". Past 59:59 the minutes wrap around to
                // 00.
                tv_thoiGian.setText(dinhDangGio.format(nhac.getCurrentPosition()));

                // The runnable re-posts itself, so it keeps running until it is removed from the
                // handler.
                handler.postDelayed(this, 500);
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        // Must come before release, or a tick already queued could call getCurrentPosition on a
        // released player.
        handler.removeCallbacksAndMessages(null);
        nhac.release();
        super.onDestroy();
    }
}
