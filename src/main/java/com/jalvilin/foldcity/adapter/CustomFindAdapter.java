/*
 * Shows a list of customer-find records, each row giving a nick name, a creation time and an
 * amount prefixed with ¥. Rows are inflated from one layout, and each holder binds its views with
 * ButterKnife. onBindViewHolder fills a row from the list entry at its position. The list only
 * grows through setData, which appends, so a caller replaces the contents by calling clearData
 * first.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.MyShopCustomFindBean;
import com.jalvilin.foldcity.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * desc   : 客户发现的Adapter
 */
public class CustomFindAdapter extends RecyclerView.Adapter<CustomFindAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Created empty and never reassigned, so getItemCount and the clear and append calls work
     * before any data arrives.
     */
    private List<MyShopCustomFindBean.DataBeanXX.DataBeanX.DataBean> data =new ArrayList<>();


    public CustomFindAdapter(Context context) {
        mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_payment_record_three, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyShopCustomFindBean.DataBeanXX.DataBeanX.DataBean bean = data.get(position);
        holder.tv_name.setText(bean.getNick_name());
        holder.tv_time.setText(bean.getCreate_time());
        holder.tv_price.setText("¥" + DateUtil.round(bean.getNumber()));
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
        // notifyDataSetChanged redraws every row, since no narrower range of changes is reported.
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setData(List<MyShopCustomFindBean.DataBeanXX.DataBeanX.DataBean> list) {
        // Appends rather than replaces: two setData calls of three items each give six rows.
        data.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_payment_name_three)
        TextView tv_name;
        @BindView(R.id.textView_payment_time_three)
        TextView tv_time;
        @BindView(R.id.textView_payment_price_three)
        TextView tv_price;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
