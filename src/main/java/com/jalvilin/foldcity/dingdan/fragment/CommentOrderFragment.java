/*
 * Shows a paged list of orders fetched through HomeProvider with the filter value "0", using the
 * same pull-to-refresh and load-more list as the all-orders page. Requests go out from initData
 * with mPage and mLimit, and the list listeners adjust mPage first. Replies come back in
 * handleActionSuccess under COMMENT_ORDER_LIST, where rows are replaced or extended and either the
 * list or the empty layout is shown. Row taps open order details, and the send button opens the
 * review screen with the order code included.
 */
package com.jalvilin.foldcity.dingdan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.OrderAdapter;
import com.jalvilin.foldcity.base.BaseFragment;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.dingdan.activity.CommentShopActivity;
import com.jalvilin.foldcity.dingdan.activity.OrderDetailActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * @Profile 评价订单
 */


public class CommentOrderFragment extends BaseFragment {
    @BindView(R.id.xrv_earning_list)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    private Context mContext;
    private OrderAdapter orderAdapter;
    private HomeProvider homeProvider;
    /**
     * Next page to request: load-more adds 1, while refresh and onResume reset it to 1.
     */
    private int mPage = 1;
    /**
     * Last page reported by the latest accepted reply, compared with mPage to detect the end of
     * the list.
     */
    private int mLastpage = 0;
    private int mLimit = 15;
    /**
     * Key that ties this fragment's requests to its replies in handleActionSuccess; replies to any
     * other action are skipped.
     */
    private String COMMENT_ORDER_LIST = "comment_coupon_list";
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;

    @Override
    public void initView() {
        mContext = getActivity();
        homeProvider = new HomeProvider(mContext, this);
        // The adapter survives repeated initView calls, keeping its rows and click listener.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(mContext);
        }
        // The refresh indicator starts on and is turned off when handleActionSuccess calls
        // setPullLoadMoreCompleted.
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void initData() {
        homeProvider.couponList(COMMENT_ORDER_LIST, URLs.COUPON_LIST, "0", mPage, mLimit);
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                // Clearing first keeps old rows from staying on screen while page 1 reloads.
                orderAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page; overshooting the last page is undone in
                // handleActionSuccess.
                mPage += 1;
                initData();
            }
        });

        orderAdapter.setOnItemClickLitener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FocusShopBean.DataBeanX.DataBean dataBean) {
                Bundle bundle = new Bundle();
                bundle.putString("mallId", String.valueOf(dataBean.getId()));
                IntentUtils.JumpTo(mContext, OrderDetailActivity.class, bundle);
            }

            @Override
            public void onSendClick(int position, FocusShopBean.DataBeanX.DataBean data) {
                // The review screen opens only for rows with is_comment "0"; unlike the all-orders
                // page, the bundle also carries the order code.
                if (data.getIs_comment().equals("0")){
                    Bundle bundle = new Bundle();
                    bundle.putString("mallId", String.valueOf(data.getId()));
                    bundle.putString("OrderCode", String.valueOf(data.getOrder_code()));
                    bundle.putString("storeName", String.valueOf(data.getMerchant_name()));
                    bundle.putString("storeLogo", data.getLogo());
                    IntentUtils.JumpTo(getActivity(), CommentShopActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(COMMENT_ORDER_LIST)) {
            FocusShopBean focusShopBean = (FocusShopBean) result;
            // The loading indicator ends for every reply, including ones whose code is not
            // accepted.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            // Rows are touched only for this code; any other reply leaves the rows and goes
            // straight to the visibility check.
            if ("1111".equals(focusShopBean.getCode())) {
                mLastpage = focusShopBean.getData().getLast_page();
                // For page 1, the old rows are cleared so setData leaves only the new page.
                if (mPage <= 1) {
                    if (orderAdapter != null) {
                        orderAdapter.clearData();
                    }
                } else {
                    // Example: with mLastpage 2, asking for page 3 resets mPage to 2, shows the
                    // no-more-data toast and returns before the rows or visibility change.
                    if (mPage > mLastpage) {
                        mPage = mLastpage;
                        mOrderRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                        return;
                    }
                }
                orderAdapter.setData(focusShopBean.getData().getData());
            }
            // The empty-data layout shows whenever the adapter holds no rows, and the list shows
            // otherwise.
            if (orderAdapter != null) {
                if (orderAdapter.getItemCount() > 0) {
                    mOrderRecyclerView.setVisibility(View.VISIBLE);
                    ly_no_date.setVisibility(View.GONE);
                } else {
                    mOrderRecyclerView.setVisibility(View.GONE);
                    ly_no_date.setVisibility(View.VISIBLE);
                }
            } else {
                mOrderRecyclerView.setVisibility(View.GONE);
                ly_no_date.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the result replaces the rows.
        mPage = 1;
        initData();
    }

}
