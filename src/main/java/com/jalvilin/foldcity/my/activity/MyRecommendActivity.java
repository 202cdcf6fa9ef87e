/*
 * Shows a paged recommendation list with direct, indirect and total counts above it, and a
 * right-hand title button that shows the user's own recommender. initView creates the provider and
 * adapter and registers with EventBus, and onDestroy unregisters. initData requests page mPage of
 * mLimit rows tagged MYRECOMMEND. handleActionSuccess stores the reply, fills the counts and loads
 * the rows into the adapter, stopping at the last page. The right-button tap reads the stored
 * reply, and an EventBean with name 1 starts the list again from page 1.
 */
package com.jalvilin.foldcity.my.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.MyRecommendAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.EventBean;
import com.jalvilin.foldcity.bean.MyRecommendBean;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.pop.PopHaveSuperior;
import com.jalvilin.foldcity.widget.pop.PopNotHaveSuperior;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyRecommendActivity extends BaseActivity {
    /**
     * Latest reply, kept so the right-button tap can read the recommender fields; stays null until
     * the first reply.
     */
    private MyRecommendBean recommendBean;
    private MyRecommendAdapter recommendAdapter;
    /**
     * Page counted from 1; reset to 1 by refresh and by the reload event, raised by load-more.
     */
    private int mPage = 1;
    private int mLastpage = 0;
    private int mLimit = 15;
    private UserProvider userProvider;
    /**
     * Tag that identifies this screen's replies.
     */
    private String MYRECOMMEND = "my_recommend";
    /**
     * Popups are built anew on each tap; these fields hold the most recent one.
     */
    private PopHaveSuperior superior;
    private PopNotHaveSuperior notHaveSuperior;
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.xrv_my_recommend)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;
    @BindView(R.id.texView_total_number)
    TextView tv_total;
    @BindView(R.id.textView_direct_number)
    TextView tv_direct;
    @BindView(R.id.textView_indirect_number)
    TextView tv_indirect;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.我的推荐));
        tv_right.setText(getResources().getString(R.string.我的推荐人));
        tv_right.setTextColor(getResources().getColor(R.color.text_6e6e6e));
        userProvider = new UserProvider(mContext, this);
        if (recommendAdapter == null)
            recommendAdapter = new MyRecommendAdapter(mContext);
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(recommendAdapter);
        // Registered here and unregistered in onDestroy, so events arrive from initView until the
        // activity is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Reads mPage when called, so callers set the page before calling.
        userProvider.myRecommendList(MYRECOMMEND, URLs.MY_RECOMMEND, mPage, mLimit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_recommend;
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener(){
            @Override
            public void onRefresh() {
                // Resetting the page and clearing the adapter empties the list at once; the reply
                // then takes the page-1 branch.
                mPage = 1;
                recommendAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; a reply beyond the last page lowers it again.
                mPage = mPage + 1;
                initData();
            }
        });
    }

    @OnClick({R.id.iv_left,R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // recommendBean is assigned only in handleActionSuccess; before that, or after a
                // reply without data, the tap does nothing. A parent_status of "1" shows the
                // recommender's avatar, nickname and add time; any other value shows the
                // no-recommender popup.
                if (recommendBean == null || recommendBean.getData() == null) {
                    break;
                }
                if(recommendBean.getData().getParent_status().equals("1")){
                    superior = new PopHaveSuperior(mContext, recommendBean.getData().getParent_avatar(),
                            recommendBean.getData().getParent_nick_name(),
                            recommendBean.getData().getAdd_parent_time());
                    // Both popups are centred over the window, anchored on the title view.
                    superior.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                }else{
                    notHaveSuperior = new PopNotHaveSuperior(mContext);
                    notHaveSuperior.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(MYRECOMMEND)) {
            // Stored before the code check, so even a refused reply becomes what the right-button
            // tap reads.
            recommendBean = (MyRecommendBean) result;
            // Ends the loading indicator whatever the reply.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            if ("1111".equals(recommendBean.getCode())) {
                // The counts are set before the page check, so they update even when load-more has
                // gone past the last page.
                tv_total.setText(String.valueOf(recommendBean.getData().getDirect_drive()+recommendBean.getData().getIndirect_drive()));
                tv_direct.setText(String.valueOf(recommendBean.getData().getDirect_drive()));
                tv_indirect.setText(String.valueOf(recommendBean.getData().getIndirect_drive()));
                // last_page comes from the nested list object, not from the data object itself.
                mLastpage = recommendBean.getData().getList().getLast_page();
                if (mPage <= 1) {
                    if (recommendAdapter != null)
                        recommendAdapter.clearData();
                } else {
                    // Example: last_page is 4 and mPage has been raised to 5; mPage returns to 4,
                    // the no-more-data toast shows, and the return leaves the rows and their
                    // visibility untouched.
                    if (mPage > mLastpage) {
                        mPage = mLastpage;
                        mOrderRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                        return;
                    }
                }
                recommendAdapter.setData(recommendBean.getData().getList().getData());
            }
            // The list is shown when the adapter has rows, otherwise the no-data layout.
            if (recommendAdapter != null && recommendAdapter.getItemCount() > 0) {
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                ly_no_date.setVisibility(View.GONE);
            } else {
                mOrderRecyclerView.setVisibility(View.GONE);
                ly_no_date.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventBean bean) {
        // Only events whose name is 1 trigger a reload. The reload starts again from page 1,
        // whose reply replaces the rows.
        if(bean.getName() == 1) {
            mPage = 1;
            initData();
        }
    }

}
