/*
 * Screen that collects a code sent to the cached account phone before moving on to
 * ResetPasswordActivity. The title comes in the launching intent and drives the flow: it is shown,
 * compared with a string resource to choose the code type, and passed on with the entered code.
 * The phone number is read from BaseApplication's cache both for display, through
 * PhoneUtils.PhoneAppend, and for the send request. handleActionSuccess handles only the send
 * reply and shows its message.
 */
package com.jalvilin.foldcity.my.activity;

import android.os.Bundle;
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
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.PhoneUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

/**
 * 功能：修改登陆密码
 */

public class ChangeLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.editText_code)
    EditText et_code;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.textView_send_phone)
    TextView tv_phone;
    /**
     * Set from the intent in initView. Both the code-type choice and the bundle passed on depend
     * on it.
     */
    private String title;
    private String SEND_CODE = "send_code";
    private HomeProvider homeProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_login_password;
    }

    @Override
    public void initView() {
        // This extra later decides the code type and is forwarded unchanged, so the next screen
        // sees the title this one was opened with.
        title = getIntent().getStringExtra("title");
        tvMiddle.setText(title);
        homeProvider = new HomeProvider(mContext, this);
        // The cached "phone" value is shown here after formatting, and the same value is sent
        // unformatted when a code is requested.
        tv_phone.setText(getResources().getString(R.string.验证码将会被发送到) + PhoneUtils.PhoneAppend(BaseApplication.getACache().getAsString("phone")));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.tv_get_auth_code, R.id.textView_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_auth_code:
                // Only a title equal to this resource string takes the login path: it sends "7"
                // and opens ResetPasswordActivity for the login password. Any other title sends
                // "4" and opens ResetPasswordActivity for the pay password.
                if (title.equals(getResources().getString(R.string.登录密码修改))) {
                    homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, BaseApplication.getACache().getAsString("phone"), "7");
                } else {
                    homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, BaseApplication.getACache().getAsString("phone"), "4");
                }
                break;
            case R.id.textView_confirm:
                // Only emptiness is checked. The code itself goes on to the next screen under the
                // key "yanzhengma", and this class sends no request to check it.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入验证码));
                    return;
                }
                // Both branches build the same bundle and start the same activity, so on confirm
                // the title comparison does not change the outcome.
                if (title.equals(getResources().getString(R.string.登录密码修改))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("yanzhengma", et_code.getText().toString());
                    IntentUtils.JumpTo(mContext, ResetPasswordActivity.class, bundle);
                    // Calling finish after starting the next screen removes this one, so going
                    // back from the reset screen skips code entry.
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("yanzhengma", et_code.getText().toString());
                    IntentUtils.JumpTo(mContext, ResetPasswordActivity.class, bundle);
                    finish();
                }
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object data) {
        // Only SEND_CODE is handled. The message is shown whatever the reply code, and the screen
        // stays open.
        super.handleActionSuccess(action, data);
        if (action.equals(SEND_CODE)) {
            BaseBean baseBean = (BaseBean) data;
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        }
    }
}
