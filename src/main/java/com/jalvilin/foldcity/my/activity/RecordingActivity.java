/*
 * Shows a paged list of asset records of one kind, chosen by the "type" extra. That text is both
 * the screen title and the selector. Each request in initData asks URLs.ASSET_BREAK for page mPage
 * with mLimit rows and a type code, "3" for transfer, "1" for fill coin and "2" for extract coin.
 * The reply arrives in handleActionSuccess under ASSET_BREAKDOWN, which fills the adapter and
 * switches between the list and the empty-state layout. Pull-to-refresh restarts at page 1, and
 * load-more moves to the next page.
 */
package com.jalvilin.foldcity.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.RecordingAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.AssetBean;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class RecordingActivity extends BaseActivity{
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.xrv_my_comment)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    private RecordingAdapter breakdownAdapter;
    /**
     * Pages count from 1. mLimit is both the page size sent to the server and the threshold for
     * spotting the last page.
     */
    private int mPage = 1;
    private int mLimit = 15;
    /**
     * Tag that links a request to its reply in handleActionSuccess.
     */
    private String ASSET_BREAKDOWN = "asset_breakdown";
    private UserProvider userProvider;
    private String title;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initView() {
        // The same text picks the record kind in initData and the adapter, so it must equal one of
        // the three string resources for anything to load.
        title = getIntent().getStringExtra("type");
        tv_title.setText(title+"记录");
        userProvider = new UserProvider(mContext, this);
        // The adapter is created only once and keeps its rows across refreshes, unless they are
        // cleared explicitly.
        if (breakdownAdapter == null) {
            breakdownAdapter = new RecordingAdapter(mContext,title);
        }

        // Shows the refreshing state before the first reply; setPullLoadMoreCompleted in
        // handleActionSuccess ends it.
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();

        mOrderRecyclerView.setAdapter(breakdownAdapter);

    }

    @Override
    public void initData() {
        // The title is compared with localized string resources. If it matches none of them, no
        // request is sent.
        if (title.equals(getResources().getString(R.string.transfer))) {
            userProvider.assetType(ASSET_BREAKDOWN, URLs.ASSET_BREAK, "3", mPage, mLimit);
        }else if (title.equals(getResources().getString(R.string.fill_coin))){
            userProvider.assetType(ASSET_BREAKDOWN, URLs.ASSET_BREAK, "1", mPage, mLimit);
        }else if (title.equals(getResources().getString(R.string.extract_coin))){
            userProvider.assetType(ASSET_BREAKDOWN, URLs.ASSET_BREAK, "2", mPage, mLimit);
        }
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 and empties the adapter before asking again, so old
                // rows never mix with new ones.
                mPage = 1;
                breakdownAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // Load-more only moves forward. For example, after two loads mPage is 3 and the
                // next request asks for page 3.
                mPage++;
                initData();
            }
        });
    }

    /**
     * Attached to the back arrow by RecordingActivity_ViewBinding.
     */
    @OnClick({R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();

                break;

            default:
                break;
        }
    }

    @Override
    public void handleActionSuccess(String actionName, Object response) {
        super.handleActionSuccess(actionName, response);
        if (actionName.equals(ASSET_BREAKDOWN)) {
            AssetBean entity = (AssetBean) response;
            // The spinner stops for every reply. Only code "1111" is handled further; for any
            // other code the list is left as it is.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            if (entity.getCode().equals("1111")) {
                // A page-1 reply starts from an empty adapter, so a refresh replaces what was
                // shown.
                if (mPage <= 1) {
                    if (breakdownAdapter != null) {
                        breakdownAdapter.clearData();
                    }
                } else {
                    // A later page with fewer rows than mLimit is the last one: its rows
                    // are still added, with a toast that there are no more.
                    if (entity.getData().size() < mLimit) {
                        mOrderRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                    }

                }

                // The page's rows go to the adapter whether or not this was the last page.
                breakdownAdapter.setData(entity.getData());

                // The list shows only when the adapter has rows. For example, a page-1 reply with
                // 0 rows hides the list and shows ly_no_date.
                if (breakdownAdapter != null  && breakdownAdapter.getItemCount() > 0) {
                    mOrderRecyclerView.setVisibility(View.VISIBLE);
                    ly_no_date.setVisibility(View.GONE);
                } else {
                    mOrderRecyclerView.setVisibility(View.GONE);
                    ly_no_date.setVisibility(View.VISIBLE);
                }


            }
        }
    }

}
