/*
 * Shows promotional goods as rows with a picture, a name and a price, filled page by page. setData
 * appends a page and clearData empties the list, so a refresh calls clearData before adding the
 * first page again. Rows take no clicks.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.ShopGoodsHomeBean;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotional materials a shop can order: picture, name and price in yuan.
 */
public class ShopMaterialAdapter extends RecyclerView.Adapter<ShopMaterialAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Never replaced, only cleared or appended to, so it is never null.
     */
    private List<ShopGoodsHomeBean.DataBeanX.ListBean.DataBean> mData = new ArrayList<>();

    public ShopMaterialAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_material, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShopGoodsHomeBean.DataBeanX.ListBean.DataBean bean = mData.get(position);
        Glide.with(mContext).load(bean.getImg()).placeholder(R.mipmap.icon_default_image_two)
                .transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_image);
        holder.tv_name.setText(bean.getName());
        // The text is a ¥ sign followed by whatever DateUtil.roundWallet returns for the price.
        holder.tv_price.setText("¥" + DateUtil.roundWallet(bean.getPrice()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clearData() {
        // Clears only the adapter's own list. Lists passed to setData are untouched because their
        // elements were copied in with addAll.
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds a page of materials after the ones shown.
     */
    public void setData(List<ShopGoodsHomeBean.DataBeanX.ListBean.DataBean> list) {
        // Copies the elements in, so the caller may reuse its list. Calling setData twice with the
        // same page shows that page twice.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_price;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.imageView_material);
            tv_name = view.findViewById(R.id.textView_material_name);
            tv_price = view.findViewById(R.id.textView_material_price);
        }
    }
}
