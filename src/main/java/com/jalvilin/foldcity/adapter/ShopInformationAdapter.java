/*
 * Shows a list of image addresses as pictures loaded by Glide and reports each tap, by position,
 * to one optional listener. setData replaces the whole list and redraws it. Each bind starts a
 * load into the row's ImageView and sets a new click listener.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's photos in a row; a tap hands on the photo's index in the list.
 */
public class ShopInformationAdapter extends RecyclerView.Adapter<ShopInformationAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so no rows show until setData is called.
     */
    private List<String> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ShopInformationAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide shows icon_default_image_two until the image at this address loads, then applies a
        // GlideRoundTransform built with 5. Glide.with ties the load to the context's lifecycle.
        Glide.with(mContext).load(mData.get(position)).placeholder(R.mipmap.icon_default_image_two)
                .transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_image);
        // Set again on each bind, so the position passed on is the one this bind received.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shows these photos in place of the ones before.
     */
    public void setData(List<String> list) {
        // The list is stored as given, not copied. getItemCount calls size on it, so the list must
        // not be null.
        mData = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.imageView_shop_image);
        }
    }
}
