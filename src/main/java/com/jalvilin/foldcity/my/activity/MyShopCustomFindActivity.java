/*
 * Lets a shop owner pick a start and end date, then lists the matching payment records page by
 * page with a record count and a money total. Clicks reach onViewClicked, which opens date pickers
 * or, once both dates are set, asks HomeProvider.customFind for page 1. Pull-to-refresh and
 * load-more in initListener ask for page 1 or for the next page. Every request carries the same
 * action key, so each answer comes back through handleActionSuccess, which fills the adapter and
 * records the last page. All three paths share mPage and mLastpage, and these decide whether a
 * page is added to the rows or replaces them.
 */
package com.jalvilin.foldcity.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.CustomFindAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.MyShopCustomFindBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.ToastUtil;

import org.feezu.liuli.timeselector.TimeSelector;

public class MyShopCustomFindActivity extends BaseActivity {

    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.btn_search)
    TextView bt_search;
    @BindView(R.id.act_my_order_recycler_view)
    XRecyclerView mOrderRecyclerView;
    @BindView(R.id.textView_get_money)
    TextView tv_money;
    @BindView(R.id.textView_money_total)
    TextView tv_total;
    @BindView(R.id.linearLayout_all)
    LinearLayout ly_all;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no;

    /**
     * Replaced by a new picker on each tap of a date row; only the latest one is kept.
     */
    private TimeSelector timeSelector;
    private HomeProvider homeProvider;
    private CustomFindAdapter customFindAdapter;
    /**
     * mPage is the page last requested and starts at 1. mLastpage stays 0 until a successful
     * answer sets it, and mLimit is the page size sent with every request.
     */
    private int mPage = 1;
    private int mLastpage = 0;
    private int mLimit = 15;

    /**
     * Action key passed to customFind and matched in handleActionSuccess to pick out this screen's
     * answers.
     */
    private String PAYMENTRECORD = "payment_record";

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.自定义查询));
        homeProvider = new HomeProvider(this, this);
        // The null check keeps an existing adapter and its rows if initView runs again.
        if (null == customFindAdapter) {
            customFindAdapter = new CustomFindAdapter(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mOrderRecyclerView.setLayoutManager(layoutManager);
        mOrderRecyclerView.setAdapter(customFindAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        mOrderRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the adapter at once, before the answer arrives, then asks for
                // page 1 with the dates currently shown in the two text views.
                mPage=1;
                customFindAdapter.clearData();
                // The mall id is read from the app cache on each call, so every request uses
                // whatever is stored at that moment.
                homeProvider.customFind(PAYMENTRECORD, URLs.CUSTOMFIND, BaseApplication.getACache().getAsString("mall_id"), tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim(), String.valueOf(mPage), String.valueOf(mLimit));
            }

            @Override
            public void onLoadMore() {
                // mPage is raised first and then compared with the last page from the latest
                // answer. For example, with mLastpage 3 and page 3 shown, the pull gives 4, which
                // is set back to 3, and only the no-more toast appears.
                mPage++;
                if (mPage > mLastpage) {
                    mPage = mLastpage;
                    mOrderRecyclerView.loadMoreComplete();
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.没有更多数据));
                } else {
                    homeProvider.customFind(PAYMENTRECORD, URLs.CUSTOMFIND, BaseApplication.getACache().getAsString("mall_id"), tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim(), String.valueOf(mPage), String.valueOf(mLimit));

                }
            }
        });
    }


    @OnClick({R.id.iv_left, R.id.rl_start_time, R.id.rl_end_time, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_start_time:
                // The picker offers only dates within a fixed range. The chosen time string is
                // reformatted by DateUtil.strToDate2 before it fills the start field, and that
                // text is what later requests send.
                timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tv_start_time.setText(DateUtil.strToDate2(time));
                    }
                }, "2018-1-1 00:00", "2070-12-29 23:59");
                timeSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
                timeSelector.show();
                break;

            case R.id.rl_end_time:
                timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tv_end_time.setText(DateUtil.strToDate2(time));
                    }
                }, "2018-1-1 00:00", "2070-12-29 23:59");
                timeSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
                timeSelector.show();
                break;

            case R.id.btn_search:
                // Both checks read the untrimmed text, and a request goes out only when each field
                // has some text.
                if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                    ToastUtil.showMessage(mContext, "请输入开始时间");
                    return;
                }

                if (TextUtils.isEmpty(tv_end_time.getText().toString())) {
                    ToastUtil.showMessage(mContext, "请输入结束时间");
                    return;
                }
                // A search starts again at page 1, so its answer replaces the rows.
                mPage = 1;
                homeProvider.customFind(PAYMENTRECORD, URLs.CUSTOMFIND, BaseApplication.getACache().getAsString("mall_id"), tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim(), String.valueOf(mPage), String.valueOf(mLimit));
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        // The base class handles the answer first, then this screen checks whether the action is
        // its own.
        super.handleActionSuccess(action, result);
        if (PAYMENTRECORD.equals(action)) {
            MyShopCustomFindBean myShopCustomFindBean = (MyShopCustomFindBean) result;
            // "1111" marks success. Any other code closes the indicators, steps a load-more back
            // to the page shown and shows the server's message.
            if ("1111".equals(myShopCustomFindBean.getCode())) {
                mOrderRecyclerView.refreshComplete();
                mOrderRecyclerView.loadMoreComplete();
                // The rows sit three levels down in the bean, and the last_page stored here caps
                // later load-more pulls.
                mLastpage = myShopCustomFindBean.getData().getData().getLast_page();

                // An empty page hides the results block and shows the no-data block, but setData
                // below still runs with the empty list.
                if (myShopCustomFindBean.getData().getData().getData().size() > 0) {
                    ly_all.setVisibility(View.VISIBLE);
                    ly_no.setVisibility(View.GONE);
                } else {
                    ly_all.setVisibility(View.GONE);
                    ly_no.setVisibility(View.VISIBLE);
                }

                // Only a page-1 answer (search or refresh) clears the adapter before setData; for
                // higher pages the rows already shown stay in place.
                if (mPage == 1 && null != customFindAdapter) {
                    customFindAdapter.clearData();
                }

                customFindAdapter.setData(myShopCustomFindBean.getData().getData().getData());
                // Count and sum come from the outer data level, not from the page, and the sum is
                // formatted by DateUtil.round.
                tv_money.setText(""+myShopCustomFindBean.getData().getCount());
                tv_total.setText(DateUtil.round(myShopCustomFindBean.getData().getSum_money()));
            } else {
                mOrderRecyclerView.refreshComplete();
                mOrderRecyclerView.loadMoreComplete();
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.showMessage(mContext, myShopCustomFindBean.getMessage());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_find;
    }
}
