/*
 * Lets the user pay a merchant identified by a scanned code. initView reads the merchant id and an
 * optional preset amount from the launching Intent, initData asks HomeProvider for order info, and
 * handleActionSuccess routes each reply by its action key. The GET_ORDER_MESSAGE reply is stored
 * in bean, whose dke_price and exchange_rate turn the amount into a DKE figure, both in the text
 * watcher and when the amount is preset. Submitting opens PayPasswordPopupWindow, and a finished
 * password sends a PAY_GOODS request. Its reply either starts WxPay and closes, or, for pay method
 * "2", sends START_PAY and opens PaySuccessActivity on success. payWay, set by the two payment
 * rows, decides which pay type code is sent.
 */
package com.jalvilin.foldcity.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.PaySuccessActivity;
import com.jalvilin.foldcity.my.activity.ChangeLoginPasswordActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.pop.PayPasswordPopupWindow;
import com.jalvilin.foldcity.wxapi.WxPay;

/**
 * Function: 扫一扫支付界面
 */
public class ScanPaymentActivity extends BaseActivity {

    @BindView(R.id.act_scan_payment_money)
    EditText mPaymentMoney;
    @BindView(R.id.act_scan_payment_submit)
    TextView mSubmit;
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.textView_dke)
    TextView tv_dke;
    @BindView(R.id.textView_dke_message)
    TextView tv_dke_message;
    @BindView(R.id.imageView_cancel)
    ImageView iv_cancel;
    @BindView(R.id.imageView_we_chat)
    ImageView iv_chat;
    @BindView(R.id.imageView_gold)
    ImageView iv_gold;
    @BindView(R.id.linearLayout_zhesuan)
    LinearLayout ly_zhesuan;
    /**
     * Created once in initView and reused for every submit; its dismiss listener clears the typed
     * password so the next opening starts empty.
     */
    private PayPasswordPopupWindow popupWindow;

    /**
     * Merchant id from the "scanResult" extra, sent with both the order-info request and the pay
     * request.
     */
    private String merchant_id;
    /**
     * Optional preset amount from the "money" extra; when non-empty it fills and locks the amount
     * field once order info arrives.
     */
    private String money;
    /**
     * Order id from a successful PAY_GOODS reply, kept so a later START_PAY success can pass it on
     * to PaySuccessActivity.
     */
    private String mallId;
    private HomeProvider homeProvider;
    /**
     * Action keys passed to HomeProvider and matched in handleActionSuccess to tell the replies
     * apart.
     */
    private String GET_ORDER_MESSAGE = "get_order_message";
    private String PAY_GOODS = "pay_goods";
    private String START_PAY = "start_pay";

    /**
     * Selected payment row: "1" by default and for the we_chat row, "3" for the gold row; on
     * submit these become pay type "1" or "2".
     */
    private String payWay = "1";
    /**
     * Reply to GET_ORDER_MESSAGE, holding the balance, dke_price and exchange_rate used by the
     * amount conversion and the pay request.
     */
    private LoginBeanRes bean;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.付款给商家));
        homeProvider = new HomeProvider(mContext, this);
        Intent intent = getIntent();
        merchant_id = intent.getStringExtra("scanResult");
        money = intent.getStringExtra("money");

        popupWindow = new PayPasswordPopupWindow(this);
    }

    @Override
    public void initData() {
        // The reply arrives in handleActionSuccess under GET_ORDER_MESSAGE and fills bean.
        homeProvider.getStores(GET_ORDER_MESSAGE, URLs.ORDER_MESSAGE, merchant_id);
    }

    @Override
    public void initListener() {
        mPaymentMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A blank amount hides the conversion row and shows zero DKE.
                if (TextUtils.isEmpty(mPaymentMoney.getText().toString().trim())) {
                    ly_zhesuan.setVisibility(View.GONE);
                    tv_dke.setText("0" + " DKE");
                }else{
                    ly_zhesuan.setVisibility(View.VISIBLE);
                    // The amount is divided by the DKE price and then by the exchange rate; for
                    // example 100 with price 2 and rate 5 gives 100 / 2 / 5 = 10, shown after
                    // DateUtil.round.
                    double dke_num =  Double.valueOf(mPaymentMoney.getText().toString().trim()) / bean.getData().getDke_price() / bean.getData().getExchange_rate();
                    tv_dke.setText(DateUtil.round(dke_num) + " DKE");
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.clearPassword();
            }
        });
    }

    /**
     * One handler for back, clear, the two payment rows and submit; the view binding routes each
     * of these ids here.
     */
    @OnClick({R.id.iv_left,R.id.act_scan_payment_submit,
            R.id.imageView_cancel,R.id.linearLayout_we_chat,R.id.linearLayout_gold})
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.imageView_cancel:
                // Clearing the field fires the text watcher, which hides the conversion row.
                mPaymentMoney.setText("");
                break;
            case R.id.linearLayout_we_chat:
                payWay = "1";
                iv_chat.setVisibility(View.VISIBLE);
                iv_gold.setVisibility(View.GONE);
                break;
            case R.id.linearLayout_gold:
                payWay = "3";
                iv_chat.setVisibility(View.GONE);
                iv_gold.setVisibility(View.VISIBLE);
                break;
            case R.id.act_scan_payment_submit:
                // Payment goes ahead only when the cached "is_password" is "1"; any other value,
                // including none, offers to open the password setup screen instead.
                if ("1".equals(BaseApplication.getACache().getAsString("is_password"))) {
                    String paymentMoney = mPaymentMoney.getText().toString().trim();

                    // A blank amount stops here with a toast, so the popup never opens without an
                    // amount.
                    if (TextUtils.isEmpty(paymentMoney)) {
                        ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入金额));
                        return;
                    }
                    // The second setSoftInputMode call replaces the first, so the popup ends up
                    // with adjust-resize.
                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    popupWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                    // Hands the popup the price, the rate, the trimmed amount and the current
                    // payWay.
                    popupWindow.setData(bean.getData().getDke_price(),  bean.getData().getExchange_rate(), paymentMoney,
                            payWay);
                    // The callback reads payWay and the amount field when the password is
                    // complete, not when the popup opened.
                    popupWindow.setOnPayPasswordInputFinished(new PayPasswordPopupWindow.OnPayPasswordInputFinished() {
                        @Override
                        public void payPasswordInputFinished(String passwordStr) {
                            // payWay "1" sends pay type "1" and payWay "3" sends "2"; the amount
                            // is sent untrimmed, the two "0" arguments are fixed, and the password
                            // goes through DateUtil.md5.
                            if (payWay.equals("1")) {
                                homeProvider.getPayGoods(PAY_GOODS, URLs.PAY_GOODS, merchant_id, "1",
                                        mPaymentMoney.getText().toString(), "0","0",
                                        String.valueOf(bean.getData().getDke_price()), DateUtil.md5(passwordStr));
                            } else if (payWay.equals("3")) {
                                homeProvider.getPayGoods(PAY_GOODS, URLs.PAY_GOODS, merchant_id, "2",
                                        mPaymentMoney.getText().toString(), "0", "0",  String.valueOf(bean.getData().getDke_price()), DateUtil.md5(passwordStr));
                            }

                        }
                    });
                } else {
                    // Without a pay password, a confirm dialog is shown whose positive button
                    // opens ChangeLoginPasswordActivity with a set-pay-password title.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.未设置支付密码));
                    builder.setMessage(getResources().getString(R.string.是否前往设置支付密码));
                    builder.setPositiveButton(getResources().getString(R.string.确定),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", getResources().getString(R.string.设置支付密码));
                                    IntentUtils.JumpTo(mContext, ChangeLoginPasswordActivity.class, bundle);
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton(getResources().getString(R.string.取消),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
                break;

        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (GET_ORDER_MESSAGE.equals(action)) {
            bean = (LoginBeanRes)result;
            // "1111" is the success code checked for all three replies; any other code shows the
            // server message.
            if(bean.getCode().equals("1111")){
                tv_dke_message.setText("  (账户余额:" + bean.getData().getDke_value()+")");
                // A preset amount fills the field, hides the clear button and disables focus so it
                // can't be edited. setText also runs the text watcher, which now finds bean set
                // and computes the same DKE figure.
                if(!TextUtils.isEmpty(money)){
                    iv_cancel.setVisibility(View.GONE);
                    mPaymentMoney.setText(money);
                    mPaymentMoney.setFocusable(false);
                    mPaymentMoney.setFocusableInTouchMode(false);
                    double dke_num =  Double.valueOf(money) / bean.getData().getDke_price() / bean.getData().getExchange_rate();
                    tv_dke.setText(DateUtil.round(dke_num) + " DKE");
                }else{
                    iv_cancel.setVisibility(View.VISIBLE);
                }
            }else{
                ToastUtil.showMessage(mContext,bean.getMessage());
            }
        }else if (PAY_GOODS.equals(action)) {
            LoginBeanRes res = (LoginBeanRes)result;
            if(res.getCode().equals("1111")){
                mallId = res.getData().getId();
               // Pay method "1" caches prepayid, shop_id and a pay_way marker in ACache, starts
               // WxPay with the order code and coin, and closes this screen at once.
               if(res.getData().getPay_method().equals("1")){
                   BaseApplication.getACache().put("prepayid",res.getData().getPrepayid());
                   BaseApplication.getACache().put("shop_id",mallId);
                   BaseApplication.getACache().put("pay_way","Activity");
                   new WxPay(mContext,res.getData().getOrder_code(),res.getData().getCoin(),"折叠城市");
                   finish();
               }else if(res.getData().getPay_method().equals("2")){
                   // Pay method "2" settles through a second START_PAY request for the same order
                   // code; any other method does nothing.
                   homeProvider.getOrderPay(START_PAY, URLs.START_PAY,res.getData().getOrder_code());
               }
            }else{
                ToastUtil.showMessage(mContext,res.getMessage());
            }
        }else if (START_PAY.equals(action)) {
            LoginBeanRes res = (LoginBeanRes)result;
            if(res.getCode().equals("1111")){
                // Passes the mallId saved from the PAY_GOODS reply on to PaySuccessActivity.
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                IntentUtils.JumpTo(mContext, PaySuccessActivity.class, bundle);
                finish();
            }else{
                ToastUtil.showMessage(mContext,res.getMessage());
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_payment;
    }

}
