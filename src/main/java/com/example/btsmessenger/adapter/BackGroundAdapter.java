/*
 * Shows a list of BackGround items as item_row_background rows. Each row shows the image resource
 * anhNen and a check mark that is visible only when check is true. A tap is reported to the
 * listener as action "ITEM" with the row's position. The adapter keeps the caller's list
 * reference, so the caller changes the flags and then notifies.
 */
package com.example.btsmessenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.btsmessenger.R;
import com.example.btsmessenger.constance.MyItemOnClick;
import com.example.btsmessenger.model.BackGround;

import java.util.ArrayList;

public class BackGroundAdapter extends RecyclerView.Adapter<BackGroundAdapter.ViewHolder> {
    ArrayList<BackGround> backGrounds;
    Context context;
    private MyItemOnClick myItemOnClick;

    /**
     * Must be called before any row is tapped, because the row's click handler calls the listener
     * without a null check.
     */
    public void setMyItemOnclick(MyItemOnClick myItemOnClick) {
        this.myItemOnClick = myItemOnClick;
    }

    public BackGroundAdapter(ArrayList<BackGround> backGrounds, Context context) {
        this.backGrounds = backGrounds;
        this.context = context;

    }  @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_background, parent, false);
        return new ViewHolder(view);
    }

    @Override
        public void onBindViewHolder( ViewHolder holder,int position) {
    BackGround backGround=backGrounds.get(position);

     holder.ivHinh.setImageResource(backGround.anhNen);
      // Both branches set the visibility, since a recycled holder may still show the previous
      // row's check. INVISIBLE keeps the icon's space, so rows do not shift when the check moves.
      if(backGround.check)
      {
          holder.iv_check.setVisibility(View.VISIBLE);
      }
      else holder.iv_check.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the index captured when the row was bound, not a position looked up at
                // tap time.
                myItemOnClick.onClick("ITEM", position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return backGrounds.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHinh,iv_check;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHinh = itemView.findViewById(R.id.ivHinh);
            iv_check=itemView.findViewById(R.id.iv_check);
        }
    }
}
