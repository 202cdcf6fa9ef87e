/*
 * Screen for rebinding the account to another phone number. Tapping the code button checks the
 * entered number through PhoneUtils and asks HomeProvider to send a code. Tapping confirm sends
 * the trimmed number and the entered code to the rebind endpoint. HomeProvider answers through
 * handleActionSuccess, keyed by the SEND_CODE and CHANGE_PHONE tags. The screen shows the server
 * message and closes only when the rebind reply carries code "1111".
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
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.PhoneUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.CountDownTextView;

/**
 * 功能：更换绑定手机
 */

public class ChangeBandPhoneActivity extends BaseActivity {

    @BindView(R.id.textView_input_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_get_auth_code)
    CountDownTextView pop_get_code;
    /**
     * Action tags are passed with each HomeProvider request and matched again in
     * handleActionSuccess, so both sides must use the same strings or the reply is ignored.
     */
    private String SEND_CODE = "send_code";
    private String CHANGE_PHONE = "change_phone";
    private HomeProvider homeProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_band_phone;
    }

    @Override
    public void initView() {
        tvMiddle.setText(getResources().getString(R.string.换绑手机));
        // The provider is created here, so initView must have run before any click reaches
        // onClick.
        homeProvider = new HomeProvider(this, this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.tv_get_auth_code, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_get_auth_code:
                // If the number fails the check, the countdown widget is reset and its label
                // restored so the user can tap again. If it passes, the request goes out with "9"
                // as its last argument.
                if (PhoneUtils.checkInputBeforeSMS(et_phone)) {
                    homeProvider.SendCode(SEND_CODE, URLs.PHONE_CODE, et_phone.getText().toString(), "9");
                } else {
                    pop_get_code.reset();
                    pop_get_code.setText(getResources().getString(R.string.发送验证码));
                }
                break;
            case R.id.btn_confirm:
                String phone = et_phone.getText().toString();
                String code = et_code.getText().toString();
                // The checks run in order, so an empty number is reported before an empty code,
                // and no request is sent for either. The number is trimmed just before sending,
                // while the code is sent as typed.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入手机号));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入验证码));
                    return;
                }
                homeProvider.changeBindPhone(CHANGE_PHONE, URLs.CHANGE_BIND_PHONE, et_phone.getText().toString().trim(), et_code.getText().toString());
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object data) {
        // The base handler runs first for every action. A reply whose code differs from "1111"
        // only shows its message and leaves the screen open.
        super.handleActionSuccess(action, data);
        if (action.equals(SEND_CODE)) {
            BaseBean baseBean = (BaseBean) data;
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        } else if (action.equals(CHANGE_PHONE)) {
            BaseBean baseBean = (BaseBean) data;
            if (baseBean.getCode().equals("1111")) {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
                // Closing only after a "1111" rebind reply keeps the screen open on any other
                // reply, so the user can correct the code and try again.
                finish();
            } else {
                ToastUtil.showMessage(mContext, baseBean.getMessage());
            }
        }
    }
}
