/*
 * Lists followed shops in a RecyclerView and lets each row's focus button toggle the follow state
 * through HomeProvider. onBindViewHolder draws the button from the unfocused id set. A tap flips
 * the button and the set at once and sends a focus or unfocus request. handleActionSuccess gets
 * the results because the adapter hands itself to HomeProvider, and it shows one toast per
 * outcome. The list and the unfocused set are shared by all rows, and clearData empties both
 * together.
 */
package com.jalvilin.foldcity.adapter;

import android.content.Context;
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
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.http.HttpActionHandle;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyFocusAdapter extends RecyclerView.Adapter<MyFocusAdapter.ViewHolder> implements HttpActionHandle {
    private OnItemClickListener onItemClickListener;
    /**
     * Action tags sent with each request. handleActionSuccess tells the two responses apart by
     * comparing the incoming action with these same strings.
     */
    private String FOCUS_SHOP = "focus_shop";
    private String UNFOCUS_SHOP = "unfocus_shop";
    private Context mContext;
    private List<FocusShopBean.DataBeanX.DataBean> mData = new ArrayList<>();
    /**
     * Merchant ids of the listed shops that were unfollowed here, so each bind shows its own
     * shop's state. Emptied with the list, whose next load comes from the server.
     */
    private Set<Integer> unfocused = new HashSet<>();
    private HomeProvider homeProvider;

    public MyFocusAdapter(Context context) {
        this.mContext = context;
        // The adapter registers itself as the request handler, so the callbacks below receive the
        // results of focusShop calls made from rows.
        this.homeProvider = new HomeProvider(mContext, this);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_focus, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FocusShopBean.DataBeanX.DataBean dataBean = mData.get(position);
        Glide.with(mContext).load(dataBean.getLogo()).placeholder(R.mipmap.icon_default_image_two).transform(new GlideRoundTransform(mContext, 5)).into(holder.iv_photo);
        holder.tv_name.setText(dataBean.getName());
        holder.tv_address.setText(dataBean.getAddress());
        // Every shop is drawn as followed unless a tap has put its id in unfocused. Example: with
        // merchant 12 in the set, a row bound to merchant 12 gets R.string.关注 in red with
        // bg_red_line_5, while every other row gets R.string.已关注 in color_ad with bg_gray_line_5.
        boolean focused = !unfocused.contains(dataBean.getMerchant_id());
        holder.tv_focus.setText(mContext.getResources().getString(focused ? R.string.已关注 : R.string.关注));
        holder.tv_focus.setTextColor(mContext.getResources().getColor(focused ? R.color.color_ad : R.color.red));
        holder.tv_focus.setBackgroundResource(focused ? R.drawable.bg_gray_line_5 : R.drawable.bg_red_line_5);

        holder.tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch is chosen by the text the button shows now, not by the set, so a tap
                // reverses whatever the user currently sees.
                if (holder.tv_focus.getText().toString().equals(mContext.getResources().getString(R.string.已关注))) {
                    // The set and the button change right after the request is sent, without
                    // waiting for its result, so a later rebind of this row keeps the new state.
                    homeProvider.focusShop(UNFOCUS_SHOP, URLs.UNFOCUS_SHOP, String.valueOf(dataBean.getMerchant_id()));
                    unfocused.add(dataBean.getMerchant_id());
                    holder.tv_focus.setText(mContext.getResources().getString(R.string.关注));
                    holder.tv_focus.setTextColor(mContext.getResources().getColor(R.color.red));
                    holder.tv_focus.setBackgroundResource(R.drawable.bg_red_line_5);
                } else {
                    homeProvider.focusShop(FOCUS_SHOP, URLs.FOCUS_SHOP, String.valueOf(dataBean.getMerchant_id()));
                    unfocused.remove(dataBean.getMerchant_id());
                    holder.tv_focus.setText(mContext.getResources().getString(R.string.已关注));
                    holder.tv_focus.setTextColor(mContext.getResources().getColor(R.color.color_ad));
                    holder.tv_focus.setBackgroundResource(R.drawable.bg_gray_line_5);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void clearData() {
        mData.clear();
        unfocused.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the list; call clearData first for a fresh load. New items show as followed
     * unless their id is already in unfocused.
     */
    public void setData(List<FocusShopBean.DataBeanX.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();

    }

    /**
     * The start, error and finish callbacks do nothing, so a failed request leaves the button and
     * set in their toggled state.
     */
    @Override
    public void handleActionStart(String action) {

    }

    @Override
    public void handleActionSuccess(String action, Object obj) {
        //响应处理
        if (action.equals(FOCUS_SHOP)) {
            // Both branches cast the result to LoginBeanRes. Only a code equal to "1111" shows the
            // local resource text; any other code shows the server's message. Actions other than
            // the two tags are ignored.
            LoginBeanRes res = (LoginBeanRes) obj;
            if (res.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.关注成功));
            } else {
                ToastUtil.showMessage(mContext, res.getMessage());
            }
        } else if (action.equals(UNFOCUS_SHOP)) {
            LoginBeanRes res = (LoginBeanRes) obj;
            if (res.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.取消关注成功));
            } else {
                ToastUtil.showMessage(mContext, res.getMessage());
            }
        }

    }

    @Override
    public void handleActionError(String action, String errormsg, Exception e, Object data) {

    }

    @Override
    public void handleActionFinish(String action) {

    }

    public interface OnItemClickListener {
        void onReplyClick(int position, String id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView_shop_image)
        ImageView iv_photo;
        @BindView(R.id.textView_shop_name)
        TextView tv_name;
        @BindView(R.id.textView_shop_address)
        TextView tv_address;
        @BindView(R.id.textView_shop_focus)
        TextView tv_focus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
