/*
 * Last step of an extract. It takes the type, address and amount from ExtractCoinActivity's intent
 * extras, asks for a verification code for the cached phone number, and submits the extract with
 * an MD5 of the entered password plus the code. HomeProvider replies arrive in handleActionSuccess
 * under SEND_CODE or EXTRACT. An extract reply with code "1111" closes the screen, and
 * ExtractCoinActivity then reloads its balance in onResume.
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

public class ExtractPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.textView_input_phone)
    EditText et_password;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.textView_send_phone)
    TextView tv_phone;
    private HomeProvider homeProvider;
    private String mAddress;
    private Intent intent;
    private String SEND_CODE = "send_code";
    private String EXTRACT = "extract";
    /**
     * Only "非绑定钱包" sends the passed address; any other type sends "0" in its place.
     */
    private String type;
    /**
     * The amount text exactly as typed on the previous screen, forwarded unchanged.
     */
    private String mNumber;
    @Override
    public void initView() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        mAddress = intent.getStringExtra("name");
        mNumber = intent.getStringExtra("number");
        tv_title.setText(getResources().getString(R.string.extract_coin));

    }

    @Override
    public void initData() {
        // Created here, and onClick uses it, so the buttons depend on initData having run.
        homeProvider = new HomeProvider(mContext,this);
        // Shows the phone number cached under "phone", passed through PhoneUtils.PhoneAppend.
        tv_phone.setText(getResources().getString(R.string.验证码将会被发送到)+ PhoneUtils.PhoneAppend(BaseApplication.getACache().getAsString("phone")));

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.textView_confirm, R.id.tv_get_auth_code
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_auth_code:
                // Sends the same cached phone number with "7" as the last argument; each tap sends
                // another request.
                homeProvider.SendCode(SEND_CODE,URLs.PHONE_CODE,BaseApplication.getACache().getAsString("phone"),"7");
                break;
            case R.id.textView_confirm:
                String password = et_password.getText().toString();
                String code = et_code.getText().toString();
                // The password is checked first, then the code; the first empty one shows its
                // toast and stops.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.请输入密码));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.请输入验证码));
                    return;
                }
                if (type.equals("非绑定钱包")){
                    // The password goes out only as DateUtil.md5 of the typed text, never as plain
                    // text.
                    homeProvider.extract(EXTRACT, URLs.EXTRACT, mAddress ,mNumber, DateUtil.md5(password),et_code.getText().toString());
                }else {
                    homeProvider.extract(EXTRACT, URLs.EXTRACT, "0" ,mNumber, DateUtil.md5(password),et_code.getText().toString());
                }

                break;
        }
    }
    @Override
    public void handleActionSuccess(String bizId, Object data) {
        super.handleActionSuccess(bizId, data);
        if (bizId.equals(SEND_CODE)){
            BaseBean bean = (BaseBean) data;
            // Both branches show the server message, so the code has no effect for SEND_CODE.
            if (bean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext,bean.getMessage());
            }else {
                ToastUtil.showMessage(mContext,bean.getMessage());
            }
        }else if (bizId.equals(EXTRACT)){
            BaseBean bean = (BaseBean) data;
            // Only a success closes the screen; on any other code the user stays here to try
            // again.
            if (bean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext,bean.getMessage());
                finish();
            }else {
                ToastUtil.showMessage(mContext,bean.getMessage());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_password;
    }
}
