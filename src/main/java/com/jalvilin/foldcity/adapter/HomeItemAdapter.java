/*
 * Lists shops as rows showing a logo, a name, the popularity, a one-to-three image rating, a
 * commission text, an address and a distance. onCreateViewHolder inflates one layout per row, and
 * the holder binds its views with ButterKnife. onBindViewHolder fills the views from the bean at
 * the same position. setData appends to the list and clearData empties it, and each redraws all
 * rows. A click on a row's outer layout goes to the OnItemClickListener with the position and
 * bean, if a listener was set before the row was bound.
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
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty and is only changed in place, so it is not null in this class.
     */
    private List<FocusShopBean.DataBeanX.DataBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the tapped row's adapter position together with its bean.
     */
    public interface OnItemClickListener {
        void onReplyClick(int position, FocusShopBean.DataBeanX.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeItemAdapter(Context context) {
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FocusShopBean.DataBeanX.DataBean bean = data.get(position);
        // A null or empty logo falls back to the bundled default image, so a recycled row never
        // keeps the previous shop's logo.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            Glide.with(mContext).load(bean.getLogo()).
                    transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_comment);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_default_image_two).
                    transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_comment);
        }

        holder.tv_name.setText(bean.getName());
        holder.tv_content.setText("人气 " + bean.getPopularity());

        // Popularity picks how many of the three images show: 0 to 32 shows one, 33 to 65 shows
        // two, and anything else, 66 or more or below 0, shows all three. A popularity of 40 shows
        // two.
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

        // The listener is checked at bind time, so rows bound before setOnItemClickListener have
        // no click handler until they are rebound.
        if (onItemClickListener != null) {
            holder.ly_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and bean are the values captured when this row was bound.
                    onItemClickListener.onReplyClick(position, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setData(List<FocusShopBean.DataBeanX.DataBean> list) {
        // Appends to the current rows; call clearData first to replace them.
        data.addAll(list);
        notifyDataSetChanged();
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
