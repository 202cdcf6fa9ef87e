/*
 * Paging state (mPage, mLimit) and the chosen kind (type) are shared by every request, and
 * initData always sends their current values. Pull to refresh resets to page 1, and load more
 * moves to the next page. Picking a kind in the pop-up resets to page 1 as well. The reply clears
 * the list on page 1 before adding rows, so a refresh or a new kind replaces the list rather than
 * extending it.
 */
package com.jalvilin.foldcity.my.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.AssetBreakdownAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.AssetBean;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.pop.PopAssetBreakdown;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * All asset records, mLimit rows per page. Tapping the title picks one kind (type "1" fill coin,
 * "2" extract, "3" transfer, "4" expense, "5" income, "6" platform; "0" all).
 */
public class AssetBreakdownActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.xrv_my_comment)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;
    private AssetBreakdownAdapter breakdownAdapter;
    private PopAssetBreakdown popAssetBreakdown;
    private UserProvider userProvider;
    /**
     * Action tag that marks this screen's replies in handleActionSuccess.
     */
    private String ASSET_BREAKDOWN = "asset_breakdown";
    /**
     * "0" asks for every kind, so the first load shows all records.
     */
    private String type = "0";
    /**
     * Pages count from 1.
     */
    private int mPage = 1;
    private int mLimit = 15;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.资产明细));
        userProvider = new UserProvider(mContext, this);
        breakdownAdapter = new AssetBreakdownAdapter(mContext);
        // The refresh spinner shows until the first reply calls setPullLoadMoreCompleted.
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(breakdownAdapter);
    }

    @Override
    public void initData() {
        userProvider.assetType(ASSET_BREAKDOWN, URLs.ASSET_BREAK, type, mPage, mLimit);
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the chosen kind and starts again from the first page.
                mPage = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // mPage advances before the reply comes back. After an empty page, mPage stays
                // advanced, so the next load more asks for the page after it.
                mPage++;
                initData();
            }
        });
    }

    /**
     * Only back and title are bound here. The six kind ids reach this method through
     * PopAssetBreakdown, which is built with this activity as its listener.
     */
    @OnClick({R.id.iv_left, R.id.tv_middle})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                // Back and title return early so they skip the dismiss and reload below.
                return;
            case R.id.tv_middle:
                // A new pop-up is built on each tap of the title.
                popAssetBreakdown = new PopAssetBreakdown(mContext, this);
                popAssetBreakdown.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0);
                return;
            case R.id.textView_fill_coin:
                type = "1";
                break;
            case R.id.textView_extract_coin:
                type = "2";
                break;
            case R.id.textView_transfer:
                type = "3";
                break;
            case R.id.textView_expenditure:
                type = "4";
                break;
            case R.id.textView_shop_get:
                type = "5";
                break;
            case R.id.texView_platform:
                type = "6";
                break;
        }
        // A kind was picked: its name becomes the title and its first page replaces the list.
        popAssetBreakdown.dismiss();
        // Each kind view is a TextView, and its own label becomes the title.
        tv_title.setText(((TextView) view).getText());
        mPage = 1;
        initData();
    }

    @Override
    public void handleActionSuccess(String actionName, Object response) {
        super.handleActionSuccess(actionName, response);
        if (actionName.equals(ASSET_BREAKDOWN)) {
            AssetBean entity = (AssetBean) response;
            // The spinner or footer stops for every reply, failures included.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            if (!"1111".equals(entity.getCode())) {
                ToastUtil.showMessage(mContext, entity.getMessage());
                return;
            }
            // Page 1 replaces the list. For example, picking transfers after three pages of all
            // kinds sets type "3" and mPage 1, clears the list, and shows only transfer rows.
            if (mPage <= 1) {
                breakdownAdapter.clearData();
            } else if (entity.getData().isEmpty()) {
                ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                return;
            }
            breakdownAdapter.setData(entity.getData());
            // An empty result swaps the list for the no-data layout.
            boolean any = breakdownAdapter.getItemCount() > 0;
            mOrderRecyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
            ly_no_date.setVisibility(any ? View.GONE : View.VISIBLE);
        }
    }
}
