/*
 * Shows pages of withdrawal records in a pull-to-refresh list with load-more. mPage is the page
 * requested, and mLimit sets 15 rows per request. mLastpage is taken from each successful reply.
 * Refresh and resume restart at page 1, load-more moves the page ahead first, and
 * handleActionSuccess corrects it. The reply also decides whether the list or the empty-state
 * layout is shown.
 */
package com.jalvilin.foldcity.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.WithdrawRecordAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;
    @BindView(R.id.xrv_my_comment)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    private WithdrawRecordAdapter withdrawRecordAdapter;
    private HomeProvider homeProvider;
    /**
     * Always the page of the request last sent. The reply handler relies on it to tell a first
     * page from a load-more.
     */
    private int mPage = 1;
    /**
     * Stays 0 until a successful reply supplies last_page.
     */
    private int mLastpage = 0;
    private int mLimit = 15;
    private String WITHDRAWRECORD = "withdraw_record";

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.提现记录));
        homeProvider = new HomeProvider(mContext,this);
        if (withdrawRecordAdapter == null) {
            withdrawRecordAdapter = new WithdrawRecordAdapter(mContext);
        }
        //刷新
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(withdrawRecordAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    public void getData(){
     homeProvider.userCouponList(WITHDRAWRECORD,URLs.WITHDRAWALS,mPage,mLimit);
    }

    @Override
    public void initListener() {
        //刷新
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                // Clears the rows at once, so old rows are not kept while the new page 1 loads.
                withdrawRecordAdapter.clearData();
                initData();

            }
            //加载更多
            @Override
            public void onLoadMore() {
                // The page advances before the request. An overshoot or a refusal is corrected
                // when the response comes back.
                mPage = mPage + 1;
                initData();
            }
        });
        withdrawRecordAdapter.setOnItemClickListener(new WithdrawRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each tap shows the same fixed message, whatever the position.
                ToastUtil.showMessage(mContext,"点击事件");
            }
        });

    }

    @OnClick({R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(WITHDRAWRECORD)){
            FocusShopBean focusShopBean = (FocusShopBean) result;
            // Stops the refresh or load-more indicator for every reply, whether it succeeds or
            // not.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            if ("1111".equals(focusShopBean.getCode())) {
                mLastpage = focusShopBean.getData().getLast_page();
                // A page-1 reply clears the old rows before its own are added, so the list holds
                // only that reply.
                if (mPage <= 1) {
                    if (withdrawRecordAdapter != null) {
                        withdrawRecordAdapter.clearData();
                    }
                } else {
                    // Example: with last_page 3, a load-more asks for page 4. mPage goes back to
                    // 3, the toast shows, and the return skips both setData and the visibility
                    // switch below.
                    if (mPage > mLastpage) {
                        mPage = mLastpage;
                        mOrderRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                        return;
                    }
                }
                //请求数据成功处理
                withdrawRecordAdapter.setData(focusShopBean.getData().getData());
            } else if (mPage > 1) {
                // A load-more that was refused is asked for again by the next one.
                mPage = mPage - 1;
            }
            // The empty-state layout shows when the adapter holds no rows after the reply, such as
            // after a failed first page.
            if (withdrawRecordAdapter != null && withdrawRecordAdapter.getItemCount() > 0) {
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                ly_no_date.setVisibility(View.GONE);
            } else {
                mOrderRecyclerView.setVisibility(View.GONE);
                ly_no_date.setVisibility(View.VISIBLE);
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts again from page 1 on every return to the screen; its reply replaces the rows.
        mPage = 1;
        getData();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }
}
