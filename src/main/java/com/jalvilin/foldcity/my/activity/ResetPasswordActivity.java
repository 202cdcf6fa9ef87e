/*
 * Sets a new login or payment password. The "title" extra picks which one and is shown as the
 * heading, and the "yanzhengma" extra is sent unchanged with the request. On a tap of the change
 * button, both fields are checked, the password is passed through DateUtil.md5, and HomeProvider
 * sends it to the login or payment endpoint under its own action name. handleActionSuccess shows
 * the server message for either action and closes the screen only on code "1111".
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
import com.jalvilin.foldcity.utils.ToastUtil;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.textView_new_password)
    EditText et_password;
    @BindView(R.id.textView_sure_password)
    EditText et_sure;
    private HomeProvider homeProvider;
    /**
     * The two action names tell the login and payment replies apart in handleActionSuccess.
     */
    private String RESET_PASSWORD = "reset_password";
    private String PAY_PASSWORD = "pay_password";
    private String title;
    private String yanzhengma;
    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        // Not checked here; passed as is to updataPassword.
        yanzhengma=intent.getStringExtra("yanzhengma");
        tvMiddle.setText(title);
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.textView_change_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.textView_change_password:
                // Both inputs are trimmed, so surrounding spaces are ignored and a field of only
                // spaces counts as empty.
                String password = et_password.getText().toString().trim();
                String sure=et_sure.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入密码));
                    return;
                }
                if (TextUtils.isEmpty(sure)) {
                    // An empty confirmation field gets the same message as an empty password.
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入密码));
                    return;
                }
                // The match is checked before the length. For example, "abc" against "abcd"
                // reports a mismatch, not a short password.
                if (!password.equals(sure)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.密码不一致));
                    return;
                }
                // The length is counted after trimming. For example, "12345" is rejected and
                // "123456" passes.
                if (password.length()<6) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.密码最低位数));
                    return;
                }
                // Any title other than the login-change string goes to the payment-password
                // endpoint.
                if(title.equals(getResources().getString(R.string.登录密码修改))){
                    // The value from DateUtil.md5 is sent in place of the typed text.
                    homeProvider.updataPassword(RESET_PASSWORD, URLs.CHANGE_LOGIN_PASSWORD,yanzhengma, DateUtil.md5(password));
                }else{
                    homeProvider.updataPassword(PAY_PASSWORD, URLs.CHANGE_PAY_PASSWORD,yanzhengma, DateUtil.md5(password));

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleActionSuccess(String actionName, Object response) {
        super.handleActionSuccess(actionName, response);
        if (actionName.equals(RESET_PASSWORD)){
            BaseBean bean = (BaseBean) response;
            // "1111" is the success code; the server's message is shown either way, but only
            // success finishes the activity.
            if (bean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, bean.getMessage());
                finish();
            }else {
                ToastUtil.showMessage(mContext,bean.getMessage());
            }
        }else if (actionName.equals(PAY_PASSWORD)){
            BaseBean bean = (BaseBean) response;
            if (bean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, bean.getMessage());
                // After a payment password succeeds, "1" is stored under "is_password" in the
                // app's ACache before the screen closes.
                BaseApplication.getACache().put("is_password", "1");
                finish();
            }else {
                ToastUtil.showMessage(mContext,bean.getMessage());
            }

        }
    }
}
