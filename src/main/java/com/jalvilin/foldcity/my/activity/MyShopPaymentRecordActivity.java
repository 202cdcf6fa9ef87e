/*
 * Shows a paged list of a mall's records fetched through HomeProvider, where pull-to-refresh
 * reloads page one and scrolling to the bottom of the outer scroll view loads the next page. The
 * mall id and a type string come from the starting Intent. initView creates homeProvider and the
 * adapter, so initData, which sends the request for mPage, needs initView to have run first. The
 * reply reaches handleActionSuccess, which flattens each record into typed ItemBean rows and
 * passes them to setData to replace or append. mPage and last_page are shared by the scroll
 * listener and the reply handler: the handler records last_page, and the listener stops paging
 * once mPage would pass it.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.PaymentRecordAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.ItemBean;
import com.jalvilin.foldcity.bean.ShopPaymentRecordBean;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.MyScrollView;
import com.jalvilin.foldcity.widget.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款记录页面
 */
public class MyShopPaymentRecordActivity extends BaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.scrollView_message)
    MyScrollView detailScroll;
    @BindView(R.id.rv_list)
    NoScrollRecyclerView xrv_list;
    @BindView(R.id.relativeLayout_no_data)
    LinearLayout ly_no_date;

    //当前页数
    private int mPage =1;
    /**
     * Page size sent with every request.
     */
    private int mLimit =15;
    private String mMallId;
    /**
     * Last page number from the server; it stays 0 until the first successful reply, so a bottom
     * scroll before then turns mPage 2 into 0 and shows the no-more-data toast.
     */
    private int last_page=0;
    /**
     * Counts scroll events that end exactly at the bottom and resets to 0 elsewhere; since it is
     * incremented before the >= 1 test, every bottom event advances a page.
     */
    private int calCount;
    private String type;
    private PaymentRecordAdapter recordAdapter;
    private HomeProvider homeProvider;
    private List<ItemBean> itemBeanList;
    private ShopPaymentRecordBean recordBean;
    /**
     * Action id sent with the request and matched in handleActionSuccess to recognise this list's
     * reply.
     */
    private String PAYMENTRECORD="payment_record" ;

    @Override
    public void initView() {
        Intent intent=getIntent();
        mMallId= intent.getStringExtra("MallId");
        type= intent.getStringExtra("type");
        // type serves both as the title and as the switch for the right-hand statistics button, so
        // the Intent must carry it; equals is called on it directly.
        tv_title.setText(type);
        if (type.equals("收款记录")){
            tv_right.setVisibility(View.VISIBLE);
        }else {
            tv_right.setVisibility(View.GONE);
        }
        tv_right.setText("收入统计");
        tv_right.setTextColor(getResources().getColor(R.color.text_6e6e6e));

        homeProvider=new HomeProvider(this,this);
        // itemBeanList has not been assigned at this point, so the adapter starts without rows and
        // receives them later through setData.
        if(recordAdapter==null) {
            recordAdapter=new PaymentRecordAdapter ( itemBeanList ,type);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_list.setLayoutManager(layoutManager);
        xrv_list.setAdapter(recordAdapter);
        // 设置下拉箭头的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    }

    @Override
    public void initData() {
        // Callers set mPage before calling; the reply comes back to handleActionSuccess under the
        // PAYMENTRECORD id.
        homeProvider.shopGetMoneyList(PAYMENTRECORD ,URLs.PAYMENTRECORD,mMallId,mPage,mLimit);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page one so that the reply replaces the list instead of
                // being appended.
                mPage=1;
                initData ();
                // The spinner stops as soon as the request is issued, not when the reply arrives.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        detailScroll.setOnScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                View contentView = detailScroll.getChildAt(0);
                // 判断是否滑到底部，并且是向下滑动，然后刷新
                if ((detailScroll.getHeight() + detailScroll.getScrollY()) == contentView.getHeight()) {
                    calCount ++;
                    if (calCount >= 1) {
                        mPage++;
                        // mPage never goes past last_page. Passing it shows the no-more-data
                        // toast instead of sending a request.
                        if (mPage >last_page){
                            mPage=last_page;
                            ToastUtil.showMessage ( mContext,getResources().getString(R.string.没有更多数据) );
                            mSwipeRefreshLayout.setRefreshing(false);
                            return;
                        }
                        initData();
                    }
                }else {
                    // Any event that is not at the bottom clears the counter.
                    calCount = 0;
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left: //关闭页面
                finish ();
                break;
            case R.id.tv_right: //收入统计
                // Opens WebActivity through IntentUtils with one AmountPublic string extra.
                Bundle bundle3 = new Bundle ();
                bundle3.putString ( "AmountPublic" ,"商家收入统计" );
                IntentUtils.JumpTo ( mContext,WebActivity.class,bundle3 );
                break;
        }
    }


    @Override
    public void handleActionSuccess(String actionId, Object object) {
        super.handleActionSuccess(actionId, object);

        if (PAYMENTRECORD.equals(actionId)){
            // The list is only touched when the code equals "1111"; any other code leaves the
            // screen as it is.
            recordBean= (ShopPaymentRecordBean) object;
            if (recordBean.getCode().equals("1111")){
                // Updated on every accepted reply so the scroll listener knows where paging stops.
                last_page=recordBean.getData().getLast_page();
                if (recordBean.getData().getData().size()>0) {
                    mSwipeRefreshLayout.setVisibility ( View.VISIBLE );
                    ly_no_date.setVisibility ( View.GONE );
                    // Each record expands into one type-1 header row, one type-2 row for its
                    // nested object, then one type-3 row per inner entry; e.g. two records with 3
                    // and 1 entries give 2 + 2 + 3 + 1 = 8 rows.
                    itemBeanList = new ArrayList<> ();
                        for (ShopPaymentRecordBean.DataBeanXXX.DataBeanXX dataBeanXX:recordBean.getData().getData()) {
                            itemBeanList.add(new ItemBean(1, dataBeanXX));
                            itemBeanList.add(new ItemBean(2, dataBeanXX.getData()));
                            for (ShopPaymentRecordBean.DataBeanXXX.DataBeanXX.DataBeanX.DataBean dataBeans : dataBeanXX.getData().getData()) {
                                itemBeanList.add(new ItemBean(3, dataBeans));
                            }
                        }
                        // Page one replaces the adapter's rows, and any later page is appended.
                        if (mPage == 1) {
                            setData(true, itemBeanList);
                        } else {
                            setData(false, itemBeanList);
                        }
                }else {
                    // An empty first page swaps the list for the no-data layout; an empty later
                    // page changes nothing.
                    if (mPage==1){
                        mSwipeRefreshLayout.setVisibility ( View.GONE );
                        ly_no_date.setVisibility ( View.VISIBLE );
                    }
                }
            }
        }
    }

    private void setData(boolean isRefresh, List data) {
        // A null list counts as size 0, so in append mode nothing is added.
        int size = data == null ? 0 : data.size();
        // Refresh mode hands data to setNewData even when it is empty.
        if (isRefresh) {
            recordAdapter.setNewData(data);
        } else {
            if (size > 0) {
                recordAdapter.addData(data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myshop_payment_record;
    }
}
