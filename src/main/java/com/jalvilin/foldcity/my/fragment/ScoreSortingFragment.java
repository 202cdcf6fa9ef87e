/*
 * Shows a paged list of store comments in a pull-to-refresh list, requesting them through
 * HomeProvider with the sort argument "2". initView must run before initData and initListener,
 * because it creates the provider and adapter they use. initData requests page mPage, and the
 * result returns through handleActionSuccess under STORE_LIST. There the rows go to the adapter,
 * and either the list or the empty-state layout is shown.
 */
package com.jalvilin.foldcity.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.CommentManagementAdapter;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.BaseFragment;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.my.activity.ComplaintActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * 评论管理
 */
public class ScoreSortingFragment extends BaseFragment {
    private Context mContext;
    private HomeProvider homeProvider;

    @BindView(R.id.xrv_earning_list)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_noDate;
    private CommentManagementAdapter commentManagementAdapter;

    //刷新
    private int mPage = 1;
    /**
     * mPage is the page being requested, starting at 1. mLastpage is the last page reported by the
     * latest successful response and is 0 until one arrives. mLimit is the page size sent with
     * each request.
     */
    private int mLastpage = 0;
    private int mLimit = 15;
    /**
     * Action tag sent with each request. It is matched in handleActionSuccess to recognise this
     * fragment's comment-list response.
     */
    private String STORE_LIST = "store_list";

    @Override
    public void initView() {
        mContext = getActivity();
        homeProvider = new HomeProvider(mContext, this);
        // The adapter is created only once, so running initView again reattaches the same adapter
        // and its rows.
        if (commentManagementAdapter == null) {
            commentManagementAdapter = new CommentManagementAdapter(mContext);
        }
        // Shows the indicator at once. setPullLoadMoreCompleted turns it off when a STORE_LIST
        // response arrives.
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(commentManagementAdapter);
    }

    @Override
    public void initData() {
        // The mall id is read from the app cache under "mall_id". mPage and mLimit select which
        // 15-row slice is fetched.
        homeProvider.storeCommentList(STORE_LIST, URLs.STORE_COMMENT_LIST, BaseApplication.getACache().getAsString("mall_id"),"2",mPage, mLimit);
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh empties the adapter immediately, before the new first page arrives.
                mPage = 1;
                commentManagementAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If it goes past the last page,
                // handleActionSuccess steps it back.
                mPage++;
                initData();
            }
        });

        commentManagementAdapter.setOnItemClickListener(new CommentManagementAdapter.OnItemClickListener() {
            @Override
            public void onReplyClick(int position, FocusShopBean.DataBeanX.DataBean data) {
                ToastUtil.showMessage(mContext, "回复");
            }

            @Override
            public void onComplaintClick(int position, FocusShopBean.DataBeanX.DataBean data, int groupPosition, int childPosition) {
                // The complaint screen opens, with the comment id under "commentId", only when
                // is_suggestion is 0. Any other value makes the tap do nothing.
                if (data.getIs_suggestion()==0){
                    Bundle bundle = new Bundle();
                    bundle.putString("commentId", data.getComment_id());
                    IntentUtils.JumpTo(mContext, ComplaintActivity.class, bundle);

                }
            }
        });
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(STORE_LIST)) {
            FocusShopBean bean = (FocusShopBean) result;
            // The indicator stops for every STORE_LIST response, whatever its code.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            if ("1111".equals(bean.getCode())) {
                mLastpage = bean.getData().getLast_page();
                if (mPage <= 1) {
                    if (commentManagementAdapter != null) {
                        commentManagementAdapter.clearData();
                    }
                } else {
                    // Example: with last_page 3, a load-more for page 4 resets mPage to 3, shows
                    // the no-more-data toast, and returns before the adapter and visibility
                    // updates.
                    if (mPage > mLastpage) {
                        mPage = mLastpage;
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                        return;
                    }
                }
                commentManagementAdapter.setData(bean.getData().getData());

            }
            // This also runs when the code is not "1111", so a failed first load with no rows
            // shows the empty-state layout.
            if (commentManagementAdapter != null && commentManagementAdapter.getItemCount() > 0) {
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                ly_noDate.setVisibility(View.GONE);
            } else {
                mOrderRecyclerView.setVisibility(View.GONE);
                ly_noDate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }
}
