/*
 * Shows the same paged store-comment list as ScoreSortingFragment, but sends "1" as the sort
 * argument to HomeProvider.storeCommentList. initView must come first, because it builds the
 * provider and adapter the other methods use. initData requests page mPage. Pull-to-refresh and
 * load-more change the page and request again. handleActionSuccess receives the STORE_LIST result,
 * fills the adapter, and toggles between the list and the empty-state layout.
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
public class TimeSortingFragment extends BaseFragment {
    /**
     * Activity taken in initView. It is needed by the provider, the adapter, toasts and
     * navigation.
     */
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
     * Last page number from the most recent successful response. It stays 0 until one arrives and
     * is used to cap mPage.
     */
    private int mLastpage = 0;
    private int mLimit = 15;
    /**
     * Tag that pairs a request sent by initData with its response in handleActionSuccess.
     */
    private String STORE_LIST = "store_list";

    @Override
    public void initView() {
        mContext = getActivity();
        homeProvider = new HomeProvider(mContext, this);
        // Built once, so repeated initView calls keep the existing adapter and its rows.
        if (commentManagementAdapter == null) {
            commentManagementAdapter = new CommentManagementAdapter(mContext);
        }
        // Switched off by setPullLoadMoreCompleted when the response arrives.
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(commentManagementAdapter);
    }

    @Override
    public void initData() {
        // "1" is the only argument that differs from ScoreSortingFragment's request. The mall id
        // comes from the cache under "mall_id".
        homeProvider.storeCommentList(STORE_LIST, URLs.STORE_COMMENT_LIST, BaseApplication.getACache().getAsString("mall_id"),"1",mPage, mLimit);
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Paging restarts at 1, and the old rows are cleared before the request goes out.
                mPage = 1;
                commentManagementAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // Advanced optimistically. handleActionSuccess pulls it back to mLastpage if the
                // server has no such page.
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
                // Only items whose is_suggestion is 0 open ComplaintActivity, passing the comment
                // id under "commentId".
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
            // Other actions pass only through the base class.
            if (action.equals(STORE_LIST)) {
                FocusShopBean bean = (FocusShopBean) result;
                // Stopped for any STORE_LIST response, successful or not.
                mOrderRecyclerView.setPullLoadMoreCompleted();
                if ("1111".equals(bean.getCode())) {
                    mLastpage = bean.getData().getLast_page();
                    // On page 1 the adapter is cleared before the new rows are set. Example: with
                    // last_page 2, page 3 resets mPage to 2, shows a toast, and skips the rest.
                    if (mPage <= 1) {
                        if (commentManagementAdapter != null) {
                            commentManagementAdapter.clearData();
                        }
                    } else {
                        if (mPage > mLastpage) {
                            mPage = mLastpage;
                            ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                            return;
                        }
                    }
                    commentManagementAdapter.setData(bean.getData().getData());

                }
                // Runs even when the code is not "1111", so an empty adapter always shows the
                // no-data layout.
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
