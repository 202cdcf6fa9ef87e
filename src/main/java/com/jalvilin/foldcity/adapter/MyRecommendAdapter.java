/*
 * Shows a two-level recommendation list: each element of dts is a group row, and the elements of
 * its getSon_list() are that group's sub rows. The base class gets the two kinds of holder from
 * groupItemViewHolder and subItemViewHolder. The bind methods use the positions they receive
 * directly as indexes into dts and the son lists. setData appends pages and clearData empties the
 * list; the two click callbacks do nothing.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.MyRecommendBean;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分级列表适配器
 */
public class MyRecommendAdapter extends SecondaryListAdapter<MyRecommendAdapter.GroupItemViewHolder, MyRecommendAdapter.SubItemViewHolder> {

    /**
     * Rows collected over every setData call; both bind methods read from this list by position.
     */
    private List<MyRecommendBean.DataBeanX.ListBean.DataBean> dts = new ArrayList<>();
    private Context context;

    public MyRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the page after the rows shown, then hands the same list to notifyNewData so the base
     * adapter and the bind methods index one list.
     */
    public void setData( List<MyRecommendBean.DataBeanX.ListBean.DataBean> dts) {
        this.dts.addAll(dts);
        notifyNewData(this.dts);
    }

    /**
     * Empties dts and then calls the base class's clearDatas, so the next setData starts a fresh
     * list instead of appending to old pages.
     */
    public void clearData() {
        dts.clear();
        clearDatas();
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        // Inflating with parent but attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_recommend_title, parent, false);
        return new MyRecommendAdapter.GroupItemViewHolder(view);
    }
    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_recommend_content, parent, false);
        return new MyRecommendAdapter.SubItemViewHolder(view);
    }

    /**
     * The cast works because groupItemViewHolder always returns a GroupItemViewHolder; a holder of
     * any other class would throw ClassCastException here.
     */
    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the default image;
        // loading in both branches also replaces whatever image a recycled holder showed before.
        if(!TextUtils.isEmpty(dts.get(groupPosition).getAvatar())){
            Glide.with(context).load(dts.get(groupPosition).getAvatar()).transform(new GlideRoundTransform(context, 90)).into(((GroupItemViewHolder) holder).iv_title_image);
        }else {
            Glide.with(context).load(R.mipmap.icon_default_image).transform(new GlideRoundTransform(context, 90)).into(((GroupItemViewHolder) holder).iv_title_image);
        }
        ((GroupItemViewHolder) holder).tv_title_content.setText(dts.get(groupPosition).getNick_name());
        ((GroupItemViewHolder) holder).tv_title_number.setText("+"+ DateUtil.round(dts.get(groupPosition).getTotal_dke()));
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        // childPosition indexes the son list of the group at groupPosition, so it must be in range
        // for that group or get throws.
        if(!TextUtils.isEmpty(dts.get(groupPosition).getSon_list().get(childPosition).getAvatar())){
            Glide.with(context).load(dts.get(groupPosition).getSon_list().get(childPosition).getAvatar()).transform(new GlideRoundTransform(context, 90)).into(((SubItemViewHolder) holder).iv_content_image);
        }else {
            Glide.with(context).load(R.mipmap.icon_default_image).transform(new GlideRoundTransform(context, 90)).into(((SubItemViewHolder) holder).iv_content_image);
        }
        ((SubItemViewHolder) holder).tv_content_content.setText(dts.get(groupPosition).getSon_list().get(childPosition).getNick_name());
        ((SubItemViewHolder) holder).tv_content_number.setText("+"+ DateUtil.round(dts.get(groupPosition).getSon_list().get(childPosition).getDke_number()));
        // A recomend_type of 1 shows the 直推 icon and label; every other value, 0 included, goes to
        // the 间推 branch.
        if(dts.get(groupPosition).getSon_list().get(childPosition).getRecomend_type()==1){
            Glide.with(context).load(R.mipmap.icon_zitui).into(((SubItemViewHolder) holder).iv_type);
            ((SubItemViewHolder) holder).tv_type.setText("直推");
        }else {
            Glide.with(context).load(R.mipmap.icon_jiantui).into(((SubItemViewHolder) holder).iv_type);
            ((SubItemViewHolder) holder).tv_type.setText("间推");
        }

    }

    /**
     * Both click callbacks are empty, so taps on rows do nothing here beyond whatever the base
     * class does.
     */
    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupPosition) {

    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int childPosition) {

    }


    public class GroupItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView_recommend_image)
        ImageView iv_title_image;

        @BindView(R.id.textView_recommend_content)
        TextView tv_title_content;

        @BindView(R.id.textView_recommend_number)
        TextView tv_title_number;


        public GroupItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for a sub row, bound the same way against item_my_recommend_content; its number field
     * shows the son's getDke_number rather than a group total.
     */
    public class SubItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView_recommend_content_image)
        ImageView iv_content_image;

        @BindView(R.id.textView_recommend_content_content)
        TextView tv_content_content;

        @BindView(R.id.textView_recommend_content_number)
        TextView tv_content_number;

        @BindView(R.id.imageView_type)
        ImageView iv_type ;

        @BindView(R.id.textView_type)
        TextView tv_type ;



        public SubItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
