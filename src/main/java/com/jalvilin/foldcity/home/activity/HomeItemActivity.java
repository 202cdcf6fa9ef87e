/*
 * Shows one category's merchant list, 15 rows per page, with four sort tabs and a share button.
 * initView reads the title and cate_id extras and attaches the adapter. initData sends a HOME_LIST
 * request through HomeProvider for the current mPage and sort, and handleActionSuccess takes the
 * result, fills the adapter and switches between the list and the empty view. Pull-to-refresh,
 * load-more and the sort tabs all change mPage or sort and then call initData, so every request
 * shares those two fields. Tapping a row opens ShopInformationActivity for that merchant.
 */
package com.jalvilin.foldcity.home.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class HomeItemActivity extends BaseActivity {

    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.linearLayout_item_type)
    LinearLayout ly_type;
    @BindView(R.id.view_line_item)
    View view_line;
    @BindView(R.id.xrv_my_comment)
    PullLoadMoreRecyclerView mOrderRecyclerView;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_date;//无数据展示图
    @BindView(R.id.textView_zhineng)
    TextView tv_zhineng;//智能排
    @BindView(R.id.textView_juli)
    TextView tv_juli;//距离
    @BindView(R.id.textView_renqi)
    TextView tv_renqi;//人气
    @BindView(R.id.textView_fanli)
    TextView tv_fanli;//返利

    /**
     * The page the next request asks for. It starts at 1, refresh and every tab set it back to 1,
     * and load-more raises it before sending.
     */
    private int mPage = 1;//页数
    /**
     * Taken from last_page in each successful response; handleActionSuccess compares mPage with it
     * to tell when paging has gone past the end.
     */
    private int mLastpage = 0;//最后一页
    private int mLimit = 15;//页码请求数
    private String title;//标题
    private String cate_id;//cate_id
    /**
     * Sent as the last argument of every list request; the tab buttons set it to a value from "0"
     * to "3".
     */
    private String sort = "0";//排序
    private HomeItemAdapter homeItemAdapter;//适配器
    private HomeProvider homeProvider;
    /**
     * Action tag sent with each list request and matched in handleActionSuccess to pick out that
     * request's result.
     */
    private String HOME_LIST = "home_list";

    /**
     * Share outcome callbacks: success, failure (with the throwable's message) and cancel each
     * show a toast, and the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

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
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_item;
    }

    @Override
    public void initView() {

        // Either extra may be absent, leaving title or cate_id null; cate_id goes unchanged into
        // every list request.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        cate_id = intent.getStringExtra("cate_id");
        tv_title.setText(title);
        homeProvider = new HomeProvider(mContext, this);
        // The adapter must exist before initListener runs, because that method registers listeners
        // on it without a null check.
        if (homeItemAdapter == null) {
            homeItemAdapter = new HomeItemAdapter(mContext);
        }
        // Shows the refresh indicator for the first load; handleActionSuccess ends it with
        // setPullLoadMoreCompleted.
        mOrderRecyclerView.setRefreshing(true);//刷新
        mOrderRecyclerView.setFooterViewText(getResources().getString(R.string.加载更多));
        mOrderRecyclerView.setLinearLayout();
        mOrderRecyclerView.setAdapter(homeItemAdapter);
    }

    @Override
    public void initData() {
        // Latitude and longitude come from the cache as strings. The last argument is the sort
        // code of the chosen tab ("0", 智能排, until one is tapped), so pull-to-refresh and
        // load-more keep that order.
        homeProvider.homeItemList(HOME_LIST, URLs.ITEM_HOME, BaseApplication.getACache().getAsString("lat"), BaseApplication.getACache().getAsString("lng"), "", cate_id, mPage, mLimit, sort);
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and empties the adapter before the request, so the
                // response rebuilds the list from scratch.
                mPage = 1;
                homeItemAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; if it passes the last page,
                // handleActionSuccess steps it back.
                mPage++;
                initData();
            }
        });
        homeItemAdapter.setOnItemClickListener(new HomeItemAdapter.OnItemClickListener() {
            @Override
            public void onReplyClick(int position, FocusShopBean.DataBeanX.DataBean dataBean) {
                Bundle bundle = new Bundle();
                // The merchant id is passed on as a string under the merchant_id key.
                bundle.putString("merchant_id", String.valueOf(dataBean.getMerchant_id()));
                IntentUtils.JumpTo(mContext, ShopInformationActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.textView_zhineng, R.id.textView_juli, R.id.textView_renqi, R.id.textView_fanli, R.id.textView_want_recommend})
    public void onClick(View view) {
        // Seven bound views share this handler, and the switch tells them apart by id.
        switch (view.getId()) {
            case R.id.iv_left://返回键
                finish();
                break;
            case R.id.iv_right://搜索
                ToastUtil.showMessage(mContext, "搜索");
                break;
            case R.id.textView_zhineng://智能排
                // Each tab keeps its sort code and requests page 1 through initData; the result
                // replaces the rows.
                mPage = 1;
                sort = "0";
                initData();
                tv_zhineng.setTextColor(getResources().getColor(R.color.red));
                tv_juli.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_renqi.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_fanli.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                break;
            case R.id.textView_juli://距离最短排
                mPage = 1;
                sort = "1";
                initData();
                tv_zhineng.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_juli.setTextColor(getResources().getColor(R.color.red));
                tv_renqi.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_fanli.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                break;
            case R.id.textView_renqi://人气
                mPage = 1;
                sort = "2";
                initData();
                tv_zhineng.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_juli.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_renqi.setTextColor(getResources().getColor(R.color.red));
                tv_fanli.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                break;
            case R.id.textView_fanli://返利
                mPage = 1;
                sort = "3";
                initData();
                tv_zhineng.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_juli.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_renqi.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_fanli.setTextColor(getResources().getColor(R.color.red));
                break;
            case R.id.textView_want_recommend:
                // Builds the share link from the configured base URL and the vip_code read from
                // the cache.
                String url_code = URLConfig.getBaseUrl() + "/web/dkelog/wxshare.html?vipcode=" + BaseApplication.getACache().getAsString("vip_code");
                UMWeb web = new UMWeb(url_code);
                web.setTitle("全场景的本地化O2O生活服务平台");//标题
                web.setDescription("欢迎使用【折叠城市】APP，下载折叠城市，全场景的本地化生活、消费、社交信息随时掌握～");//描述
                web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));  //缩略图
                // The share board lists only the two WEIXIN targets and reports the outcome to
                // shareListener; the config below sets the board's title and colors before it
                // opens.
                ShareAction action = new ShareAction(this).withText("hello").withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN).setCallback(shareListener);
                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("—分享给好友—");
                config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
                config.setTitleTextColor(getResources().getColor(R.color.black));
                action.open(config);
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object object) {
        super.handleActionSuccess(action, object);
        if (action.equals(HOME_LIST)) {//首页列表数据
            FocusShopBean bean = (FocusShopBean) object;
            // Stops the loading indicator for every HOME_LIST response, whatever its code.
            mOrderRecyclerView.setPullLoadMoreCompleted();
            // Only a response whose code equals "1111" changes paging or rows; with any other code
            // the current rows stay and only the visibility check below runs.
            if ("1111".equals(bean.getCode())) {
                mLastpage = bean.getData().getLast_page();
                // Example: with last_page 3 and mPage at 3, load-more raises mPage to 4. The
                // response makes 4 > 3 true, so mPage goes back to 3, the no-more-data toast
                // shows, and the method returns before setData and the visibility check. On page 1
                // (refresh or a tab), the rows are cleared before setData.
                if (mPage <= 1) {
                    if (homeItemAdapter != null) {
                        homeItemAdapter.clearData();
                    }
                } else if (mPage > mLastpage) {
                    mPage = mLastpage;
                    mOrderRecyclerView.setPullLoadMoreCompleted();
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                    return;
                }
                homeItemAdapter.setData(bean.getData().getData());
            }
            // The tab bar, divider and list show only while the adapter holds rows; otherwise all
            // three hide and ly_no_date is shown.
            if (homeItemAdapter != null && homeItemAdapter.getItemCount() > 0) {
                ly_type.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                ly_no_date.setVisibility(View.GONE);
            } else {
                ly_type.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                mOrderRecyclerView.setVisibility(View.GONE);
                ly_no_date.setVisibility(View.VISIBLE);
            }
        }
    }
}
