/*
 * Shows a wallet's deposit address and its bound address, and sends a transfer-in request built
 * from an entered amount and password. Each time the screen resumes it asks HomeProvider for
 * wallet info under the WALLET_ADDRESS key. That reply, delivered to handleActionSuccess, fills
 * both address rows and is kept in bean, which the row click handlers read. The confirm button
 * sends the inputs under the TRANSFERINOUT key, and a reply whose code is "1111" closes the
 * screen.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.utils.imageutils.FastUtils;
import com.jalvilin.foldcity.widget.pop.PopErweima;

public class FillCoinActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.textView_fill_coin)
    TextView tv_fill;
    @BindView(R.id.textView_erweima)
    TextView tv_fill_address;
    @BindView(R.id.textView_bound_address)
    TextView tv_default;
    @BindView(R.id.texTView_address)
    TextView tv_default_address;
    @BindView(R.id.linearLayout_input_number)
    LinearLayout ly_number;
    @BindView(R.id.textView_no_address)
    TextView tv_no_address;
    @BindView(R.id.imageView_erweima)
    ImageView iv_erweima;
    @BindView(R.id.editText_fill_number)
    EditText et_number;
    @BindView(R.id.editText_fill_password)
    EditText et_password;
    /**
     * Action keys passed to HomeProvider with each request and matched again in
     * handleActionSuccess; a reply whose action matches neither is ignored.
     */
    private String WALLET_ADDRESS = "wallet_address";
    private String TRANSFERINOUT = "transfer_in_out";
    private HomeProvider homeProvider;
    /**
     * Latest wallet-info reply; null until the first one arrives, and overwritten by every later
     * one even when its code is not "1111".
     */
    private LoginBeanRes bean;
    /**
     * A new popup is built on each tap of the deposit row; the imageView_left case dismisses
     * whichever one was built last.
     */
    private PopErweima popErweima;


    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.fill_coin));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_recording);
        // The provider is given this activity, so replies come back through handleActionSuccess
        // tagged with the action key of the request.
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {
        // Called from onResume as well, so the address rows are refetched every time the screen
        // returns to the foreground.
        homeProvider.getUserInfo(WALLET_ADDRESS, URLs.MY_WALLET_ADDRESS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_coin;
    }

    @Override
    public void initListener() {
    }

    @Override
    @OnClick({R.id.iv_left, R.id.iv_right, R.id.linearLayout_fill_coin, R.id.linearLayout_bound_address, R.id.textView_sure})
    public void onClick(View view) {
        // The two address rows read bean, which is only set once the WALLET_ADDRESS reply arrives;
        // before that, or after a reply without data, they do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                Bundle bundle = new Bundle();
                // The record screen is told which list to show by passing the fill_coin string
                // under "type".
                bundle.putString("type", getResources().getString(R.string.fill_coin));
                IntentUtils.JumpTo(mContext, RecordingActivity.class, bundle);
                break;
            case R.id.linearLayout_fill_coin:
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // Selecting the deposit row paints it red, returns the bound-address row to its
                // unselected colours and hides the amount/password panel.
                tv_fill.setTextColor(getResources().getColor(R.color.red));
                tv_fill_address.setTextColor(getResources().getColor(R.color.red));
                iv_erweima.setImageResource(R.mipmap.icon_red_erweima);
                tv_default.setTextColor(getResources().getColor(R.color.black));
                tv_default_address.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                tv_no_address.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                ly_number.setVisibility(View.GONE);
                // The keyboard is closed because the inputs it may have been serving were just
                // hidden.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                popErweima = new PopErweima(mContext, bean.getData().getApp_account(), this);
                popErweima.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0);
                break;
            // This id is not in the @OnClick list, so this case runs only when another holder of
            // this listener, such as the popup, dispatches a click with it. It then closes the
            // popup and restores the deposit row's unselected look.
            case R.id.imageView_left:
                popErweima.dismiss();
                tv_fill.setTextColor(getResources().getColor(R.color.black));
                tv_fill_address.setTextColor(getResources().getColor(R.color.black));
                iv_erweima.setImageResource(R.mipmap.icon_shoukuanma);
                break;
            case R.id.linearLayout_bound_address:
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // With no bound account, the tap opens WalletActivity instead of selecting the
                // row.
                if (TextUtils.isEmpty(bean.getData().getAccount())) {
                    IntentUtils.JumpTo(mContext, WalletActivity.class);
                    return;
                }
                // Selecting the bound-address row is the mirror of the deposit case: this row
                // turns red, the deposit row is reset, and the amount/password panel is shown.
                tv_fill.setTextColor(getResources().getColor(R.color.black));
                tv_fill_address.setTextColor(getResources().getColor(R.color.text_6e6e6e));
                iv_erweima.setImageResource(R.mipmap.icon_shoukuanma);
                tv_default.setTextColor(getResources().getColor(R.color.red));
                tv_default_address.setTextColor(getResources().getColor(R.color.red));
                tv_no_address.setTextColor(getResources().getColor(R.color.red));
                ly_number.setVisibility(View.VISIBLE);
                break;
            case R.id.textView_sure:
                String numbStr = et_number.getText().toString();
                String passwordStr = et_password.getText().toString();
                // An empty amount or password makes the tap do nothing, with no message shown.
                if (TextUtils.isEmpty(numbStr)) {
                    return;
                }
                if (TextUtils.isEmpty(passwordStr)) {
                    return;
                }
                // The request goes out only when isFastClickTwo() returns true; on false a
                // please-wait toast is shown and nothing is sent.
                if (FastUtils.isFastClickTwo()) {
                    homeProvider.transferInOut(TRANSFERINOUT, URLs.TRANDFERIN, numbStr, passwordStr);
                    return;
                } else {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.please_wait));
                    return;
                }
        }
    }

    @Override
    public void handleActionSuccess(String action, Object value) {
        super.handleActionSuccess(action, value);
        if (action.equals(WALLET_ADDRESS)) {
            // bean is stored before the code check, so a reply with any other code still counts as
            // loaded for the click handlers, while the rows keep their old text.
            bean = (LoginBeanRes) value;
            if (bean.getCode().equals("1111")) {
                tv_fill_address.setText(bean.getData().getApp_account());
                // An empty bound account hides the address text and shows the no-address label
                // instead; otherwise the account is shown.
                if (TextUtils.isEmpty(bean.getData().getAccount())) {
                    tv_default_address.setVisibility(View.GONE);
                    tv_no_address.setVisibility(View.VISIBLE);
                } else {
                    tv_default_address.setVisibility(View.VISIBLE);
                    tv_no_address.setVisibility(View.GONE);
                    tv_default_address.setText(bean.getData().getAccount());
                }
            }
        } else if (action.equals(TRANSFERINOUT)) {
            BaseBean baseBean = (BaseBean) value;
            // Either way the server's message is shown; only a "1111" code also closes the screen.
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
                finish();
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here picks up any change to the bound account made on another screen, such as
        // WalletActivity.
        initData();
    }
}
