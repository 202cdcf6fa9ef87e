/*
 * Lists orders, one row per FocusShopBean.DataBeanX.DataBean, showing logo, shop name, address,
 * comment status, amount spent and reward. setData appends pages and clearData removes them, and
 * each is followed by a full notifyDataSetChanged. Rows report two kinds of tap to an
 * OnItemClickListener: a tap on the status text goes to onSendClick and a tap on the message block
 * goes to onItemClick. The listener must be registered before rows bind.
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
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Never reassigned; setData and clearData change this one list in place.
     */
    private List<FocusShopBean.DataBeanX.DataBean> mData = new ArrayList<>();

    /**
     * Read when a row binds, not when a tap happens.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OrderAdapter(Context context) {
        this.mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView_order_image)
        ImageView iv_order;

        @BindView(R.id.texView_order_name)
        TextView tv_name;

        @BindView(R.id.textView_order_status)
        TextView tv_status;

        @BindView(R.id.textView_address)
        TextView tv_address;

        @BindView(R.id.textView_lingdi)
        TextView tv_lingdi;

        @BindView(R.id.textView_order_consumption)
        TextView tv_consumption;

        @BindView(R.id.textView_reward)
        TextView tv_reward;

        @BindView(R.id.linearLayout_order_message)
        LinearLayout ly_order;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new OrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderAdapter.ViewHolder holder, final int position) {
        final FocusShopBean.DataBeanX.DataBean bean = mData.get(position);
        // A null or empty logo falls back to the bundled default image; both branches load an
        // image, so a recycled row never keeps the previous shop's logo.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            Glide.with(mContext).load(bean.getLogo()).transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_order);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_default_image_two).transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_order);
        }

        holder.tv_name.setText(bean.getMerchant_name());
        holder.tv_address.setText(bean.getAddress());

        // Only "0" and "1" set the status. For any other value the text and colour stay as the
        // holder last had them, and a null value throws NullPointerException at equals.
        if(bean.getIs_comment().equals("0")){
            holder.tv_status.setText(mContext.getResources().getString(R.string.待评价));
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
        }else if(bean.getIs_comment().equals("1")){
            holder.tv_status.setText(mContext.getResources().getString(R.string.已完成));
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.text_6e6e6e));
        }

        holder.tv_address.setText(bean.getAddress());
        // The text is the label, a space, then DateUtil.round of the amount; the reward line also
        // appends " DKE".
        holder.tv_consumption.setText(mContext.getResources().getString(R.string.消费金额)+ " " + DateUtil.round(bean.getOrder_amount()));
        holder.tv_reward.setText(mContext.getResources().getString(R.string.直接奖励)+ " " + DateUtil.round(bean.getEarning()) +" DKE");

        // Handlers are attached only when a listener exists at bind time, so a listener registered
        // after rows are shown reaches them only once those rows are bound again.
        if (onItemClickListener != null){
            holder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and bean are the values captured at this bind; they are not looked
                    // up again at click time.
                    onItemClickListener.onSendClick(position,bean);
                }
            });

            holder.ly_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position,bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public  void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a caller that reloads from the start needs clearData first
     * or rows repeat.
     */
    public void setData(List<FocusShopBean.DataBeanX.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onSendClick(int position,FocusShopBean.DataBeanX.DataBean dataBean);
        void onItemClick(int position,FocusShopBean.DataBeanX.DataBean dataBean);
    }
}
