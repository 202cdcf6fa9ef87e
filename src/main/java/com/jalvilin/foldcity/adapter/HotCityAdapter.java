/*
 * Shows a list of CityBean names in a RecyclerView and reports each tap, by adapter position, to
 * one optional listener. setData swaps in a whole new list and redraws it. onBindViewHolder fills
 * a row's TextView and attaches that row's click listener.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot-city cells: each city's name; a tap hands on its position.
 */
public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called instead of
     * failing on a null list.
     */
    private List<CityBean> mData = new ArrayList<>();
    private OnItemClickLitener onItemClickLitener;

    public HotCityAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(mData.get(position).getName());
        // A new listener is set on every bind, so a recycled row view drops the listener of the
        // row it showed before. The position it reports is the one this bind received.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing before setOnItemClickLitener is called, or after it is given
                // null.
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<CityBean> list) {
        // Keeps the caller's list itself, not a copy, so later edits to that list reach the screen
        // only after another notify call.
        mData = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.textView_hot_city);
        }
    }
}
