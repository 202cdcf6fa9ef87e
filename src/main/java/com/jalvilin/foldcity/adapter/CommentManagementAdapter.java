/*
 * Shows comments in a RecyclerView, each row with a round avatar, nickname, star rating, time,
 * text, a membership badge, and reply and complaint actions. onBindViewHolder reads one record and
 * derives the badge from user_level and the complaint label from is_suggestion and deal_status.
 * Clicks on reply and complaint pass through a FastUtils gate to an OnItemClickListener that must
 * be set before rows are bound. setData appends rows and clearData empties them; both refresh the
 * list.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.utils.imageutils.FastUtils;
import com.jalvilin.foldcity.widget.GlideRoundTransform;
import com.jalvilin.foldcity.widget.StarView;

import java.util.ArrayList;
import java.util.List;

public class CommentManagementAdapter extends RecyclerView.Adapter<CommentManagementAdapter.ViewHolder> {

    private Context mContext;
    private List<FocusShopBean.DataBeanX.DataBean> mData = new ArrayList<>();

    public CommentManagementAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_management, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final FocusShopBean.DataBeanX.DataBean dataBean = mData.get(position);

        // An empty or null avatar URL falls back to icon_default_image; both paths apply the same
        // GlideRoundTransform with 180.
        if (!TextUtils.isEmpty(dataBean.getAvatar())) {
            Glide.with(mContext).load(dataBean.getAvatar())
                    .transform(new GlideRoundTransform(mContext, 180))
                    .into(holder.iv_comment);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_default_image)
                    .transform(new GlideRoundTransform(mContext, 180))
                    .into(holder.iv_comment);
        }

        holder.tv_name.setText(dataBean.getNick_name());

        holder.rb_start.setSelected(true);
        holder.rb_start.setStarRating(dataBean.getStar());

        holder.tv_content.setText(dataBean.getContent());
        holder.tv_time.setText(dataBean.getCreate_time());

        // user_level "0" hides the badge; "1", "2" and "3" show a labelled badge on a yellow, blue
        // or red gradient. Any other value changes nothing, so a recycled row keeps the badge it
        // showed last.
        if (dataBean.getUser_level().equals("0")) {
            holder.tv_type.setVisibility(View.GONE);
        } else if (dataBean.getUser_level().equals("1")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("黄金会员");
            holder.tv_type.setBackgroundResource(R.drawable.bg_gradient_yellow_90);
        } else if (dataBean.getUser_level().equals("2")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("钻石会员");
            holder.tv_type.setBackgroundResource(R.drawable.bg_gradient_blue_90);
        } else if (dataBean.getUser_level().equals("3")) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("王者会员");
            holder.tv_type.setBackgroundResource(R.drawable.bg_gradient_red_90);
        }

        // is_suggestion 1 with deal_status 1 shows the handled label, and is_suggestion 1 with any
        // other status shows the complained label. Any other is_suggestion shows the R.string.投诉
        // text, so 1 and 0 give the complained label.
        if (dataBean.getIs_suggestion() == 1) {
            if (dataBean.getDeal_status() == 1) {
                holder.tv_complaint.setText("已处理");
            } else {
                holder.tv_complaint.setText("已投诉");
            }
        } else {
            holder.tv_complaint.setText(mContext.getResources().getString(R.string.投诉));
        }

        // Click listeners are attached only when a listener is already set at bind time; rows
        // bound before setOnItemClickListener do not respond until they are bound again.
        if (onItemClickListener != null) {
            holder.tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the click only when FastUtils.isFastClick() returns true.
                    if (FastUtils.isFastClick()) {
                        // position and dataBean are the values captured at bind time, not read
                        // again on click.
                        onItemClickListener.onReplyClick(position, dataBean);
                    }
                }
            });

            holder.tv_complaint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastUtils.isFastClick()) {
                        // Passes is_suggestion as the type argument along with deal_status, so the
                        // receiver can tell which of the three labels the row showed.
                        onItemClickListener.onComplaintClick(position, dataBean, dataBean.getIs_suggestion(), dataBean.getDeal_status());
                    }
                }
            });
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for the two row actions; both receive the bound position and record.
     */
    public interface OnItemClickListener {
        void onReplyClick(int position, FocusShopBean.DataBeanX.DataBean dataBean);

        void onComplaintClick(int position, FocusShopBean.DataBeanX.DataBean dataBean, int type, int deal_status);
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
     * Appends to the current rows, so pair it with clearData to replace them; then refreshes every
     * row.
     */
    public void setData(List<FocusShopBean.DataBeanX.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Ids must match those in CommentManagementAdapter$ViewHolder_ViewBinding, which
     * ButterKnife.bind uses to fill these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_comment_phone)
        RoundedImageView iv_comment;

        @BindView(R.id.textView_user_name)
        TextView tv_name;

        @BindView(R.id.star)
        StarView rb_start;

        @BindView(R.id.textView_time)
        TextView tv_time;

        @BindView(R.id.textView_message_content)
        TextView tv_content;

        @BindView(R.id.textView_reply_message)
        TextView tv_reply;

        @BindView(R.id.texView_complaint_message)
        TextView tv_complaint;

        @BindView(R.id.textView_user_type)
        TextView tv_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
