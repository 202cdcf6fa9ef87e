/*
 * Handles phone-and-password login and links to the find-password and sign-up screens. Once the
 * phone and password fields are non-empty, the MD5 of the password is sent through HomeProvider
 * under the PASSWORD_LOGIN tag. When the reply carries code "1111", user_id, vip_code, the
 * pay-password flag and the typed phone go into the application ACache. The last known location is
 * cached too, and MainActivity then replaces this screen. initView registers the activity with
 * QuitUtils before creating the provider.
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
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.main.MainActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.QuitUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

public class LoginPasswordActivity extends BaseActivity {
    @BindView(R.id.editText_tel_number)
    EditText  et_phone;
    @BindView(R.id.editText_password)
    EditText   et_password;
    /**
     * Action tag for the login request, compared again in handleActionSuccess.
     */
    private String PASSWORD_LOGIN="password_login";
    private HomeProvider homeProvider;
    private double longitude;
    private double latitude;
    /**
     * These default to "0" and change only when getLngAndLat finds a location.
     */
    private String Lng="0";
    private String Lat="0";
    @Override
    public int getLayoutId() {
        return R.layout.activity_login_password;
    }

    @Override
    public void initView() {
        QuitUtils.addActivity(this);
        homeProvider =new HomeProvider(mContext,this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.imageView_close, R.id.textView_forget_password, R.id.btn_confirm, R.id.textView_sign_up})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageView_close:
                finish();
                break;
            case R.id.textView_forget_password:
                IntentUtils.JumpTo(mContext, FindPasswordActivity.class);
                break;
            case R.id.btn_confirm:
                String phone =et_phone.getText().toString();
                String passwrod =et_password.getText().toString();
                // Only emptiness is checked here; unlike the reset screen, there is no minimum
                // length.
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.请输入手机号));
                    return;
                }
                if(TextUtils.isEmpty(passwrod)){
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.请输入密码));
                    return;
                }
              homeProvider.loginPassword(PASSWORD_LOGIN, URLs.PASSWORDLOGIN,phone, DateUtil.md5(passwrod));
                break;
            case R.id.textView_sign_up:
                IntentUtils.JumpTo(mContext, RegisterActivity.class);
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object data) {
        super.handleActionSuccess(action, data);
        if(action.equals(PASSWORD_LOGIN)){
            LoginBeanRes loginRes = (LoginBeanRes) data;
            // Any other code only shows the server message and leaves the form as it is.
            if (loginRes.getCode().equals("1111")) {
                String user_id =loginRes.getData().getUser_id();
               int has_pay_pwd = loginRes.getData().getHas_pay_pwd();
                String vip_code = loginRes.getData().getVip_code();
                BaseApplication.getACache().put("vip_code",vip_code);
                // has_pay_pwd is stored under is_password as a decimal string, so 1 becomes "1".
                BaseApplication.getACache().put("is_password",has_pay_pwd+"");
                // The cached phone is read from the field when the reply arrives, not taken from
                // the value sent with the request.
                BaseApplication.getACache().put("phone",et_phone.getText().toString());
                BaseApplication.getACache().put("user_id",user_id);
                // Called before leaving, so the location is cached alongside the login data. If no
                // location is known, the lng and lat keys are left untouched.
                getLngAndLat();
                ToastUtil.showMessage(mContext,loginRes.getMessage());
                IntentUtils.JumpTo(mContext,MainActivity.class);
                finish();
            } else {
                ToastUtil.showMessage(mContext,loginRes.getMessage());
            }
        }
    }
    /**
     * 获取经纬度
     */
    public void getLngAndLat() {
        // BaseApplication.mLatLng is read on each call. For example, latitude 31.2 is cached as
        // the string "31.2" under lat.
        if(BaseApplication.mLatLng !=null){
            longitude = BaseApplication.mLatLng.longitude;
            latitude = BaseApplication.mLatLng.latitude;
            Lng=String.valueOf(longitude);
            Lat=String.valueOf(latitude);
            BaseApplication.getACache().put("lng",Lng);
            BaseApplication.getACache().put("lat",Lat);
        }
    }
}
