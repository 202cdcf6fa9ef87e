/*
 * Binds a list of asset records to RecyclerView rows, each showing an icon, a signed amount,
 * title, description, time and type text. Each record's source code picks both the sign and the
 * icon, while DateUtil.round formats the amount. Callers fill the list with setData, which
 * appends, and empty it with clearData; both refresh the whole list.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.bean.AssetBean;
import com.jalvilin.foldcity.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AssetBreakdownAdapter extends RecyclerView.Adapter<AssetBreakdownAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Created once and only changed in place by clearData and setData.
     */
    private List<AssetBean.DataBean> mData = new ArrayList<>();

    public AssetBreakdownAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent with attachToRoot false, so the layout's size params apply while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_entropy_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AssetBean.DataBean dataBean = mData.get(position);
        // Source picks sign and icon: 95 or 96 give '-' with the extract icon, 97 or 98 '+' with
        // the coin icon, 99 '-' and 100 '+' with the transfer icon, 200 '-' with icon_zhichu, 15
        // or 22 '+' with icon_shouru. Source 99 with number 5 shows '-' followed by DateUtil.round
        // of 5.
        if (dataBean.getSource() == 95 || dataBean.getSource() == 96) {
            holder.tv_number.setText("-" + DateUtil.round(dataBean.getNumber()));
            Glide.with(mContext).load(R.mipmap.icon_assets_extract).into(holder.iv_photo);//提取
        } else if (dataBean.getSource() == 97 || dataBean.getSource() == 98) {
            holder.tv_number.setText("+" + DateUtil.round(dataBean.getNumber()));
            Glide.with(mContext).load(R.mipmap.icon_assets_coin).into(holder.iv_photo);//投币
        } else if (dataBean.getSource() == 99 || dataBean.getSource() == 100) {
            if (dataBean.getSource() == 100)
                holder.tv_number.setText("+" + DateUtil.round(dataBean.getNumber()));
            else
                holder.tv_number.setText("-" + DateUtil.round(dataBean.getNumber()));
            Glide.with(mContext).load(R.mipmap.icon_assets_transfer).into(holder.iv_photo);//转账
        } else if (dataBean.getSource() == 200) {
            holder.tv_number.setText("-" + DateUtil.round(dataBean.getNumber()));
            Glide.with(mContext).load(R.mipmap.icon_zhichu).into(holder.iv_photo);  //支出
        } else if (dataBean.getSource() == 15 || dataBean.getSource() == 22) {
            holder.tv_number.setText("+" + DateUtil.round(dataBean.getNumber()));
            Glide.with(mContext).load(R.mipmap.icon_shouru).into(holder.iv_photo);  //收入
        } else {
            holder.tv_number.setText("+" + DateUtil.round(dataBean.getNumber()));   //入账
            Glide.with(mContext).load(R.mipmap.icon_jiangli).into(holder.iv_photo);
        }
        holder.tv_name.setText(dataBean.getTitle());
        holder.tv_desc.setText(dataBean.getDesc());
        holder.tv_time.setText(dataBean.getTime());
        holder.tv_type.setText(dataBean.getType_desc());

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
     * Appends rather than replaces: 10 rows followed by another 10 gives 20, so call clearData
     * first to replace the list. A null list throws from addAll.
     */
    public void setData(List<AssetBean.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each id must match the one the generated ViewHolder_ViewBinding looks up;
         * ButterKnife.bind in the constructor fills these fields.
         */
        @BindView(R.id.imageView_entropy_image)
        ImageView iv_photo;

        @BindView(R.id.textView_entropy_name)
        TextView tv_name;

        @BindView(R.id.textView_entropy_type)
        TextView tv_desc;

        @BindView(R.id.textView_entropy_time)
        TextView tv_time;

        @BindView(R.id.textView_entropy_number)
        TextView tv_number;

        @BindView(R.id.textView_entropy_new_type)
        TextView tv_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
