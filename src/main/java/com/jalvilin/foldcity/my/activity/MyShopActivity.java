package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

/**
 * Description : 商家管理页面
 */
public class MyShopActivity extends BaseActivity {
    @BindView(R.id.textView_shop_total)
    TextView tv_shop_total;
    @BindView(R.id.textView_today_collection_yuan)
    TextView tv_yuan;
    @BindView(R.id.textView_today_collection_dke)
    TextView tv_dke;
    @BindView(R.id.textView_today_total)
    TextView tv_today_total;
    @BindView(R.id.textView_total_trading)
    TextView tv_trading;
    @BindView(R.id.textView_total_client)
    TextView tv_client;
    @BindView(R.id.textView_lingzhu)
    TextView tv_lingzhu;

    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private HomeProvider homeProvider;
    private String mMallId;
    /**
     * Action key shared by the request in initData and the match in handleActionSuccess; both must
     * use this same value.
     */
    private String SHOP_INFORMATION = "shop_information";
    private LoginBeanRes bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.商家管理));
        tv_right.setText(getResources().getString(R.string.收入统计));

        // mMallId comes from the "MallId" extra. If the caller omits it, it is null, and it is
        // passed on to the request and to the child pages as-is.
        homeProvider = new HomeProvider(mContext, this);

        // 获取上页面传值
        mMallId = getIntent().getStringExtra("MallId");
    }

    /**
     * Also runs from onResume, so the figures reload after returning from withdrawal or other
     * child pages.
     */
    @Override
    public void initData() {
        // 商家数据请求
        homeProvider.shopInformatiom(SHOP_INFORMATION, URLs.SHOP_INFORMATION, mMallId);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.linearLayout_withdrawal, R.id.ll_management, R.id.ll_zxing,
            R.id.ll_material, R.id.ll_service, R.id.ll_comments, R.id.linearLayout_order, R.id.linearLayout_my_shop_title})
    public void onClick(View view) {
        switch (view.getId()) {
            //提现
            case R.id.linearLayout_withdrawal:
                // Does nothing until a shop-information response has arrived. The withdraw page
                // gets the income rounded by DateUtil.round.
                if (bean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("withdraw",DateUtil.round(bean.getData().getIncome_value()));
                IntentUtils.JumpTo(mContext, MyShopWithdrawActivity.class, bundle);
                break;
            //新建门店
            case R.id.ll_management:
                Bundle bundle1 = new Bundle();
                bundle1.putString("MallId",mMallId);
                IntentUtils.JumpTo(mContext, CreateNewStoresActivity.class,bundle1);
                break;
            //二维码收款
            case R.id.ll_zxing:
                // Also reads bean, so it does nothing before a shop-information response.
                if (bean == null) {
                    break;
                }
                // 跳转商家收款二维码页面
                Bundle bundle2 = new Bundle();
                bundle2.putString("MallId",mMallId);
                bundle2.putString("name",bean.getData().getMerchant_name());
                IntentUtils.JumpTo(mContext,MyShopQRCodeActivity.class,bundle2);
                break;
            //物料申请
            case R.id.ll_material:
                Bundle bundle3 = new Bundle();
                bundle3.putString("MallId",mMallId);
                IntentUtils.JumpTo(mContext, MyShopMaterialApplyActivity.class,bundle3);
                break;
            //客服电话
            case R.id.ll_service:
                // 查看电话卡是否存在
                if (!DateUtil.hasSimCard(mContext)) {
                    ToastUtil.showMessage(mContext, "请插入SIM卡");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in. No call is placed,
                // so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + "4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            //评论管理
            case R.id.ll_comments:
                IntentUtils.JumpTo(mContext, MyShopCommentManagementActivity.class);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Bundle bundle4 = new Bundle();
                // WebActivity takes the mall id under the "urls" key and the page title under
                // "AmountPublic".
                bundle4.putString("AmountPublic","收入统计");
                bundle4.putString("urls", mMallId);
                IntentUtils.JumpTo(mContext, WebActivity.class, bundle4);
                break;
            // 收入记录
            case R.id.linearLayout_order:
                Bundle bundleOrder = new Bundle();
                bundleOrder.putString("MallId",mMallId);
                // MyShopPaymentRecordActivity serves more than one list; the "type" extra tells it
                // which one to show.
                bundleOrder.putString("type","收入明细");
                IntentUtils.JumpTo(mContext, MyShopPaymentRecordActivity.class,bundleOrder);
                break;
            // 打款记录
            case R.id.linearLayout_payment_records:
                if (bean == null) {
                    break;
                }
                Bundle bundlePayment = new Bundle();
                bundlePayment.putString("withdraw",DateUtil.round(bean.getData().getIncome_value()));
                IntentUtils.JumpTo(mContext, MyShopWithdrawActivity.class, bundlePayment);
                break;
            case R.id.linearLayout_my_shop_title:
                Bundle bundle5 = new Bundle();
                bundle5.putString("MallId",mMallId);
                bundle5.putString("type","收款记录");
                IntentUtils.JumpTo(mContext, MyShopPaymentRecordActivity.class,bundle5);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object response) {
        // The base class handles the response first; this method then applies the page-specific
        // part.
        super.handleActionSuccess(action, response);
        //商家数据
        if (action.equals(SHOP_INFORMATION)) {
            bean = (LoginBeanRes) response;
            // Only code "1111" fills the views. Any other code shows the server message and leaves
            // the earlier figures on screen.
            if (bean.getCode().equals("1111")) {
                // Shows the label with the order count, e.g. 12 orders gives "总收款 (12笔)".
                tv_shop_total.setText(getResources().getString(R.string.总收款)+" (" + bean.getData().getOrder_count() + "笔)");
                tv_yuan.setText(DateUtil.roundWallet(bean.getData().getIncome_value()));
                tv_dke.setText(DateUtil.round(bean.getData().getDke()));
                tv_today_total.setText(getResources().getString(R.string.今日收款)+" (" + bean.getData().getOrder_today_count() + "笔)");
                tv_trading.setText(DateUtil.roundWallet(bean.getData().getEarning_today()) + " (元)");
                tv_client.setText(bean.getData().getDke_today() + " (DKE)");
                // A null or empty leader shows "无" instead of a blank.
                if (TextUtils.isEmpty(bean.getData().getLeader_root())){
                    tv_lingzhu.setText("无");
                }else {
                    tv_lingzhu.setText(bean.getData().getLeader_root());
                }
                //商家替换logo
                BaseApplication.getACache().put("shop_logo", URLConfig.getBaseUrl()+bean.getData().getMall_log());
            } else
                ToastUtil.showMessage(mContext, bean.getMessage());
        }
    }

    @Override
    protected void onResume() {
        // Reloads the shop figures every time the page comes back to the foreground.
        super.onResume();
        // 刷新数据
        initData();
    }
}
