/*
 * Shows the user's comments as a paged list that can be refreshed by pulling and extended by
 * loading more. initView creates the provider and adapter that getData and initListener use, so it
 * must run before them. Each request is tagged with MY_COMMENT and asks for page mPage of mLimit
 * rows. The provider's reply comes back through handleActionSuccess, which clears the list for
 * page 1, stops at the last page, and switches between the list and the no-data layout.
 */
package com.jalvilin.foldcity.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.MyCommentAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyCommentActivity extends BaseActivity {
    private MyCommentAdapter myCommentAdapter;
    private FocusShopBean res;
    /**
     * Current page, counted from 1; refresh resets it to 1 and load-more advances it.
     */
    private int mPage = 1;
    /**
     * Last page reported by the most recent successful reply.
     */
    private int mLastpage = 0;
    private int mLimit = 15;
    private HomeProvider homeProvider;
    /**
     * Tag for this screen's request; handleActionSuccess ignores replies with any other action.
     */
    private String MY_COMMENT = "my_comment_list";
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.xrv_my_comment)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.我的评价));
        homeProvider = new HomeProvider(mContext, this);
        if (myCommentAdapter == null)
            myCommentAdapter = new MyCommentAdapter(mContext);
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(myCommentAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    public void getData(){
        // Reads mPage at call time, so callers set the page before calling.
        homeProvider.userCouponList(MY_COMMENT, URLs.MY_COMMENT, mPage, mLimit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener(){
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing the adapter at once removes the old rows before
                // the reply arrives; the reply then takes the page-1 branch.
                mPage = 1;
                myCommentAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page before requesting it. A page past the last one, or
                // a refused one, is rolled back in handleActionSuccess.
                mPage = mPage + 1;
                initData();
            }
        });
        myCommentAdapter.setOnItemClickListener(new MyCommentAdapter.OnItemClickListener() {
            @Override
            public void onReplyClick(int position, FocusShopBean.DataBeanX.DataBean bean) {
                ToastUtil.showMessage(mContext, "最加评论");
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
        if (action.equals(MY_COMMENT)) {
            res = (FocusShopBean) result;
            // Called before the code check so the pull or load-more indicator stops even when the
            // reply is refused.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            // "1111" is the code this screen treats as success.
            if ("1111".equals(res.getCode())) {
                mLastpage = res.getData().getLast_page();
                if (mPage <= 1) {
                    if (myCommentAdapter != null)
                        myCommentAdapter.clearData();
                } else {
                    // Example: last_page is 3 and load-more has raised mPage to 4; mPage goes back
                    // to 3, a toast reports no more data, and the early return leaves the rows and
                    // their visibility as they were.
                    if (mPage > mLastpage) {
                        mPage = mLastpage;
                        mOrderRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                        return;
                    }
                }
                myCommentAdapter.setData(res.getData().getData());
            } else if (mPage > 1) {
                // A load-more that was refused is asked for again by the next one.
                mPage = mPage - 1;
            }
            // Whatever the reply, the list shows when the adapter holds rows and the no-data
            // layout shows otherwise.
            if (myCommentAdapter != null && myCommentAdapter.getItemCount() > 0) {
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                ly_no_date.setVisibility(View.GONE);
            } else {
                mOrderRecyclerView.setVisibility(View.GONE);
                ly_no_date.setVisibility(View.VISIBLE);
            }
        }
    }
}
