/*
 * Screen that collects a password and a verification code, then sends a transfer request using
 * values passed in through the launching intent. It can also request a verification code for the
 * phone held in the app cache. Requests go through HomeProvider tagged with an action string, and
 * handleActionSuccess matches results on that tag. A transfer result with code "1111" closes the
 * screen.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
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
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.PhoneUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

public class SurePasswordActivity extends BaseActivity {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.textView_input_phone)
    EditText et_password;
    @BindView(R.id.textView_send_phone)
    TextView tv_phone;
    @BindView(R.id.tv_middle)
    TextView tv_title;
    private Intent intent;
    /**
     * mPhone and mNumber come from the "name" and "number" intent extras and are passed unchanged
     * to the transfer call.
     */
    private String title, mPhone, mNumber;
    /**
     * Action tags sent with each request and compared in handleActionSuccess, so the two values
     * must stay distinct.
     */
    private String SEND_CODE = "send_code";
    private String TRANSFER = "transfer";
    private HomeProvider homeProvider;

    @Override
    public void initView() {
        intent = getIntent();
        title = intent.getStringExtra("title");
        mPhone = intent.getStringExtra("name");
        mNumber = intent.getStringExtra("number");
        tv_title.setText(title);
        // The provider is given this activity, and its results are matched by action tag in
        // handleActionSuccess.
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {
        // Shows the cached phone, formatted by PhoneUtils.PhoneAppend, after a fixed prefix
        // string. The code request below reads the same cache key.
        tv_phone.setText(getResources().getString(R.string.验证码将会被发送到) + PhoneUtils.PhoneAppend(BaseApplication.getACache().getAsString("phone")));
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_password;
    }

    @OnClick({R.id.iv_left, R.id.textView_confirm, R.id.tv_get_auth_code})
    public void onClick(View view) {
        String password, code;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.textView_confirm:
                password = et_password.getText().toString();
                code = et_code.getText().toString();
                // The password is checked first, then the code. The first empty one shows a toast
                // and returns, so no request is sent while either is empty.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入密码));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入验证码));
                    return;
                }
                // The password is sent as DateUtil.md5 of the typed text, not as entered.
                homeProvider.transfer(TRANSFER, URLs.TRANSFER, mPhone, mNumber, DateUtil.md5(password), et_code.getText().toString());
                break;
            case R.id.tv_get_auth_code:
                // The code request always targets the cached phone, not mPhone, with a fixed "7"
                // argument.
                homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, BaseApplication.getACache().getAsString("phone"), "7");
                break;
        }

    }

    @Override
    public void handleActionSuccess(String action, Object resultObj) {
        super.handleActionSuccess(action, resultObj);
        // For SEND_CODE, both branches toast the server message, so the outcome only changes what
        // text appears.
        if (action.equals(SEND_CODE)) {
            BaseBean baseBean = (BaseBean) resultObj;
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        } else if (action.equals(TRANSFER)) {
            BaseBean baseBean = (BaseBean) resultObj;
            // Only a "1111" code closes the screen. Any other code toasts the message and leaves
            // the form open for another try.
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
                finish();

            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        }
    }
}
