/*
 * Shows a paged list of shops fetched from URLs.YESTERDAY_RANKING in a pull-to-refresh list, and
 * offers a share board that links to a web page. initView reads the title, city and coordinates
 * from the launching intent and sets up the list and adapter. initData asks HomeProvider for page
 * mPage under the YESTERDAY_RANKING tag, and the reply comes back through handleActionSuccess.
 * That method passes the page to the adapter, rolls mPage back when it has gone past the last
 * page, and switches between the list and the no-data view. Refresh and load-more both change
 * mPage and then call initData again.
 */
package com.jalvilin.foldcity.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.HomeItemAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class YesterdayRankingActivity extends BaseActivity {

    /**
     * Hidden in initView; its click only shows a toast.
     */
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Filled from intent extras in initView; Lat is read from the extra keyed "Lag".
     */
    private String title, city, newCity, Lng, Lat;

    @BindView(R.id.tv_middle)
    TextView tv_title;

    @BindView(R.id.xrv_my_comment)
    PullLoadMoreRecyclerView mOrderRecyclerView;

    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;

    /**
     * mPage is the 1-based page to request next; mLastpage is the last page reported by the most
     * recent successful response.
     */
    private int mPage = 1, mLastpage = 0;
    /**
     * Page size sent with every request.
     */
    private int mLimit = 15;

    private HomeProvider homeProvider;
    private HomeItemAdapter homeItemAdapter;

    /**
     * Action tag passed to arrangedList and compared in handleActionSuccess to pick out this
     * request's response.
     */
    private String YESTERDAY_RANKING = "yesterday_ranking";

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_item;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        newCity = intent.getStringExtra("newCity");
        city = intent.getStringExtra("city");
        Lng = intent.getStringExtra("Lng");
        Lat = intent.getStringExtra("Lag");

        tv_title.setText(title);
        iv_right.setVisibility(View.GONE);
        iv_right.setImageResource(R.mipmap.icon_sousuo);
        homeProvider = new HomeProvider(mContext, this);
        // Creates the adapter only once, so a repeated initView keeps the items already loaded.
        if (homeItemAdapter == null)
            homeItemAdapter = new HomeItemAdapter(mContext);
        // Shows the refresh indicator before the first load; handleActionSuccess ends it with
        // setPullLoadMoreCompleted.
        mOrderRecyclerView.setRefreshing(true);
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(homeItemAdapter);
    }

    @Override
    public void initData() {
        // A null or empty newCity is sent as an empty string rather than null.
        if (TextUtils.isEmpty(newCity))
            homeProvider.arrangedList(YESTERDAY_RANKING, URLs.YESTERDAY_RANKING, Lng, Lat, mPage, mLimit, "");
        else
            homeProvider.arrangedList(YESTERDAY_RANKING, URLs.YESTERDAY_RANKING, Lng, Lat, mPage, mLimit, newCity);
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page 1 and empties the adapter before requesting, so old and
                // new results are not mixed.
                mPage = 1;
                homeItemAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if it passes the last page,
                // handleActionSuccess moves it back.
                mPage++;
                initData();
            }
        });
        homeItemAdapter.setOnItemClickListener(new HomeItemAdapter.OnItemClickListener() {
            @Override
            public void onReplyClick(int position, FocusShopBean.DataBeanX.DataBean dataBean) {
                Bundle bundle = new Bundle();
                // The merchant id is passed to ShopInformationActivity as a string under
                // "merchant_id".
                bundle.putString("merchant_id", String.valueOf(dataBean.getMerchant_id()));
                IntentUtils.JumpTo(mContext, ShopInformationActivity.class, bundle);
            }
        });
    }

    /**
     * Handles the three ids that the view binding wires to this method.
     */
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.textView_want_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                ToastUtil.showMessage(mContext, "搜索");
                break;
            case R.id.textView_want_recommend:
                // The share link carries the cached "vip_code" value as its vipcode query
                // parameter.
                String url = URLConfig.getBaseUrl() + "/web/dkelog/wxshare.html?vipcode="
                        + BaseApplication.getACache().getAsString("vip_code");
                UMWeb web = new UMWeb(url);
                web.setTitle("全场景的本地化O2O生活服务平台");
                web.setDescription("欢迎使用【折叠城市】APP，下载折叠城市，全场景的本地化生活、消费、社交信息随时掌握～");
                web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
                // Offers only the WeChat moments and WeChat chat targets; results are reported to
                // shareListener.
                ShareAction shareAction = new ShareAction(this)
                        .withText("hello")
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener);
                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("—分享给好友—");
                config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
                config.setTitleTextColor(getResources().getColor(R.color.black));
                shareAction.open(config);
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object object) {
        // The base class handles the action first; this override then reacts only to its own tag.
        super.handleActionSuccess(action, object);
        if (action.equals(YESTERDAY_RANKING)) {
            FocusShopBean obj = (FocusShopBean) object;
            // Ends the refresh or load-more indicator whatever code the response carries.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            // Data is applied only when the code is "1111"; any other code leaves the adapter
            // unchanged but still updates which view is visible.
            if ("1111".equals(obj.getCode())) {
                mLastpage = obj.getData().getLast_page();
                // A page-1 response clears the adapter first, so a refresh replaces the list
                // instead of adding to it.
                if (mPage <= 1) {
                    if (homeItemAdapter != null)
                        homeItemAdapter.clearData();
                } else {
                    // Example: with a last page of 3, load-more raises mPage to 4, so it is reset
                    // to 3, a toast is shown and the method returns early, which also skips the
                    // visibility update.
                    if (mPage > mLastpage) {
                        mPage = mLastpage;
                        mOrderRecyclerView.setPullLoadMoreCompleted();
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                        return;
                    }
                }
                homeItemAdapter.setData(obj.getData().getData());
            }
            // The no-data view is shown whenever the adapter is empty, including after a failed
            // first load.
            if (homeItemAdapter != null && homeItemAdapter.getItemCount() > 0) {
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                ly_no_date.setVisibility(View.GONE);
            } else {
                mOrderRecyclerView.setVisibility(View.GONE);
                ly_no_date.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reports share success, error or cancel with a toast; the start of a share does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showMessage(mContext, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showMessage(mContext, "失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showMessage(mContext, "取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
}
