/*
 * Lists the shops the user follows, paged, with pull-to-refresh and load-more. initView creates
 * the provider and adapter. getData sends page mPage of mLimit rows tagged MYFOCUSSHOP.
 * handleActionSuccess turns the reply into rows, clearing them for page 1 and stopping at the last
 * page. onResume also requests page 1, so the list is reloaded on each return to the screen.
 */
package com.jalvilin.foldcity.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.MyFocusAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyFocusActivity extends BaseActivity {

    private MyFocusAdapter myFocusAdapter;
    /**
     * Page counted from 1; set to 1 by refresh and onResume, raised by load-more.
     */
    private int mPage = 1;
    private int mLastpage = 0;
    private int mLimit = 15;
    private HomeProvider homeProvider;
    /**
     * Tag that matches this screen's replies in handleActionSuccess.
     */
    private String MYFOCUSSHOP = "my_focus_shop";
    @BindView(R.id.tv_middle)
    TextView tv_title;

    @BindView(R.id.xrv_my_comment)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.我的关注));
        homeProvider = new HomeProvider(mContext, this);
        if (myFocusAdapter == null)
            myFocusAdapter = new MyFocusAdapter(mContext);
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(myFocusAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    public void getData(){
        homeProvider.userCouponList(MYFOCUSSHOP , URLs.MY_FOCUS_SHOP, mPage, mLimit);
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with the comments screen, so the bound ids are the same.
        return R.layout.activity_my_comment;
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener(){
            @Override
            public void onRefresh() {
                // Clearing here empties the list at once; the page-1 reply then fills it.
                mPage = 1;
                myFocusAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; a reply past the last page lowers it
                // again.
                mPage = mPage + 1;
                initData();
            }
        });
        myFocusAdapter.setOnItemClickListener(new MyFocusAdapter.OnItemClickListener() {
            @Override
            public void onReplyClick(int position,String id) {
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
        if (action.equals(MYFOCUSSHOP)) {
            FocusShopBean focusShopBean = (FocusShopBean) result;
            // Stops the loading indicator before the code is checked, so a refused reply also ends
            // it.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            if ("1111".equals(focusShopBean.getCode())) {
                mLastpage = focusShopBean.getData().getLast_page();
                if (mPage <= 1) {
                    if (myFocusAdapter != null)
                        myFocusAdapter.clearData();
                } else {
                    // Example: with last_page 2, a load-more sends page 3; the reply sets mPage to
                    // 2, shows the no-more-data toast and returns, leaving the rows and their
                    // visibility unchanged.
                    if (mPage > mLastpage) {
                        mPage = mLastpage;
                        mOrderRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                        return;
                    }
                }
                myFocusAdapter.setData(focusShopBean.getData().getData());
            }
            // Shows the list when the adapter has rows and the no-data layout otherwise, also
            // after a refused reply.
            if (myFocusAdapter != null && myFocusAdapter.getItemCount() > 0) {
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                ly_no_date.setVisibility(View.GONE);
            } else {
                mOrderRecyclerView.setVisibility(View.GONE);
                ly_no_date.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts again from page 1 on every return to the foreground; its reply replaces the list.
     */
    @Override
    protected void onResume() {
        // Needs homeProvider, so initView must have run before the first onResume.
        super.onResume();
        mPage = 1;
        getData();
    }
}
