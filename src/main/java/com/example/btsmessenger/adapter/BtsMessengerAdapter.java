/*
 * Shows chat messages, using each message's type flag to choose the layout: true gives item_row_me
 * (view type 1) and false gives item_row (view type 0). Each row takes its sender name, avatar and
 * bubble background from the message's user, and its text and time from the message itself. Taps
 * and long presses go to one MyItemOnClick listener, which must be set before the user touches a
 * row.
 */
package com.example.btsmessenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.btsmessenger.R;
import com.example.btsmessenger.constance.Constance;
import com.example.btsmessenger.constance.MyItemOnClick;
import com.example.btsmessenger.model.BtsMesseger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BtsMessengerAdapter extends RecyclerView.Adapter<BtsMessengerAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in. Changes to it show up only after the caller
     * notifies the adapter.
     */
    private final ArrayList<BtsMesseger> BtsMessegers;
    Context context;
    private MyItemOnClick myItemOnClick;

    public void setMyItemOnclick(MyItemOnClick myItemOnClick) {
        this.myItemOnClick = myItemOnClick;
    }

    /**
     * Any message whose type is true is drawn with the "me" layout. All others use the default
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (BtsMessegers.get(position).type) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public BtsMessengerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // item_row is always inflated first and is replaced for view type 1. Both layouts must
        // contain the same view ids, because ViewHolder looks them up by id without checking the
        // type.
        view = inflater.inflate(R.layout.item_row, parent, false);

        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_row_me, parent, false);
        }
        return new BtsMessengerAdapter.ViewHolder(view);
    }

    public BtsMessengerAdapter(ArrayList<BtsMesseger> BtsMessegers, Context context) {
        this.BtsMessegers = BtsMessegers;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BtsMessengerAdapter.ViewHolder holder, int position) {
        BtsMesseger btsMesseger = BtsMessegers.get(position);
        // Each message must have a non-null user, since the name, avatar and bubble background are
        // all read from it.
        holder.tvTen.setText(btsMesseger.user.ten);
        holder.tvNoiDung.setText(btsMesseger.NoiDung);
        holder.tvDate.setText(btsMesseger.ThoiGian);
        holder.avatar.setImageResource(btsMesseger.user.avata);
        // The bubble background is a resource id taken from the sender, so every message from the
        // same user shares one background.
        holder.ll_noiDung.setBackgroundResource(btsMesseger.user.backGroundChat);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Listeners tell the two gestures apart by the keys CLICK_ITEM and DEL. The
                // position is the one captured at bind time.
                myItemOnClick.onClick(Constance.CLICK_ITEM, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                myItemOnClick.onClick(Constance.DEL, position);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });


    }

    @Override
    public int getItemCount() {
        return BtsMessegers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNoiDung, tvTen, tvDate;
        CircleImageView avatar;
        LinearLayout ll_noiDung;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTen = itemView.findViewById(R.id.tvTen);
            tvNoiDung = itemView.findViewById(R.id.tvNoiDung);
            tvDate = itemView.findViewById(R.id.tvDate);
            ll_noiDung = itemView.findViewById(R.id.ll_noiDung);
            avatar = itemView.findViewById(R.id.avatar);
        }
    }
}
