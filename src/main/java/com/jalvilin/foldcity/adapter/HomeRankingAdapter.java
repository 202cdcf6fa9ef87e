/*
 * Shows a ranking list of shops that leaves out the first entry of the stored list. Each row gives
 * a logo, a name, the popularity with a one-to-three image rating, a commission text, an address
 * and a distance. getItemCount and onBindViewHolder both shift by one, so adapter position p shows
 * list entry p + 1. setData appends to the list and clearData empties it, and each redraws every
 * row. When a listener is set before binding, a tap on the whole row reports the adapter position
 * and the bean shown.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.HomeBean;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeRankingAdapter extends RecyclerView.Adapter<HomeRankingAdapter.MyHolder> {
    private Context mContext;
    /**
     * Starts empty and is only changed in place; this adapter never draws its entry 0.
     */
    private List<HomeBean.DataBeanX.BankingListBean.DataBean> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * position is the adapter position, one less than the bean's index in the stored list.
     */
    public interface OnItemClickListener {
        void onReplyClick(int position, HomeBean.DataBeanX.BankingListBean.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeRankingAdapter(Context context) {
        mContext = context;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the list without attaching, so the item's root keeps its layout
        // parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ranking, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The first entry of the list is not shown here, so items are offset by one
        final HomeBean.DataBeanX.BankingListBean.DataBean bean = mList.get(position + 1);
        // A null or empty logo loads the bundled default image instead, and both go through the
        // same rounded transform.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            Glide.with(mContext).load(bean.getLogo()).
                    transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_comment);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_default_image_two).
                    transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_comment);
        }

        holder.tv_name.setText(bean.getName());
        holder.tv_content.setText("人气 " + bean.getPopularity());

        // Popularity 0 to 32 shows one image, 33 to 65 shows two, and every other value shows
        // three; for 70 all three are visible.
        if (bean.getPopularity() >= 0 && bean.getPopularity() < 33) {
            holder.iv_one.setVisibility(View.VISIBLE);
            holder.iv_two.setVisibility(View.GONE);
            holder.iv_three.setVisibility(View.GONE);
        } else if (33 <= bean.getPopularity() && bean.getPopularity() < 66) {
            holder.iv_one.setVisibility(View.VISIBLE);
            holder.iv_two.setVisibility(View.VISIBLE);
            holder.iv_three.setVisibility(View.GONE);
        } else {
            holder.iv_one.setVisibility(View.VISIBLE);
            holder.iv_two.setVisibility(View.VISIBLE);
            holder.iv_three.setVisibility(View.VISIBLE);
        }
        holder.tv_xiaofei.setText("消费直返 " + bean.getCommission_rate());
        holder.tv_add.setText(bean.getAddress());
        holder.tv_time.setText(DateUtil.getDistance(bean.getDistance()));

        if (onItemClickListener != null) {
            // The click goes on itemView, the whole row, and is set only when a listener exists at
            // bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a row at position 2 this passes 2 with the bean from mList index 3.
                    onItemClickListener.onReplyClick(position, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With five stored entries this returns 4, for entries 1 to 4. An empty list gives 0, so
        // the minus one never goes negative.
        return (mList != null && mList.size() > 0) ? mList.size() - 1 : 0;
    }

    /**
     * 设置数据
     */
    public void setData(List<HomeBean.DataBeanX.BankingListBean.DataBean> list) {
        // Appends; to replace the ranking, call clearData first.
        if (mList != null) mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        if (mList != null) mList.clear();
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.imageView_one)
        ImageView iv_one;
        @BindView(R.id.imageView_two)
        ImageView iv_two;
        @BindView(R.id.imageView_three)
        ImageView iv_three;
        @BindView(R.id.textView_xiaofei)
        TextView tv_xiaofei;
        @BindView(R.id.relativeLayout_home_all)
        RelativeLayout ly_home;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
