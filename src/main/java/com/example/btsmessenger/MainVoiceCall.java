/*
 * Answering opens MainVoiceCallNghe and declining calls IntentUtils.goBack. Both actions are
 * routed through the same ads instance, with the same arguments.
 */
package com.example.btsmessenger;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.btsmessenger.utils.IntentUtils;
import com.melmeria.abcads.ABCADS;

/**
 * Ringing screen that plays R.raw.ring1 on open. Each button releases the ringtone and then
 * navigates inside the onShowInter callback; leaving the screen otherwise releases it at destroy.
 */
public class MainVoiceCall extends AppCompatActivity {
    LinearLayout ll_coNghe,ll_khongNghe;
    ABCADS ads;
    MediaPlayer nhac;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_voice_call);
        // Playback starts as soon as the layout is set, before any listener is attached, so the
        // ring is already playing when the buttons become active.
        nhac = MediaPlayer.create(this, R.raw.ring1);
        nhac.start();
        ads = new ABCADS();
        ll_coNghe=findViewById(R.id.ll_coNghe);
        ll_coNghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the ringtone right away on tap, not inside the callback, so it stops
                // even while the callback is still pending.
                nhac.release();
                ads.onShowInter("", MainVoiceCall.this, 75, unused -> {
                    IntentUtils.startActivity(MainVoiceCall.this, MainVoiceCallNghe.class);
                });

            }
        });
        ll_khongNghe=findViewById(R.id.ll_khongNghe);
        ll_khongNghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the answer button: the ringtone is released first and the
                // navigation is deferred to the callback.
                nhac.release();
                ads.onShowInter("", MainVoiceCall.this, 75, unused -> {
                    IntentUtils.goBack(MainVoiceCall.this);
                });
             }
        });



    }

    @Override
    protected void onDestroy() {
        nhac.release();
        super.onDestroy();
    }
}
