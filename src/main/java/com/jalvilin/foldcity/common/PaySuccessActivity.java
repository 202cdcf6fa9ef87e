/*
 * Payment result screen. initView takes mallId from the intent and creates HomeProvider, and
 * initData then requests the receipt under the COMMENTINFORMATION tag. initData uses the provider
 * built in initView, so it depends on initView running first. handleActionSuccess fills the views
 * from the LoginBeanRes reply and overwrites mallId with the shop's id. The share button builds
 * its URL from the same mallId field, so its target depends on whether the reply has arrived yet.
 */
package com.jalvilin.foldcity.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.GlideRoundTransform;

/**
 * Result screen after a payment. It loads the receipt of the order in the mallId extra and lets
 * the user share the page of the receipt's shop.
 */
public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.imageView_shop_icon)
    ImageView iv_shopImage;
    @BindView(R.id.textView_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.textView_pay_number)
    TextView tv_number;
    @BindView(R.id.textView_transaction_type)
    TextView tv_type;
    @BindView(R.id.textView_pay_way)
    TextView tv_way;
    @BindView(R.id.textView_payment_number)
    TextView tv_pay_number;
    @BindView(R.id.textView_back_number)
    TextView tv_back_number;
    @BindView(R.id.textView_other_number)
    TextView tv_other_number;
    private HomeProvider homeProvide;
    /**
     * The same string serves as the request tag in initData and as the filter in
     * handleActionSuccess, so both uses must stay identical.
     */
    private String COMMENTINFORMATION = "comment_information";
    private String mallId;
    private LoginBeanRes res;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        // tv_right is wired to onClick, where it closes the screen just like the back icon.
        tv_right.setText("完成");
        homeProvide = new HomeProvider(mContext, this);
        // mallId comes from the launching intent (the order's id) and is null if the extra is
        // absent. The receipt's reply replaces it with its shop's id for the share URL.
        mallId = getIntent().getStringExtra("mallId");

    }

    @Override
    public void initData() {
        homeProvide.getCommentInformation(COMMENTINFORMATION, URLs.COMMENT_INFORMATION, mallId);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.textView_share_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                finish();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.textView_share_shop:
                // The URL holds whatever mallId is at tap time. After a reply with mall_id 42 it
                // ends in "?mall_id=42". If the extra was absent and no reply has come, string
                // concatenation inserts the literal text "null".
                String url = URLConfig.getBaseUrl()+"/web/dkelog/merchant.html?mall_id="+mallId;
                //网页
                UMWeb web = new UMWeb(url);
                web.setTitle("精致生活分享给你！");//标题
                web.setDescription("折叠城市精选万千精品商家，用美好点亮璀璨生活！");//描述
                web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));//图标

                // The share board offers only WeChat Moments and WeChat chat, and shareListener
                // receives the result of the share.
                new ShareAction(this).withText("hello")
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).open(new ShareBoardConfig().setTitleText("—分享给好友—")
                        .setTitleText("—分享给好友—")
                        .setShareboardBackgroundColor(getResources().getColor(R.color.white))
                        .setTitleTextColor(getResources().getColor(R.color.black)));
                break;
        }
    }

    @Override
    public void handleActionSuccess(String tag, Object object) {
        // Replies under any other tag are ignored.
        if (COMMENTINFORMATION.equals(tag)) {
            res = (LoginBeanRes) object;
            // Only code "1111" fills the screen. Any other code shows the server's message in a
            // toast and leaves the views as they are.
            if ("1111".equals(res.getCode())){
                // An empty or null logo falls back to the launcher icon. Both images use the same
                // rounded transform with radius 180.
                if (!TextUtils.isEmpty(res.getData().getLogo())){
                    Glide.with(mContext).load(res.getData().getLogo()).transform(new GlideRoundTransform(mContext,180)).into(iv_shopImage);
                }
                else {
                    Glide.with(mContext).load(R.mipmap.ic_launcher).transform(new GlideRoundTransform(mContext,180)).into(iv_shopImage);
                }
                tv_shop_name.setText(res.getData().getName());
                // This replaces the intent's id so that later share taps point at the shop page.
                mallId = String.valueOf(res.getData().getMall_id());
                tv_number.setText(DateUtil.roundWallet(res.getData().getOrder_amount()));//交易金额
                // Only statuses "1" and "2" set the label and colour. Any other value leaves
                // tv_type showing its layout default.
                if (res.getData().getPay_status().equals("1")){
                    tv_type.setText(getResources().getString(R.string.支付失败));
                    tv_type.setTextColor(getResources().getColor(R.color.color_ad));
                }else if (res.getData().getPay_status().equals("2")){
                    tv_type.setText(getResources().getString(R.string.支付成功));
                    tv_type.setTextColor(getResources().getColor(R.color.red));
                }

                tv_way.setText(res.getData().getPay_method_desc());
                // The paid amount comes from a different field per method: coin, a string parsed
                // with Double.valueOf, for "1", or dke_number for "2". Either is shown with a
                // leading minus. For any other method tv_pay_number keeps its layout text.
                if (res.getData().getPay_method().equals("1")){
                    tv_pay_number.setText("-"+DateUtil.round(Double.valueOf(res.getData().getCoin())));
                }
                else if (res.getData().getPay_method().equals("2")){
                    tv_pay_number.setText("-"+DateUtil.round(res.getData().getDke_number()));
                }
                tv_back_number.setText(DateUtil.round(res.getData().getDke_reward()));
                tv_other_number.setText(String.valueOf(res.getData().getOrigin_add()));

            }else{
                ToastUtil.showMessage(mContext,res.getMessage());
            }
        }



    }

    /**
     * Success, error and cancel each show a toast, with the error including the Throwable's
     * message. A share that starts shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showMessage(mContext,"成功了");
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showMessage(mContext,"失败"+t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showMessage(mContext,"取消了");
        }
    };
}
