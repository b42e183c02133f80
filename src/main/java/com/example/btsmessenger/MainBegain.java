/*
 * Home screen wiring: onCreate hooks each of four text views to one screen through moManHinh, and
 * every click first goes through ads.onShowInter, with the screen started only from inside its
 * callback.
 */
package com.example.btsmessenger;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.btsmessenger.utils.IntentUtils;
import com.melmeria.abcads.ABCADS;

/**
 * Home screen: opens the chat, the incoming call and the two pickers.
 */
public class MainBegain extends AppCompatActivity {
    ABCADS ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_begain);
        ads = new ABCADS();
        moManHinh(R.id.tv_nhanTin, MainActivity.class);
        moManHinh(R.id.tv_goiDien, MainVoiceCall.class);
        moManHinh(R.id.tv_chonNhac, MainChooseMusic.class);
        moManHinh(R.id.tv_chonNen, MainChooseBackgruond.class);
    }

    /**
     * The listener captures manHinh, so each view keeps its own target; if onShowInter never calls
     * back, the click opens nothing.
     */
    private void moManHinh(int id, Class<?> manHinh) {
        findViewById(id).setOnClickListener(view -> ads.onShowInter("", MainBegain.this, 75,
                unused -> IntentUtils.startActivity(MainBegain.this, manHinh)));
    }
}
