/*
 * Feeds a RecyclerView with comment rows built from FocusShopBean.DataBeanX.DataBean items.
 * Callers append items with setData or empty the list with clearData, and each of these triggers a
 * full refresh. onCreateViewHolder inflates item_my_comment, whose views ButterKnife binds into
 * ViewHolder. onBindViewHolder fills a row from the item at its position and, when a listener is
 * already set, routes taps on the row's tv_add view to OnItemClickListener.onReplyClick with that
 * position and item.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.widget.GlideRoundTransform;
import com.jalvilin.foldcity.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Backing list. It starts empty and is never replaced, only appended to or cleared.
     */
    private List<FocusShopBean.DataBeanX.DataBean> mData = new ArrayList<>();

    public MyCommentAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Set this before rows are bound, because onBindViewHolder attaches the tap handler only when
     * a listener exists at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FocusShopBean.DataBeanX.DataBean bean = mData.get(position);
        // A null or empty logo falls back to a local mipmap image, so the avatar view always gets
        // an image through the same rounded transform.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            Glide.with(mContext).load(bean.getLogo()).transform(new GlideRoundTransform(mContext, 180)).into(holder.iv_comment);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_default_image_two).transform(new GlideRoundTransform(mContext, 180)).into(holder.iv_comment);
        }
        holder.tv_name.setText(bean.getMall_name());
        holder.tv_content.setText(bean.getContent());
        holder.tv_time.setText(bean.getCreate_time());
        // The type label and the reply block are hidden on every row, whatever the item holds.
        holder.tv_type.setVisibility(View.GONE);
        holder.ly_reply.setVisibility(View.GONE);

        holder.star.setStarRating(bean.getStar());
        if (onItemClickListener != null) {
            // The handler keeps the position and bean of this bind. A later bind of the same
            // holder with a listener set replaces it.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onReplyClick(position, bean);
                }
            });
        }


    }



    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a reload needs clearData first. A null list makes addAll
     * throw NullPointerException.
     */
    public void setData(List<FocusShopBean.DataBeanX.DataBean> data) {

        mData.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * Receives the row position and its item when that row's tv_add view is tapped.
     */
    public interface OnItemClickListener {
        void onReplyClick(int position, FocusShopBean.DataBeanX.DataBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_comment_phone)
        ImageView iv_comment;
        @BindView(R.id.textView_user_name)
        TextView tv_name;
        @BindView(R.id.textView_time)
        TextView tv_time;
        @BindView(R.id.textView_message_content)
        TextView tv_content;
        @BindView(R.id.textView_add_message)
        TextView tv_add;
        @BindView(R.id.textView_user_type)
        TextView tv_type;
        @BindView(R.id.linearLayout_reply)
        LinearLayout ly_reply;
        @BindView(R.id.star)
        StarView star;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
