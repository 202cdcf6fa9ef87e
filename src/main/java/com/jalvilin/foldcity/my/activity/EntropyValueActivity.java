/*
 * Shows four totals from the server response and a paged, grouped list of log records, with
 * pull-to-refresh and loading of more records on scrolling to the bottom. initView creates the
 * UserProvider and the list adapter, and initData asks the provider for page mPage with mLimit
 * rows. The provider reports back through handleActionSuccess under the ENTROPY_VALUE action. That
 * handler fills the totals, stores the last page number and flattens the groups into list items.
 * It then replaces or appends the adapter's data depending on whether mPage is 1, so mPage, shared
 * by both listeners and the handler, decides how each response is applied.
 */
package com.jalvilin.foldcity.my.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.EntropyValueAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.EntropyItemBean;
import com.jalvilin.foldcity.bean.EntropyValueBean;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.MyScrollView;
import com.jalvilin.foldcity.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 熵值
 */
public class EntropyValueActivity extends BaseActivity {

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
    @BindView(R.id.scrollView_message)
    MyScrollView detailScroll;
    @BindView(R.id.relativeLayout_biaoqian)
    RelativeLayout rl_biaoqian;
    @BindView(R.id.rv_list)
    NoScrollRecyclerView rv_list;
    @BindView(R.id.texView_jilu)
    TextView tv_jilu;
    @BindView(R.id.relativeLayout_no_data)
    LinearLayout ly_no_date;
    private List<EntropyItemBean> itemBean;
    private EntropyValueAdapter valueAdapter;
    private UserProvider userProvider;
    /**
     * 分页查询，第几页，每页数量
     */
    private int mPage = 1;
    /**
     * Rows requested per page; sent to the provider together with mPage.
     */
    private int mLimit = 15;
    /**
     * Last page number from the most recent successful response; scroll paging never requests past
     * it.
     */
    private int mLastPage = 0;
    /**
     * Counts scroll events at the bottom; reset to 0 whenever the view is away from the bottom.
     */
    private int calCount;
    private String ENTROPY_VALUE = "entropy_value";

    @Override
    public int getLayoutId() {
        return R.layout.activity_entropy_value;
    }

    @Override
    public void initData() {
        // Needs userProvider, which initView creates; the result arrives in handleActionSuccess
        // tagged with ENTROPY_VALUE.
        userProvider.userCouponList(ENTROPY_VALUE, URLs.ENTROPY_VALUE, mPage, mLimit);
    }

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.熵值));
        userProvider = new UserProvider(mContext, this);
        // itemBean is still null here, so the adapter starts with no rows until
        // handleActionSuccess passes data through setData.
        if (valueAdapter == null) {
            valueAdapter = new EntropyValueAdapter(itemBean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(valueAdapter);
        /*
         * 设置下拉刷新颜色
         */
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting mPage to 1 makes the next response replace the list rather than append
                // to it.
                mPage = 1;
                initData();
                mSwipeRefreshLayout.setRefreshing(false);//刷新结束
            }
        });
        detailScroll.setOnScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                View view = detailScroll.getChildAt(0);
                // The view is at the end when its height plus its scroll offset equals its child's
                // height, for example 800 + 1200 == 2000.
                if (detailScroll.getHeight() + detailScroll.getScrollY() == view.getHeight()) {
                    calCount = calCount + 1;
                    if (calCount >= 1) {
                        // With mLastPage 3, from mPage 2 the next page 3 is requested; from mPage
                        // 3 the value 4 is clamped back to 3 and a no-more-data message is shown
                        // instead.
                        mPage = mPage + 1;
                        if (mPage > mLastPage) {
                            mPage = mLastPage;
                            ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            initData();
                        }
                    }
                } else {
                    calCount = 0;
                }
            }
        });
    }

    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(ENTROPY_VALUE)) {
            EntropyValueBean item = (EntropyValueBean) result;
            // Only a response code of "1111" updates the screen; any other code leaves it
            // unchanged.
            if (item.getCode().equals("1111")) {
                tv_entropy.setText(String.valueOf(item.getData().getOriginal()));
                tv_day.setText(String.valueOf(item.getData().getToday_total()));
                tv_week.setText(String.valueOf(item.getData().getWeek_total()));
                tv_month.setText(String.valueOf(item.getData().getMonth_total()));
                mLastPage = item.getData().getLog_list().getLast_page();
                // An empty record list hides the list and its header and shows the no-data layout,
                // whatever the page.
                if (item.getData().getLog_list().getData().size() > 0) {
                    tv_jilu.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.VISIBLE);
                    ly_no_date.setVisibility(View.GONE);
                    // Each group adds a type 1 item and then one type 2 item per record, so groups
                    // of 2 and 1 records give five items in the order 1, 2, 2, 1, 2.
                    itemBean = new ArrayList<>();
                    /**
                     * 分组：每组标题项后接该组的记录项
                     */
                    for (EntropyValueBean.DataBeanXX.LogListBean.DataBeanX bean : item.getData().getLog_list().getData()) {
                        itemBean.add(new EntropyItemBean(1, bean));
                        for (EntropyValueBean.DataBeanXX.LogListBean.DataBeanX.DataBean dataBean : bean.getData()) {
                            itemBean.add(new EntropyItemBean(2, dataBean));
                        }

                    }
                    if (mPage == 1) {//第一次加载或刷新
                        setData(true, itemBean);
                    } else {
                        setData(false, itemBean);
                    }
                } else {
                    tv_jilu.setVisibility(View.GONE);
                    rv_list.setVisibility(View.GONE);
                    ly_no_date.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * On refresh the adapter's data is replaced; otherwise the data is appended, skipping an empty
     * or null list, whose size counts as 0.
     */
    private void setData(boolean isRefresh, List data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            valueAdapter.setNewData(data);
        } else {
            if (size > 0) {
                valueAdapter.addData(data);
            }
        }
    }

}
