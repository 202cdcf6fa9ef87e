/*
 * Shows the user's earnings: four totals at the top and a paged list of log groups below, fetched
 * through UserProvider under the action key "yesterday_value". initData requests page mPage, and
 * the reply comes back in handleActionSuccess. That method fills the totals, records the last page
 * and flattens each group into a header item followed by its entries, then hands them to setData
 * to replace or append. Swipe-to-refresh resets mPage to 1, while the adapter's load-more callback
 * moves it forward up to mLastPage. An empty first page swaps the list for an empty-state layout.
 */
package com.jalvilin.foldcity.my.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.EntropyValueAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.EntropyItemBean;
import com.jalvilin.foldcity.bean.EntropyValueBean;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class YesterdayEarningActivity extends BaseActivity {
    private UserProvider userProvider;
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.textView_entropy_number)
    TextView tv_entropy;
    @BindView(R.id.textView_today_number)
    TextView tv_day;
    @BindView(R.id.textView_week_number)
    TextView tv_week;
    @BindView(R.id.textView_month_number)
    TextView tv_month;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.relativeLayout_no_data)
    LinearLayout ly_no_date;

    /**
     * mPage counts from 1; mLastPage stays 0 until a successful reply supplies the last page.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request, and the threshold setData uses to decide whether more can
     * load.
     */
    private int mLimit = 15;
    private int mLastPage = 0;
    private EntropyValueAdapter valueAdapter;
    private List<EntropyItemBean> itemBean;
    /**
     * Key sent with the request and matched in handleActionSuccess to route the reply.
     */
    private String YESTERDAY_VALUE = "yesterday_value";
    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.我的收益));
        userProvider = new UserProvider(mContext, this);
        // The adapter is built with itemBean, still null at this point; rows arrive later through
        // setData.
        if (valueAdapter == null) {
            valueAdapter = new EntropyValueAdapter(itemBean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        valueAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rv_list.setAdapter(valueAdapter);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    }

    @Override
    public void initData() {
        userProvider.userCouponList(YESTERDAY_VALUE, URLs.YESTERDAY_VALUE, mPage, mLimit);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yesterday_earning;
    }

    @OnClick(R.id.iv_left)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(YESTERDAY_VALUE)) {
            EntropyValueBean valueBean = (EntropyValueBean) result;
            // Only replies with code "1111" update the screen; any other code leaves every view
            // unchanged.
            if (valueBean.getCode().equals("1111")) {
                tv_entropy.setText(DateUtil.round(valueBean.getData().getDke()));
                tv_day.setText(DateUtil.round(valueBean.getData().getToday_total()));
                tv_week.setText(DateUtil.round(valueBean.getData().getWeek_total()));
                tv_month.setText(DateUtil.round(valueBean.getData().getMonth_total()));
                mLastPage =  valueBean.getData().getLog_list().getLast_page();
                // A later page without groups still goes through setData, which ends load-more.
                if (valueBean.getData().getLog_list().getData().size() > 0 || mPage > 1) {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    ly_no_date.setVisibility(View.GONE);
                    // A fresh list for each reply, so setData receives only this page's items.
                    itemBean = new ArrayList<>();
                    for (EntropyValueBean.DataBeanXX.LogListBean.DataBeanX log_list : valueBean.getData().getLog_list().getData()) {
                        // 1: group header, 2: entry within the group
                        itemBean.add(new EntropyItemBean(1, log_list));
                        for (EntropyValueBean.DataBeanXX.LogListBean.DataBeanX.DataBean data : log_list.getData()) {
                            itemBean.add(new EntropyItemBean(2, data));
                        }
                    }
                    // Page 1, from first load or refresh, replaces the adapter's rows; later pages
                    // are appended.
                    if (mPage ==1) {
                        setData(true,itemBean);
                    } else {
                        setData(false,itemBean);
                    }
                } else {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    // Reached only when mPage is 1 and the reply has no groups.
                    ly_no_date.setVisibility(View.VISIBLE);
                }


            }
        }
    }
    /**
     * 刷新
     */
    private void refresh() {
        // Back to the first page, so the reply to the following request replaces the list.
        mPage = 1;
        valueAdapter.setEnableLoadMore(false);
        initData();
        valueAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 加载更多
     */

    private void loadMore() {
        // Increment first, then clamp. With mLastPage 3 and mPage 3, mPage becomes 4, goes back to
        // 3, no request is sent and the adapter's load-more ends.
        mPage++;
        if (mPage > mLastPage) {
            mPage = mLastPage;
            valueAdapter.loadMoreEnd(false);
            ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
        } else {
            // Fetches the new page; because mPage is now above 1, its reply is appended.
            initData();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void setData(boolean isRefresh, List data) {
        // A null list counts as zero items.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            valueAdapter.setNewData(data);
        } else {
            if (size > 0) {
                valueAdapter.addData(data);
            }
        }

        // size counts headers and entries together: two groups of three entries give 8 items,
        // below mLimit 15, so load-more ends; three groups of four give 15, and it stays open.
        if (size < mLimit) {
            // Passing isRefresh hides the end-of-list footer when the short page is the first one.
            valueAdapter.loadMoreEnd(isRefresh);
            ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
        } else {
            valueAdapter.loadMoreComplete();
        }

    }
}
