/*
 * Lets the user pick one chat background from a vertical list and keeps the pick across visits.
 * onCreate loads the rows from the saved JSON or builds three defaults and hands them to
 * BackGroundAdapter. Once ads.onShowInter calls back after a row click, the handler sets the
 * static anh, moves the single tick to that row and writes the list back. The adapter and the
 * handler share one list object, so ticks are changed in place before notifyDataSetChanged.
 */
package com.example.btsmessenger;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.btsmessenger.adapter.BackGroundAdapter;
import com.example.btsmessenger.constance.Constance;
import com.example.btsmessenger.model.BackGround;
import com.example.btsmessenger.utils.IntentUtils;
import com.example.btsmessenger.utils.JsonUtils;
import com.example.btsmessenger.utils.SharedPrefsUtils;
import com.google.gson.reflect.TypeToken;
import com.melmeria.abcads.ABCADS;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking the chat background. A click marks only that row and saves the whole list
 * under the "ANHNEN" key.
 */
public class MainChooseBackgruond extends AppCompatActivity {
    /**
     * The drawable of the last picked background; the first one until a pick.
     */
    public static int anh = R.drawable.nen1;
    ArrayList<BackGround> arrayListNen;
    BackGroundAdapter backGroundAdapter;
    ABCADS ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_choose_backgruond);
        ads = new ABCADS();
        RecyclerView recyclerView = findViewById(R.id.rcView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        arrayListNen = new ArrayList<>();
        String list = SharedPrefsUtils.getInstance(this).getString(Constance.ANHNEN);
        // An unset key reads as an empty string, meaning nothing was ever saved, so three unticked
        // rows nen1 to nen3 are built.
        if (list.equals("")) {
            arrayListNen.add(new BackGround(R.drawable.nen1, false));
            arrayListNen.add(new BackGround(R.drawable.nen2, false));
            arrayListNen.add(new BackGround(R.drawable.nen3, false));
        } else {
            // Otherwise the saved rows, ticks included, replace the defaults, so a reopened picker
            // shows the last pick.
            arrayListNen = JsonUtils.fromJson(list, new TypeToken<List<BackGround>>() {
            }.getType());
        }
        backGroundAdapter = new BackGroundAdapter(arrayListNen, getApplicationContext());
        backGroundAdapter.setMyItemOnclick((action, position) ->
                ads.onShowInter("", MainChooseBackgruond.this, 75, unused -> {
                    anh = arrayListNen.get(position).anhNen;
                    // Ticks only the clicked row: a click on row 2 of three leaves false, false,
                    // true.
                    for (int i = 0; i < arrayListNen.size(); i++) {
                        arrayListNen.get(i).check = i == position;
                    }
                    backGroundAdapter.notifyDataSetChanged();
                    SharedPrefsUtils.getInstance(this).putString(Constance.ANHNEN, JsonUtils.toJson(arrayListNen));
                }));
        recyclerView.setAdapter(backGroundAdapter);
        findViewById(R.id.iv_backnen).setOnClickListener(view -> IntentUtils.goBack(this));
    }
}
