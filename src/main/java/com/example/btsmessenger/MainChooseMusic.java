/*
 * Lists the tracks a user can pick. The list comes from JSON saved in shared preferences under
 * Constance.NHAC, or from two built-in tracks when the stored string is empty. A tap on a row,
 * sent through MusicAdapter's listener, plays that track and marks only that row as checked. It
 * then redraws the list and saves it again. The chosen raw resource id and Music object are left
 * in public static fields. The single player mySong is shared by the tap handler, the back button
 * and onDestroy.
 */
package com.example.btsmessenger;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.btsmessenger.adapter.MusicAdapter;
import com.example.btsmessenger.constance.Constance;
import com.example.btsmessenger.constance.MyItemOnClick;
import com.example.btsmessenger.model.Music;
import com.example.btsmessenger.utils.IntentUtils;
import com.example.btsmessenger.utils.JsonUtils;
import com.example.btsmessenger.utils.SharedPrefsUtils;
import com.google.gson.reflect.TypeToken;
import com.melmeria.abcads.ABCADS;

import java.util.ArrayList;
import java.util.List;

public class MainChooseMusic extends AppCompatActivity {
    ImageView iv_backmusic;
    /**
     * Starts as R.raw.nhac1 and changes only when a row's "ITEM" callback runs. Because it is
     * static, the value stays for the whole process, across instances of this screen.
     */
    public static int nhac= R.raw.nhac1;
    ArrayList<Music> arrayListNhac;
    /**
     * Holds at most one player at a time, and stays null until the first tap. Each tap stops and
     * releases the old player before it creates the next one.
     */
    MediaPlayer mySong;
    MusicAdapter musicAdapter;
    ABCADS ads;
    /**
     * Set on every tap, before the onShowInter callback runs, so it can point to a row whose
     * action never ran.
     */
    public static Music musicIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_choose_music);
        anhXa();
        suKien();
        // The listeners set up in suKien only use ads when tapped, so creating it after them
        // still leaves it assigned by the first click.
        ads = new ABCADS();
    }

    private void anhXa() {
        iv_backmusic = findViewById(R.id.iv_backmusic);
    }

    private void suKien() {
        RecyclerView recyclerView = findViewById(R.id.rcView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        arrayListNhac = new ArrayList<>();
        String list= SharedPrefsUtils.getInstance(MainChooseMusic.this).getString(Constance.NHAC);
        Log.e("xxx","list"+list);
        // With an empty stored string, the two built-in tracks are listed unchecked, so no row
        // shows a check until the first tap saves the list.
        if (list.equals(""))
        {
            arrayListNhac.add(new Music(R.drawable.icon_music,"Love",R.raw.nhac1,false));
            arrayListNhac.add(new Music(R.drawable.icon_music,"Love Two",R.raw.nhac2,false));

        }
        else{
            // Replaces the list object, and the saved check flags come back with it. This must
            // happen before the adapter is built at the next step, or the adapter would hold the
            // discarded list.
            arrayListNhac = JsonUtils.fromJson(list, new TypeToken<List<Music>>() {
            }.getType());
        }

        // The adapter keeps this same list reference. The tap handler changes check flags in place
        // and only needs notifyDataSetChanged to redraw.
        musicAdapter = new MusicAdapter(arrayListNhac, getApplicationContext());

        musicAdapter.setMyItemOnclick(new MyItemOnClick() {
            @Override
            public void onClick(String action, int position) {
                Music music = arrayListNhac.get(position);
                musicIntent = arrayListNhac.get(position);
                // Playback, selection and saving all wait for this callback, so nothing changes
                // until onShowInter calls it.
                ads.onShowInter("", MainChooseMusic.this, 75, unused -> {
                    switch (action) {
                        case "ITEM":
                            nhac=music.nhac;
                            // The old player is stopped and released before the new one is
                            // created, so two tracks never play together and the old player's
                            // resources are freed.
                            if(mySong!=null && mySong.isPlaying()){
                                mySong.stop();
                            }
                            if(mySong!=null){
                                mySong.release();
                            }
                            mySong=MediaPlayer.create(MainChooseMusic.this,music.nhac);
                            mySong.start();
                            // Leaves exactly one row checked. For example, tapping position 1 in
                            // the two default tracks gives check flags [false, true].
                            for (int i = 0; i < arrayListNhac.size(); i++) {
                                if(i==position) {
                                    arrayListNhac.get(i).check = true;
                                }
                                else {
                                    arrayListNhac.get(i).check=false;
                                }
                            }
                            musicAdapter.notifyDataSetChanged();
                            // Saves after each choice, so the next visit reads these flags back at
                            // the getString call.
                            SharedPrefsUtils.getInstance(MainChooseMusic.this).putString(Constance.NHAC, JsonUtils.toJson(arrayListNhac));

                            break;
                    }
                });


            }
        });

        recyclerView.setAdapter(musicAdapter);
        iv_backmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only stops playback here. The player is released in onDestroy.
                if(mySong!=null && mySong.isPlaying()){

                    mySong.stop();
                }
                IntentUtils.goBack(MainChooseMusic.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers leaving the screen before any row was tapped, when no player was
        // ever created.
        if(mySong!=null){
            mySong.release();
        }
        super.onDestroy();
    }
}
