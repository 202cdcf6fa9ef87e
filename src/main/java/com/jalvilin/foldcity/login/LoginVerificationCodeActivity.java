/*
 * Runs the SMS-code login screen and links to password login, password reset and sign-up. Tapping
 * the countdown view sends a code request with "1" as the last argument if the phone passes
 * PhoneUtils.checkInputBeforeSMS; otherwise it resets the countdown. Submitting with a non-empty
 * phone and code calls loginMessage through HomeProvider. Each request carries its action tag so
 * handleActionSuccess can route the reply. A reply with code "1111" caches the user fields and
 * location in the application ACache and opens MainActivity.
 */
package com.jalvilin.foldcity.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.main.MainActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.PhoneUtils;
import com.jalvilin.foldcity.utils.QuitUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.CountDownTextView;

/**
 * 输入验证码登陆
 */

public class LoginVerificationCodeActivity extends BaseActivity {
    @BindView(R.id.editText_tel_number)
    EditText et_phone;
    @BindView(R.id.tv_get_auth_code)
    CountDownTextView pop_get_code;
    @BindView(R.id.editText_verification_code)
    EditText   et_code;
    /**
     * Action tags sent with each request and compared again in handleActionSuccess. A reply with
     * any other tag is ignored here.
     */
    private String SEND_CODE = "send_code";
    private String LOGIN_MESSAGE = "login_message";
    private HomeProvider homeProvider;
    private double longitude;
    private double latitude;
    /**
     * These default to "0" and change only when getLngAndLat finds a location.
     */
    private String Lng = "0";
    private String Lat = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void initView() {
        QuitUtils.addActivity(this);
        // The provider gets this activity as its callback target, so replies arrive at
        // handleActionSuccess.
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.tv_get_auth_code, R.id.textView_forget_password, R.id.btn_confirm, R.id.textView_phone_password, R.id.textView_sign_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // Unlike the reset screen, there is no username check first; the local phone check
                // alone decides whether a request is sent.
                if (PhoneUtils.checkInputBeforeSMS(et_phone)) {
                    homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, et_phone.getText().toString(), "1");
                } else {
                    // Resetting restores the label, so the user can retry without waiting for a
                    // countdown.
                    pop_get_code.reset();
                    pop_get_code.setText(getResources().getString(R.string.发送验证码));
                }
                break;
            case R.id.textView_forget_password:
                IntentUtils.JumpTo(mContext, FindPasswordActivity.class);
                break;
            case R.id.btn_confirm:
                String phone = et_phone.getText().toString();
                String code = et_code.getText().toString();
                // The phone is checked before the code, and the first empty field stops the submit
                // with its own toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入手机号));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入验证码));
                    return;
                }
                homeProvider.loginMessage(LOGIN_MESSAGE, URLs.LOGIN, phone, code);
                break;
            // This screen finishes when switching to password login, so going back from there does
            // not return here. The other jumps leave it on the back stack.
            case R.id.textView_phone_password:
                IntentUtils.JumpTo(mContext, LoginPasswordActivity.class);
                finish();
                break;
            case R.id.textView_sign_up:
                IntentUtils.JumpTo(mContext, RegisterActivity.class);
                break;

        }

    }

    @Override
    public void handleActionSuccess(String action, Object data) {
        super.handleActionSuccess(action, data);
        // Both branches of the SEND_CODE reply only show the server message, whatever its code.
        if (action.equals(SEND_CODE)) {
            BaseBean loginRes = (BaseBean) data;
            if (loginRes.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, loginRes.getMessage());
            } else {
                ToastUtil.showMessage(mContext, loginRes.getMessage());
            }
        } else if (action.equals(LOGIN_MESSAGE)) {
            LoginBeanRes loginRes = (LoginBeanRes) data;
            // The same caching as password login: vip_code, is_password as a decimal string, the
            // phone currently in the field and user_id, followed by the location.
            if (loginRes.getCode().equals("1111")) {

                String user_id = loginRes.getData().getUser_id();
                int has_pay_pwd = loginRes.getData().getHas_pay_pwd();
                String vip_code = loginRes.getData().getVip_code();
                BaseApplication.getACache().put("vip_code", vip_code);
                BaseApplication.getACache().put("is_password", has_pay_pwd + "");
                BaseApplication.getACache().put("phone", et_phone.getText().toString());
                BaseApplication.getACache().put("user_id", user_id);
                getLngAndLat();
                ToastUtil.showMessage(mContext, loginRes.getMessage());
                IntentUtils.JumpTo(mContext, MainActivity.class);
                finish();
            } else {
                // Any other code only shows the server message, so the user can correct the code
                // and submit again.
                ToastUtil.showMessage(mContext, loginRes.getMessage());
            }

        }
    }

    /**
     * 获取经纬度
     */
    public void getLngAndLat() {
        // The lng and lat keys are written only when a location exists. For example, longitude
        // 121.5 becomes "121.5".
        if (BaseApplication.mLatLng != null) {
            longitude = BaseApplication.mLatLng.longitude;
            latitude = BaseApplication.mLatLng.latitude;
            Lng = String.valueOf(longitude);
            Lat = String.valueOf(latitude);
            BaseApplication.getACache().put("lng", Lng);
            BaseApplication.getACache().put("lat", Lat);
        }
    }

}
