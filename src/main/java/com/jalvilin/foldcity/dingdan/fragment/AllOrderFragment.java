/*
 * Shows a paged list of all orders, fetched through HomeProvider with the filter value "-1", in a
 * list that supports pull-to-refresh and load-more. initView builds the provider and the adapter.
 * initData asks for page mPage with mLimit rows, and the list listeners move mPage before each
 * request. The reply arrives in handleActionSuccess under the ALL_ORDER_LIST key, which updates
 * the rows and switches between the list and the empty layout. Tapping a row opens the order
 * details, and the send button opens the review screen.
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
 * @Profile 全部订单
 */

public class AllOrderFragment extends BaseFragment {
    @BindView(R.id.xrv_earning_list)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    private Context mContext;
    private OrderAdapter orderAdapter;
    private HomeProvider homeProvider;
    /**
     * Page number of the next request: it starts at 1, load-more raises it, and refresh and
     * onResume set it back to 1.
     */
    private int mPage = 1;
    /**
     * Last page reported by the most recent accepted reply, used to stop load-more past the end.
     */
    private int mLastpage = 0;
    private int mLimit = 15;
    /**
     * Action key passed to the provider and matched in handleActionSuccess, so replies to other
     * actions of the same handler are ignored here.
     */
    private String ALL_ORDER_LIST = "all_coupon_list";
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;

    @Override
    public void initView() {
        mContext = getActivity();
        homeProvider = new HomeProvider(mContext, this);
        // An existing adapter is kept, so repeated initView calls reuse the same instance and its
        // rows.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(mContext);
        }
        // The refresh indicator stays on until a reply reaches setPullLoadMoreCompleted in
        // handleActionSuccess.
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void initData() {
        homeProvider.couponList(ALL_ORDER_LIST, URLs.COUPON_LIST, "-1", mPage, mLimit);
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                // Rows are emptied before the request, so the fresh first page is not shown after
                // stale rows.
                orderAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; if it lies past the last page, handleActionSuccess steps
                // mPage back.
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
                // Only rows whose is_comment value is "0" open the review screen; a tap on any
                // other row does nothing.
                if (data.getIs_comment().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mallId", String.valueOf(data.getId()));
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
        if (action.equals(ALL_ORDER_LIST)) {
            FocusShopBean focusShopBean = (FocusShopBean) result;
            // The refresh or load-more indicator is stopped for every reply, whatever its code.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            // Rows change only when the code equals this string; otherwise the current rows stay
            // and only the visibility check below runs.
            if ("1111".equals(focusShopBean.getCode())) {
                mLastpage = focusShopBean.getData().getLast_page();
                // A first-page reply empties the adapter before setData, so it replaces rows
                // rather than adding to them.
                if (mPage <= 1) {
                    if (orderAdapter != null) {
                        orderAdapter.clearData();
                    }
                } else {
                    // Example: with mLastpage 3, a load-more that asked for page 4 sets mPage back
                    // to 3, shows the no-more-data toast and returns, leaving rows and visibility
                    // as they were.
                    if (mPage > mLastpage) {
                        mPage = mLastpage;
                        mOrderRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                        return;
                    }
                }
                orderAdapter.setData(focusShopBean.getData().getData());
            }
            // The list is shown when the adapter holds at least one row; otherwise the empty-data
            // layout replaces it.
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
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the result replaces the rows instead of
        // appending a page that is already shown.
        mPage = 1;
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

}
