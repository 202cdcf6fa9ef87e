/*
 * Shows cells a third of the screen wide: position 0 uses the adapter_photo_taking_pictures
 * layout, and every later position shows a local image file named by PhotoBean.getPhotoData.
 * getItemViewType separates the two cases, and onCreateViewHolder sizes each cell.
 * onBindViewHolder loads the file and sends taps, with their position, to OnItemClickListener. The
 * list is kept by reference, and setPhotoArrayList swaps it and redraws everything.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.PhotoBean;
import com.jalvilin.foldcity.utils.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.ViewHolder> {

    private Context context;
    /**
     * Element 0 still counts toward getItemCount, but onBindViewHolder never reads it, because
     * position 0 shows the first layout.
     */
    private List<PhotoBean> photoArrayList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener { // 创建item的回调接口
        void onItemClick(int position);
    }

    public PhotoListAdapter(Context context, ArrayList<PhotoBean> photoArrayList) {
        this.context = context;
        this.photoArrayList = photoArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int width = ScreenUtil.getScreenWidth(context);
        // Each cell is a square of width / 3. For example, a 1080-pixel screen gives 360 by 360,
        // and integer division drops the remainder, so 1081 also gives 360.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width / 3, width / 3);
        if (viewType == 0) {
            View rootView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_photo_taking_pictures, parent, false);
            rootView.setLayoutParams(params);
            // One pixel of padding on each side leaves a visible gap between neighbouring cells.
            rootView.setPadding(1, 1, 1, 1);
            return new ViewHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_photo_list, parent, false);
            rootView.setLayoutParams(params);
            rootView.setPadding(1, 1, 1, 1);
            return new ViewHolder(rootView);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (position == 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked when the tap happens, so a listener set after
                    // binding still receives it.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });

            // new File throws NullPointerException on a null path; the catch prints it and leaves
            // the image as the holder last had it.
            try {
                File file = new File(photoArrayList.get(position).getPhotoData());
                Glide.with(context).load(file).into(holder.mImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return photoArrayList == null ? 0 : photoArrayList.size();
    }

    public void setPhotoArrayList(List<PhotoBean> photoArrayList) {
        this.photoArrayList = photoArrayList;
        notifyDataSetChanged();
    }

    public PhotoBean getPhotoBean(int index) {
        // Indexes follow adapter positions, so 0 returns the entry behind the first cell.
        return photoArrayList.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_photo_list_image)
        ImageView mImage;
        @BindView(R.id.adapter_photo_list)
        RelativeLayout itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
