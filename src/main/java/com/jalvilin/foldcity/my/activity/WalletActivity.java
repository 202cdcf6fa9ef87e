/*
 * Runs the wallet-binding screen. It shows the cached phone number that the verification code will
 * go to, sends that code on request, and submits the address, keystore and code once all three are
 * filled in. Both requests go through HomeProvider, and their replies come back to
 * handleActionSuccess, told apart by the SEND_CODE and BIND_WALLET keys. The screen closes only
 * after a bind reply with code "1111".
 */
package com.jalvilin.foldcity.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.PhoneUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.textView_input_wallet_address)
    EditText et_address;
    @BindView(R.id.textView_input_keystore)
    EditText et_keystore;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.textView_send_phone)
    TextView tv_phone;
    /**
     * Created in initView. Passing this makes the provider's replies arrive in
     * handleActionSuccess.
     */
    private HomeProvider homeProvider;
    private String SEND_CODE = "send_code";
    private String BIND_WALLET = "bind_wallet";

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.binding_wallet));
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {
        // Reads the "phone" entry from the application cache. The same key is read again when a
        // code is requested.
        tv_phone.setText(getResources().getString(R.string.验证码将会被发送到)+ PhoneUtils.PhoneAppend(BaseApplication.getACache().getAsString("phone")));
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.textView_confirm, R.id.tv_get_auth_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.textView_confirm:
                String strAddress = et_address.getText().toString();
                String strKeystore = et_keystore.getText().toString();
                String strCode = et_code.getText().toString();
                // The fields are checked in screen order, and only the first empty one is
                // reported. None of them is validated beyond being non-empty.
                if (TextUtils.isEmpty(strAddress)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入钱包地址));
                    return;
                }
                if (TextUtils.isEmpty(strKeystore)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入keystore));
                    return;
                }
                if (TextUtils.isEmpty(strCode)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入验证码));
                    return;
                }
                //绑定钱包
                homeProvider.bindWallet(BIND_WALLET, URLs.BING_WALLET, strAddress, strKeystore, strCode);
                break;
            case R.id.tv_get_auth_code:
                //获取验证码
                homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, BaseApplication.getACache().getAsString("phone"),"7");
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        // Both outcomes of the send-code request show the server's message, so failure and success
        // look the same apart from its text.
        if (action.equals(SEND_CODE)) {
            BaseBean baseBean = (BaseBean) result;
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        } else if (action.equals(BIND_WALLET)) {
            BaseBean baseBean = (BaseBean) result;
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
                // The screen closes only on success. On failure it stays open with the entered
                // values, so the user can retry.
                finish();
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }
}
