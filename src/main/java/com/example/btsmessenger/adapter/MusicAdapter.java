/*
 * Shows Music items as item_row_music rows, each with the track name and a check mark visible only
 * for the checked track. A tap sends "ITEM" and the bound position to the listener;
 * MainChooseMusic is the caller that sets the check flags and notifies this adapter. The list is
 * shared with that caller and not copied, so changes made there show up here after a notify call.
 */
package com.example.btsmessenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.btsmessenger.R;
import com.example.btsmessenger.constance.MyItemOnClick;
import com.example.btsmessenger.model.Music;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {
    ArrayList<Music> musics;
    Context context;
    boolean toi_chon=false;
    private MyItemOnClick myItemOnClick;

    public MusicAdapter(ArrayList<Music> musics, Context context) {
        this.musics = musics;
        this.context = context;
    }
    /**
     * Must be set before a row can be tapped, because onClick calls it without a null check.
     */
    public void setMyItemOnclick(MyItemOnClick myItemOnClick) {
        this.myItemOnClick = myItemOnClick;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_music, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Music music = musics.get(position);

        holder.tv_tenBaiHat.setText(music.nameMusic);
        // Both branches run on every bind, since RecyclerView reuses holders and would otherwise
        // keep a stale check mark.
        if (music.check) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.INVISIBLE);
        }

         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time, and the caller uses it to index the
                // shared list.
                myItemOnClick.onClick("ITEM", position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tenBaiHat;
        ImageView iv_check, iv_anh;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tenBaiHat = itemView.findViewById(R.id.tv_tenBaiHat);
            iv_anh = itemView.findViewById(R.id.iv_anh);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }
}
