/*
 * Drives the password-reset screen: the user confirms the phone number is registered, receives an
 * SMS code and submits it with a new password. Requests go through the HomeProvider created in
 * initView. Each request carries one of three action strings, so handleActionSuccess can tell the
 * replies apart. Getting a code takes two steps. The button first sends a username check, and
 * SendCode runs only on a reply whose data is true and whose number passes
 * PhoneUtils.checkInputBeforeSMS. A reset reply with code "1111" closes the screen.
 */
package com.jalvilin.foldcity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.TransferBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.PhoneUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.CountDownTextView;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.editText_tel_number)
    EditText et_phone;
    @BindView(R.id.editText_new_password)
    EditText et_password;
    @BindView(R.id.editText_verification_code)
    EditText et_code;
    @BindView(R.id.tv_get_auth_code)
    CountDownTextView pop_get_code;
    /**
     * Action tags passed with each request and matched again in handleActionSuccess. Changing one
     * without the other means that reply is no longer handled.
     */
    private String FIND_PASSWORD = "find_password";
    private String SEND_CODE = "send_code";
    private String CHECKUSERNAME = "check_username";
    private HomeProvider homeProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public void initView() {
        // The provider receives this activity as its callback target, so its results come back
        // through handleActionSuccess.
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_get_auth_code, R.id.imageView_close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.tv_get_auth_code:
                // No local check happens here; the number is validated only after the
                // username-check reply arrives.
                String phone_number = et_phone.getText().toString();
                homeProvider.checkUsername(CHECKUSERNAME, URLs.CHECK_USERNAME, phone_number);
                break;
            case R.id.btn_confirm:
                String phone = et_phone.getText().toString();
                String passwrod = et_password.getText().toString();
                String code = et_code.getText().toString();
                // The checks run in order: phone, code, password, then length. The first failure
                // shows its toast and stops. For example, a five-character password with phone and
                // code filled fails only the length check.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入手机号));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入验证码));
                    return;
                }
                if (TextUtils.isEmpty(passwrod)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入密码));
                    return;
                }
                if (passwrod.length() < 6) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.密码最低位数));
                    return;
                }
                // The new password is sent as DateUtil.md5 of the typed text, not as typed.
                homeProvider.findPassword(FIND_PASSWORD, URLs.FINF_PASSWORD, phone, code, DateUtil.md5(passwrod));
                break;
            case R.id.imageView_close:
                finish();
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object data) {
        super.handleActionSuccess(action, data);
        // Both branches of the SEND_CODE reply only show the server message, whatever its code.
        if(action.equals(SEND_CODE)){
            BaseBean loginRes = (BaseBean) data;
            if (loginRes.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext,loginRes.getMessage());
            } else {
                ToastUtil.showMessage(mContext,loginRes.getMessage());
            }
        }else if(action.equals(FIND_PASSWORD)){
            BaseBean loginRes = (BaseBean) data;
            // On code "1111" the message is shown and the screen closes. Any other code keeps the
            // form open for another try.
            if (loginRes.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext,loginRes.getMessage());
                finish();
            } else {
                ToastUtil.showMessage(mContext,loginRes.getMessage());
            }
        }else if(action.equals(CHECKUSERNAME)){
            // The username-check reply is a TransferBean whose boolean data must be true before a
            // code is sent. This screen passes "2" as the last SendCode argument.
            TransferBean loginRes = (TransferBean) data;
            if (loginRes.getCode().equals("1111")) {
                if (loginRes.isData()){
                    if (PhoneUtils.checkInputBeforeSMS(et_phone)) {
                        homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, et_phone.getText().toString(), "2");
                    } else {
                        // When the number fails the local check, the countdown view is reset and
                        // its label restored, so the user can tap again.
                        pop_get_code.reset();
                        pop_get_code.setText(getResources().getString(R.string.发送验证码));
                    }
                }else{
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.用户不存在));
                }
            } else {
                ToastUtil.showMessage(mContext,loginRes.getMessage());
            }
        }
    }
}
