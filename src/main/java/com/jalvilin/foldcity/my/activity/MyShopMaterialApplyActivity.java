/*
 * Shows shop materials in a two-column grid loaded page by page from HomeProvider.getNewGoodsHome.
 * initData sends the request for the current mPage. Refresh resets to page 1 and load-more moves
 * ahead one page, and both go through initData. handleActionSuccess receives each answer, records
 * the last page and fills the adapter. The back arrow closes the screen.
 */
package com.jalvilin.foldcity.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.ShopMaterialAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.ShopGoodsHomeBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class MyShopMaterialApplyActivity extends BaseActivity {

    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.xrv_shop_materials)
    PullLoadMoreRecyclerView xrvShop;
    @BindView(R.id.shop_no_data)
    LinearLayout ly_no_data;

    private HomeProvider homeProvider;
    private ShopMaterialAdapter shopMaterialAdapter;
    private int mPage = 1;      //当前页码
    private int mLimit = 15;  //每页数
    /**
     * mLastpage is set only from a non-empty answer, so while it is 0 every load-more pull ends at
     * once.
     */
    private int mLastpage=0;  //最后一页页码

    /**
     * Action key passed with each request and matched in handleActionSuccess.
     */
    private String NEWGOODSHOME = "NewGoodsHome";

    /**
     * Holds only the rows of the most recent answer.
     */
    private List<ShopGoodsHomeBean.DataBeanX.ListBean.DataBean> goodsList;

    @Override
    public void initView() {
        tvMiddle.setText(getResources().getString(R.string.申请物料));
        tvRight.setText(getResources().getString(R.string.申请记录));

        homeProvider = new HomeProvider(mContext, this);
        if (null == shopMaterialAdapter) {
            shopMaterialAdapter = new ShopMaterialAdapter(mContext);
        }
        // Starts the refresh indicator before initData's first request; handleActionSuccess stops
        // it.
        xrvShop.setRefreshing(true);
        xrvShop.setFooterViewText(getResources().getString(R.string.加载更多));
        xrvShop.setGridLayout(2);
        xrvShop.setAdapter(shopMaterialAdapter);
    }

    @Override
    public void initData() {
        // Sends the current page and the page size of 15, plus two fixed arguments; the answer
        // arrives in handleActionSuccess under NEWGOODSHOME.
        homeProvider.getNewGoodsHome(NEWGOODSHOME, URLs.GOODS_HOME, mPage, mLimit, "6", "0");
    }

    @Override
    public void initListener() {
        xrvShop.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                // The adapter is emptied right away, before the page-1 answer arrives.
                shopMaterialAdapter.clearData();
                initData();
            }

            @Override
            public void onLoadMore() {
                // Each pull asks for the next page, up to the last page the server reported.
                if (mPage >= mLastpage) {
                    xrvShop.setPullLoadMoreCompleted();
                    return;
                }
                // For example, with mLastpage 2 and page 1 shown, a pull requests page 2, and the
                // next pull stops because 2 >= 2.
                mPage++;
                initData();
            }
        });

    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(NEWGOODSHOME)) {
            // The indicator stops before the code check, so it ends on success and on failure
            // alike.
            xrvShop.setPullLoadMoreCompleted();
            ShopGoodsHomeBean shopGoodsBean = (ShopGoodsHomeBean) result;
            if (shopGoodsBean.getCode().equals("1111")) {
                goodsList = shopGoodsBean.getData().getList().getData();
                // An empty page hides the grid even when earlier pages were shown, and leaves
                // mLastpage unchanged.
                if (goodsList.size() > 0) {
                    xrvShop.setVisibility(View.VISIBLE);
                    ly_no_data.setVisibility(View.GONE);

                    mLastpage= shopGoodsBean.getData().getList().getLast_page();

                    // Only a page-1 answer clears the adapter before setData; higher pages leave
                    // the earlier rows in place.
                    if (mPage == 1 && null != shopMaterialAdapter) {
                        shopMaterialAdapter.clearData();
                    }
                    shopMaterialAdapter.setData(goodsList);
                } else {
                    xrvShop.setVisibility(View.GONE);
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            } else {
                // On failure the grid is hidden and the server's message is shown; mPage is not
                // stepped back.
                xrvShop.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.VISIBLE);
                ToastUtil.showMessage(getApplicationContext(), String.valueOf(shopGoodsBean.getMessage()));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_apply;
    }
}
