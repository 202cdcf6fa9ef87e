/*
 * Backs a grid of picked image paths that ends in an add cell. getCount reports one extra position
 * past selectedList unless the list has reached BaseApplication's default_checked_counts.
 * ViewHolder.setData turns that trailing position into the add cell and every other position into
 * an image with a delete button. The adapter never changes selectedList itself; it reports add and
 * delete taps, with their position, to ImageItemDeleteListener.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;

import java.util.ArrayList;

public class MyGridAdapter extends BaseAdapter {
    /**
     * Kept exactly as the constructor receives it, so changes the caller makes to this list show
     * after the grid is refreshed.
     */
    public ArrayList<String> selectedList;
    private ImageItemDeleteListener updateListener;
    private Context mContext;

    public MyGridAdapter(Context mContext, ArrayList<String> selectedList) {
        this.selectedList = selectedList;
        this.mContext = mContext;
    }


    /**
     * Must be set before the user taps a cell, since the add and delete handlers call it directly.
     */
    public void setImageReMoveListener(ImageItemDeleteListener listener) {
        updateListener = listener;
    }

    @Override
    public int getCount() {
        // Example: if default_checked_counts were 3, two paths give a count of 3 with the add cell
        // at position 2, while three paths also give 3 but with no add cell.
        if (selectedList.size() == BaseApplication.getInstance().default_checked_counts) {
            return selectedList.size();
        }
        return selectedList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a path; callers that need the path read
        // selectedList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled. A new row is inflated and its holder stored as the tag only when
        // convertView is null; otherwise the tagged holder is reused and only setData runs again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mygridview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setData(position);
        return convertView;
    }

    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;

    }

    public interface ImageItemDeleteListener {
        public void onItemDelete(int position);

        public void onAdd(int position);
    }

    public class ViewHolder {
        public ImageView image;
        public RelativeLayout iv_add;
        public ImageView btn;

        public ViewHolder(View view) {
            findViews(view);
        }

        public void findViews(View convertView) {
            image = convertView.findViewById(R.id.iv);
            iv_add = convertView.findViewById(R.id.relativeLayout_add);
            btn = convertView.findViewById(R.id.child_delete);
            // Crops each thumbnail to fill its cell.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        }

        public void setData(final int position) {
            // A position equal to the list size is the extra trailing cell, which shows only the
            // add view and forwards taps to onAdd.
            if (position == selectedList.size()) {
                image.setVisibility(View.GONE);
                iv_add.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateListener.onAdd(position);
                    }
                });
                if (selectedList.size() == BaseApplication.getInstance().default_checked_counts) {
                    iv_add.setVisibility(View.GONE);
                    image.setVisibility(View.GONE);
                    btn.setVisibility(View.GONE);
                }
            } else {
                // Visibility is reset on each bind because a recycled row may have been the add
                // cell before.
                iv_add.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(selectedList.get(position))
                        .into(image);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured at bind time; the adapter does not remove
                        // the path itself.
                        updateListener.onItemDelete(position);
                    }
                });
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
