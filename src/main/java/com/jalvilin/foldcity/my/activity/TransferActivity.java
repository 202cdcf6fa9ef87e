/*
 * Runs a screen that moves an amount of the available DKE to another account, named by its phone
 * number. Each resume fetches the assets, and that reply sets doubleDKE and the balance label. As
 * the amount is typed, a watcher caps it at 5000 and at doubleDKE and copies it into the arrival
 * label. Confirming checks both fields, then asks the server whether the recipient exists. Only a
 * reply with code "1111" and a true data flag opens SurePasswordActivity, carrying the typed name
 * and amount.
 */
package com.jalvilin.foldcity.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.bean.TransferBean;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

public class TransferActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.textView_input_name)
    EditText et_name;
    @BindView(R.id.textView_transfer_number)
    EditText et_number;
    @BindView(R.id.textView_number_dke)
    TextView tv_number_dke;
    @BindView(R.id.textView_arrival_number)
    TextView tv_arrival;
    private UserProvider userProvider;
    private LoginBeanRes loginBeanRes;
    /**
     * Action keys: each one goes out with a provider request and is matched again in
     * handleActionSuccess to tell the replies apart.
     */
    private String ASSETS = "assets";
    private String CHECKUSERNAME = "check_username";
    /**
     * Available amount from the last successful assets reply. It stays 0 until that reply arrives,
     * so until then any positive entry is cut back to DateUtil.round(0).
     */
    private double doubleDKE;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.transfer));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_recording);
        // Passing this as the second argument is what lets replies come back into
        // handleActionSuccess, tagged with the action key they were sent with.
        userProvider = new UserProvider(mContext, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //数量输入过滤，不超过5千， 同时限制不能超过你的可用总量
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String strNumber = charSequence.toString();
                try {
                    // Empty text, or a lone "-" or ".", throws NumberFormatException and lands in
                    // the catch below.
                    double doubleNumber = Double.valueOf(strNumber);
                    // The fixed 5000 cap is tested before the balance. With 8000 available, typing
                    // 6000 gives "5000".
                    if (doubleNumber > 5000) {
                        // setText runs this watcher again with the new text, so the clamped value
                        // then goes through the checks below.
                        et_number.setText("5000");
                        tv_arrival.setText("5000");
                        Editable et = et_number.getText();
                        // Moves the cursor back to the end, because setText resets the selection.
                        Selection.setSelection(et, et.length());
                    } else if (doubleNumber > doubleDKE) {
                        et_number.setText(DateUtil.round(doubleDKE));
                        tv_arrival.setText(DateUtil.round(doubleDKE));
                        Editable et = et_number.getText();
                        Selection.setSelection(et, et.length());
                    } else {
                        if (doubleNumber > 0) {
                            tv_arrival.setText(DateUtil.round(doubleNumber));
                        } else {
                            // Zero and negative values show "0.0" here, while text that cannot be
                            // parsed shows "0" in the catch.
                            tv_arrival.setText("0.0");
                        }

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    tv_arrival.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.textView_choose_all, R.id.textView_sure})
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                //转账记录
                Bundle bundle = new Bundle();
                bundle.putString("type", getResources().getString(R.string.transfer));
                IntentUtils.JumpTo(mContext, RecordingActivity.class,bundle);
                break;
            case R.id.textView_choose_all:
                // Fills in the whole available amount. The watcher then fires and writes the same
                // value into the arrival label.
                et_number.setText(DateUtil.round(doubleDKE));
                Editable et = et_number.getText();
                Selection.setSelection(et, et.length());
                break;
            case R.id.textView_sure:
                //确认转账
                if (et_name.getText().toString().length()< 11){
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.input_sure_phone_number));
                    return;
                }
                // Only emptiness is checked here, because the watcher has already kept the amount
                // within range.
                if (TextUtils.isEmpty(et_number.getText().toString())){
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.input_transfer_amount));
                    return;
                }
                //检查对方号码是否存在
                userProvider.checkUsername(CHECKUSERNAME,URLs.CHECK_USERNAME,et_name.getText().toString());
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(ASSETS)) {
            loginBeanRes = (LoginBeanRes) result;
            // "1111" is the success code. On any other code doubleDKE and the label keep their
            // earlier values.
            if ("1111".equals(loginBeanRes.getCode())) {
                doubleDKE = loginBeanRes.getData().getDke();
                // A zero or negative balance is shown as a plain "0" instead of a rounded value.
                if (doubleDKE >0){
                    tv_number_dke.setText(getResources().getString(R.string.your_available_dke)+DateUtil.round(doubleDKE));
                }else {
                    tv_number_dke.setText(getResources().getString(R.string.your_available_dke)+"0");
                }

            }
        }else if (action.equals(CHECKUSERNAME)){
            TransferBean transferBean = (TransferBean) result;
            if (transferBean.getCode().equals("1111")){
                // A false data flag means the server did not find the recipient.
                if (transferBean.isData()){
                    //转账
                    Bundle bundle = new Bundle();
                    bundle.putString("title","划转");
                    // Both values are passed on as the raw field text. The amount is not
                    // normalised or rounded here.
                    bundle.putString("name",et_name.getText().toString());
                    bundle.putString("number",et_number.getText().toString());
                    IntentUtils.JumpTo(mContext,SurePasswordActivity.class,bundle);
                }else {
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.transfer_account_does_not_exist));
                }
            }else {
                ToastUtil.showMessage(mContext, transferBean.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balance and the cap follow any change made
        // elsewhere, such as a finished transfer.
        userProvider.getAssets(ASSETS, URLs.MY_ASSETS);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }
}
