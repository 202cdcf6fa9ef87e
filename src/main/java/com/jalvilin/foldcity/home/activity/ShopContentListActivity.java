/*
 * Shows a merchant's comments in a pull-to-refresh list that loads 15 per page. initView reads
 * merchant_id from the Intent and attaches StoreCommentAdapter, and getData asks HomeProvider for
 * page mPage. handleActionSuccess fills the adapter, puts the total in the title and switches
 * between the list and the empty view. Refresh resets mPage to 1 and load-more increments it;
 * onResume also resets to page 1 and fetches again.
 */
package com.jalvilin.foldcity.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.StoreCommentAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Function: 店铺评论列表
 */
public class ShopContentListActivity extends BaseActivity {

    @BindView(R.id.xrv_my_comment)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;
    @BindView(R.id.tv_middle)
    TextView tv_title;
    private StoreCommentAdapter storeCommentAdapter;

    /**
     * mPage is the 1-based page to request next; mLastpage is the last page number from the latest
     * reply.
     */
    private int mPage = 1;
    private int mLastpage = 0;
    private int mLimit = 15;
    private HomeProvider homeProvider;
    private String merchant_id;

    private String STORE_LIST = "store_list";

    @Override
    public void initView() {
        tv_title.setText("评价列表");
        merchant_id = getIntent().getStringExtra("merchant_id");
        homeProvider = new HomeProvider(mContext, this);
        if (storeCommentAdapter == null) {
            storeCommentAdapter = new StoreCommentAdapter(mContext);
        }
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(storeCommentAdapter);

    }

    @Override
    public void initData() {
        getData();
    }

    public void getData(){
        // The fixed "1" argument and the limit of 15 are sent along with merchant_id and mPage.
        homeProvider.storeCommentList(STORE_LIST, URLs.STORE_COMMENT_LIST, merchant_id,"1",mPage,mLimit);
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the adapter and goes back to page 1 before fetching.
                mPage = 1;
                storeCommentAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                mPage++;
                initData();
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
        if (action.equals(STORE_LIST)) {
            FocusShopBean bean = (FocusShopBean)result;
            // The pull and load indicator is stopped for every reply, whether or not it succeeded.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            if("1111".equals(bean.getCode())){
                mLastpage = bean.getData().getLast_page();
                // Page 1 replaces the list. A page past the last, such as page 4 when last_page is
                // 3, is dropped: mPage goes back to 3 and a no-more-data toast is shown without
                // touching the list or the empty view.
                if (mPage <= 1) {
                    if (storeCommentAdapter != null) {
                        storeCommentAdapter.clearData();
                    }
                } else if (mPage > mLastpage) {
                    mPage = mLastpage;
                    mOrderRecyclerView.setPullLoadMoreCompleted();
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                    return;
                }
                storeCommentAdapter.setData(bean.getData().getData());
                tv_title.setText("评价列表 (" + bean.getData().getTotal()+ ")");
            }
            // The empty view shows whenever the adapter has no items, including after a failed
            // first page.
            if (storeCommentAdapter != null && storeCommentAdapter.getItemCount() > 0) {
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
        // Coming back to the screen restarts at page 1, and the page-1 reply clears the adapter
        // before setData.
        mPage = 1;
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

}
