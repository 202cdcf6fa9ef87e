/*
 * Runs the registration screen, which collects a phone number, an SMS code, a password and an
 * invitation code. The get-code tap checks the phone and asks HomeProvider to send an SMS. The
 * confirm tap checks the inputs locally, hashes the password and calls register. Replies come back
 * in handleActionSuccess, keyed by the REGISTER and SEND_CODE action strings, so the tags sent
 * with each request must match the ones compared there. After a successful registration, the user
 * data and any known coordinates are cached in ACache before MainActivity opens and this screen
 * finishes.
 */
package com.jalvilin.foldcity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.main.MainActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.PhoneUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.CountDownTextView;

/****
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.editText_tel_number)
    EditText et_phone;
    @BindView(R.id.editText_verification_code)
    EditText et_code;
    @BindView(R.id.editText_invitation_code)
    EditText et_invitation;
    @BindView(R.id.editText_set_password)
    EditText et_password;
    @BindView(R.id.tv_get_auth_code)
    CountDownTextView pop_get_code;//获取验证码

    /**
     * Created in initView, so every onClick branch that uses it relies on initView having run
     * first.
     */
    private HomeProvider homeProvider;

    @BindView(R.id.imageView_home)
    ImageView iv_home;

    /**
     * Action tags sent with each provider request and compared in handleActionSuccess to tell the
     * replies apart.
     */
    private String REGISTER = "register";
    private String SEND_CODE = "send_code";

    /**
     * These stay "0" unless getLngAndLat finds a location, and they are written to the cache only
     * in that case.
     */
    private String Lng = "0";
    private String Lat = "0";
    private double longitude;
    private double latitude;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reggister;
    }

    @Override
    public void initView() {
        // iv_home starts selected. Tapping it toggles the state, and btn_confirm refuses to
        // register while it is selected.
        iv_home.setSelected(true);
        homeProvider = new HomeProvider(mContext,this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.imageView_close, R.id.imageView_home, R.id.tv_get_auth_code, R.id.textView_user_agreement, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_close:
                finish();
                break;
            case R.id.imageView_home://条例
                // Flips the selected state that the btn_confirm check reads later.
                if (iv_home.isSelected()) {
                    iv_home.setSelected(false);
                } else
                    iv_home.setSelected(true);

                break;
            case R.id.textView_user_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("AmountPublic", "折叠城市用户条例");
                IntentUtils.JumpTo(mContext, WebActivity.class, bundle);
                break;
            case R.id.tv_get_auth_code:
                // If the phone check fails, the countdown is reset and the label is set back to
                // the send-code text, so the user can tap again after fixing the number.
                if (PhoneUtils.checkInputBeforeSMS(et_phone)) {
                    homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, et_phone.getText().toString(), "6");
                } else {
                    pop_get_code.reset();
                    pop_get_code.setText(getResources().getString(R.string.发送验证码));
                }
                break;
            case R.id.btn_confirm:
                String phone = et_phone.getText().toString();
                String password = et_password.getText().toString();
                String code = et_code.getText().toString();
                String invitation = et_invitation.getText().toString();

                // The checks run in order: phone, code, password, length, agreement. The first one
                // that fails shows its toast and returns, so each tap shows only one message. For
                // example, the password "12345" passes the empty check but fails the length check
                // because 5 < 6. The invitation code is not checked and may be empty.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入手机号));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入验证码));
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入密码));
                    return;
                }
                if (password.length() < 6) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.密码最低位数));
                    return;
                }
                if (iv_home.isSelected()) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.阅读并同意折叠城市用户条例));
                    return;
                }
                // The password is hashed with DateUtil.md5 and only that hash goes to the
                // provider.
                homeProvider.register(REGISTER, URLs.REGISTER, phone, DateUtil.md5(password), invitation, code);
                break;

        }
    }

    @Override
    public void handleActionSuccess(String action, Object data) {
        // The base class handles the reply before this screen's own handling.
        super.handleActionSuccess(action, data);
        // Both branches show the server's message, whatever the code is.
        if (action.equals(SEND_CODE)) {
            BaseBean  bean = (BaseBean) data;
            if (bean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, bean.getMessage());
            } else {
                ToastUtil.showMessage(mContext, bean.getMessage());
            }
        }
        else if (action.equals(REGISTER)) {
            LoginBeanRes logRes = (LoginBeanRes) data;
            // "1111" is the only code treated as success. Any other code just shows the server
            // message and keeps the user on this screen.
            if (logRes.getCode().equals("1111")) {
                String user_id = logRes.getData().getUser_id();
                int has_pay_pwd = logRes.getData().getHas_pay_pwd();
                String vip_code = logRes.getData().getVip_code();
                BaseApplication.getACache().put("vip_code", vip_code);
                // The int flag is stored as a string, so 1 becomes "1".
                BaseApplication.getACache().put("is_password", has_pay_pwd + "");
                // The phone is read from the field at reply time, not kept from when the request
                // was sent.
                BaseApplication.getACache().put("phone", et_phone.getText().toString());
                BaseApplication.getACache().put("user_id", user_id);
                // Coordinates are cached before MainActivity is opened.
                getLngAndLat();
                ToastUtil.showMessage(mContext, logRes.getMessage());
                IntentUtils.JumpTo(mContext, MainActivity.class);
                finish();

            } else {
                ToastUtil.showMessage(mContext, logRes.getMessage());
            }
        }
    }

    /**
     * 获取经纬度
     */
    public void getLngAndLat() {
        // When mLatLng is null, nothing is written, and any lng and lat already in the cache are
        // left as they are.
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
