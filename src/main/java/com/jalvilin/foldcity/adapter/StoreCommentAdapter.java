/*
 * Shows store comments in a RecyclerView. Each row gets an avatar, a name, a star rating, the
 * text, the time and a member-level badge. Tapping the add-comment text reports the row position
 * and its bean to a listener. Rows build up through setData, which appends, until clearData
 * empties the list. A listener set after rows are bound reaches them only when they bind again,
 * since the click handler is attached during binding.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class StoreCommentAdapter extends RecyclerView.Adapter<StoreCommentAdapter.ViewHolder> {
    /**
     * Created here and never reassigned, so getItemCount never sees null.
     */
    private List<FocusShopBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private Context mContext;

    public StoreCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public StoreCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreCommentAdapter.ViewHolder holder, final int position) {
            // The reply area is hidden on every row, whatever the bean holds.
            holder.ly_reply.setVisibility(View.GONE);
        final FocusShopBean.DataBeanX.DataBean bean=mData.get(position);
        // A null or empty avatar loads the default mipmap instead; both paths use the same
        // rounding transform with 180.
        if(!TextUtils.isEmpty(bean.getAvatar())){
            Glide.with(mContext).load(bean.getAvatar()).transform(new GlideRoundTransform(mContext,180)).into(holder.iv_comment);
        }else {
            Glide.with(mContext).load(R.mipmap.icon_default_image).transform(new GlideRoundTransform(mContext,180)).into(holder.iv_comment);
        }
        // is_anonymous must be non-null. "0" shows six asterisks in place of the nick name, and
        // any other value shows the nick name.
        if(bean.getIs_anonymous().equals("0")){
            holder.tv_name.setText("******");
        }
        else{
            holder.tv_name.setText(bean.getNick_name());
        }
        holder.rb_start.setSelected(true);
        holder.rb_start.setStarRating(bean.getStar());
        holder.tv_content.setText(bean.getContent());
        holder.tv_time.setText(bean.getCreate_time());
        // user_level must be non-null. "0" hides the badge, and "1", "2" and "3" show the gold,
        // diamond and king member labels on yellow, blue and red backgrounds. Any other value
        // leaves the badge as the recycled holder last had it.
        if(bean.getUser_level().equals("0")){
            holder.tv_type.setVisibility(View.GONE);
        }
       else if(bean.getUser_level().equals("1")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("黄金会员");
            holder.tv_type.setBackgroundResource(R.drawable.bg_gradient_yellow_90);
        }
        else if(bean.getUser_level().equals("2")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("钻石会员");
            holder.tv_type.setBackgroundResource(R.drawable.bg_gradient_blue_90);
        }
        else if(bean.getUser_level().equals("3")){
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("王者会员");
            holder.tv_type.setBackgroundResource(R.drawable.bg_gradient_red_90);
        }
        // The handler is attached only when a listener exists at bind time. If none exists, the
        // view keeps whatever click handler it already had.
        if(onItemClickListener!=null){
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called only when FastUtils.isFastClick() returns true; other
                    // taps are dropped.
                    if(FastUtils.isFastClick()){
                        // position and bean are the values captured when this row was bound.
                        onItemClickListener.onReplyClick(position,bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    /**
     * Its fields are null until ButterKnife.bind in the constructor fills them from the
     * item_my_comment layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView_comment_phone)
        RoundedImageView iv_comment;//头像
        @BindView(R.id.textView_user_name)
        TextView tv_name;//名字
        @BindView(R.id.star)
        StarView rb_start;//星星
        @BindView(R.id.textView_time)
        TextView tv_time;  //时间
        @BindView(R.id.textView_message_content)
        TextView tv_content;//评论内容
        @BindView(R.id.textView_add_message)
        TextView tv_add;//追评
        @BindView(R.id.linearLayout_reply)
        LinearLayout ly_reply;//回复
        @BindView(R.id.textView_user_type)
        TextView tv_type;//会员标签

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Empties the list and redraws, so the next setData starts from the first row.
     */
    public void clearData(){
        mData.clear();
        notifyDataSetChanged();
    }
    /**
     * Appends after the current rows rather than replacing them, and list must be non-null. For
     * example, 10 rows followed by setData of 5 gives 15 rows.
     */
    public void setData(List<FocusShopBean.DataBeanX.DataBean> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Implemented by the screen that handles a reply; called from the tap handler set in
     * onBindViewHolder.
     */
    public interface  OnItemClickListener{
        //点击回复
        void onReplyClick(int position,FocusShopBean.DataBeanX.DataBean bean);
    }

}
