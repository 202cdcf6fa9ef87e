/*
 * Collects an amount and a destination address for an extract request, checks both, and opens
 * ExtractPasswordActivity with them. HomeProvider replies arrive in handleActionSuccess under two
 * keys. ASSETS is sent on every onResume and sets doubleDKE. WALLET_ADDRESS is sent once from
 * initData and sets bean. The amount watcher, the All button and the confirm button depend on
 * these two fields: until the replies arrive, doubleDKE is 0, so every amount is rejected, and the
 * address and confirm buttons return without effect. A scanned QR code comes back through
 * onActivityResult and fills the address field.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.KeyboardUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.pop.PopPrompt;
import com.yzq.zxinglibrary.android.CaptureActivity;

/**
 * Implements View.OnClickListener so the activity can also be passed as the listener to the
 * PopPrompt it creates.
 */
public class ExtractCoinActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.textView_account)
    EditText et_account;
    @BindView(R.id.textView_extract_number)
    EditText et_number;
    @BindView(R.id.textView_arrival_number)
    TextView tv_arrival;
    @BindView(R.id.textView_number_dke)
    TextView tv_number_dke;
    private HomeProvider homeProvider;
    private PopPrompt popPrompt;
    /**
     * Wallet-address reply; stays null until that reply arrives.
     */
    private LoginBeanRes bean;
    /**
     * Request code for the scanner activity; onActivityResult ignores results carrying any other
     * code.
     */
    private int REQUEST_CODE = 1;
    /**
     * Keys that route HomeProvider replies in handleActionSuccess; they must match the keys passed
     * to getUserInfo.
     */
    private String ASSETS = "assets";
    private String WALLET_ADDRESS = "wallet_address";
    /**
     * Available balance from the last ASSETS reply with code "1111", and 0 before one arrives. It
     * caps the amount field, and if it is below 1, no amount is accepted.
     */
    private double doubleDKE;
    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.extract_coin));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_recording);
        // Created with this activity as the callback target, so replies reach handleActionSuccess.
        // initData and onResume both use it.
        homeProvider = new HomeProvider(mContext,this);
    }

    @Override
    public void initData() {
        // Loaded once. It fills the field bean, which the address button and the confirm checks
        // read; until it has data, those two do nothing.
        homeProvider.getUserInfo(WALLET_ADDRESS, URLs.MY_WALLET_ADDRESS);
    }
    @Override
    public void initListener() {
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // Empty text sets the arrival to 0. The branch below that clears the field also
                // ends here, because setText runs this watcher again with the new text.
                if (TextUtils.isEmpty(number)) {
                    tv_arrival.setText("0");
                } else {
                    // When the balance is below 1, any typed amount is wiped and the
                    // minimum-balance toast is shown.
                    if (doubleDKE >= 1){
                        try {
                            double v = Double.valueOf(number);
                            if (v >= 1){
                                // Amounts over 5000 are reset to "5000". That setText runs this
                                // watcher again with 5000 before the arrival text on the next line
                                // is written.
                                if (v > 5000){
                                    et_number.setText("5000");
                                    tv_arrival.setText("4999.7000");
                                    Editable etable = et_number.getText();
                                    Selection.setSelection(etable, etable.length());//光标到最后边
                                }else if(v > doubleDKE){
                                    et_number.setText(DateUtil.round(doubleDKE));
                                    tv_arrival.setText(DateUtil.round(doubleDKE-0.3));
                                    Editable etable = et_number.getText();
                                    Selection.setSelection(etable, etable.length());//光标到最后边
                                }else {
                                    // Within range, the arrival is the amount minus 0.3. Example:
                                    // typing 10 shows DateUtil.round(9.7).
                                    tv_arrival.setText(DateUtil.round(v - 0.3));
                                }
                            }else {
                                // Amounts below 1, such as 0.5, are raised to "1.0000". The
                                // watcher then runs again on that text, parses 1, and shows the
                                // arrival as DateUtil.round(0.7).
                                et_number.setText("1.0000");
                                Editable etable = et_number.getText();
                                Selection.setSelection(etable, etable.length());//光标到最后边
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            tv_arrival.setText("0");
                        }
                    }else {
                        et_number.setText("");
                        ToastUtil.showMessage(mContext,getResources().getString(R.string.extract_min_dke));
                    }
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, so the balance is reloaded after an extract
        // finishes in ExtractPasswordActivity.
        homeProvider.getUserInfo(ASSETS, URLs.MY_ASSETS);
    }
    /**
     * Only these six ids are bound to onClick.
     */
    @OnClick({R.id.iv_left, R.id.iv_right,R.id.textView_choose_address,
                R.id.textView_choose_all, R.id.textView_sure, R.id.imageView_saoyisao})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right: {
                Bundle bundle = new Bundle();
                bundle.putString("type", getResources().getString(R.string.extract_coin));
                IntentUtils.JumpTo(mContext, RecordingActivity.class, bundle);
                break;
            }
            // This id is not in the bound list, so this case runs only if onClick is invoked from
            // some other place this listener was passed to. popPrompt is assigned only in the
            // address case and is null before it.
            case R.id.imageView_my_left:
                popPrompt.dismiss();
                break;
            case R.id.textView_choose_all:
                //点击全部按钮
                if (doubleDKE >= 1){
                    et_number.setText(DateUtil.round(doubleDKE));
                    Editable etable = et_number.getText();
                    Selection.setSelection(etable, etable.length());//光标到最后边
                }else {
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.extract_min_dke));
                }
                break;
            case R.id.imageView_saoyisao:
                // The scanner's answer is read from the "codedContent" extra in onActivityResult.
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.textView_choose_address:
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // With no bound account, a PopPrompt is shown at the bottom of the window,
                // anchored on the title view, and the keyboard is hidden. Otherwise the bound
                // account is copied into the address field.
                if (TextUtils.isEmpty(bean.getData().getAccount())) {
                    popPrompt = new PopPrompt(mContext,this);
                    popPrompt.showAtLocation(tv_title, Gravity.BOTTOM, 0, 0);
                    KeyboardUtils.hideKeyboard(this);
                } else {
                    et_account.setText(bean.getData().getAccount());
                }
                break;
            case R.id.textView_sure:
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // Checked in order: empty address, then empty amount, then address length. The
                // first failure shows its toast and stops.
                if (TextUtils.isEmpty(et_account.getText().toString())){
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.enter_or_long_press));
                    return;
                }
                if (TextUtils.isEmpty(et_number.getText().toString())){
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.input_coin_number));
                    return;
                }
                //判断账号
                if (et_account.length() != 40 && et_account.length() != 42) {
                    //不识别钱包
                    ToastUtil.showMessage(mContext,getResources().getString(R.string.correct_wallet));
                    return;
                } else {
                    // An entry equal to the app account is refused. A 40-character entry is
                    // compared with the app account minus its first two characters; a 42-character
                    // entry is compared with the whole app account. Any other length was already
                    // rejected above.
                    String appAccount = bean.getData().getApp_account().substring(2);
                    if (et_account.length() == 40){
                        if (et_account.getText().toString().equals(appAccount)){
                            ToastUtil.showMessage(mContext,getResources().getString(R.string.system_wallet));
                            return;
                        }
                    }else {
                        if (et_account.getText().toString().equals(bean.getData().getApp_account())){
                            ToastUtil.showMessage(mContext,getResources().getString(R.string.system_wallet));
                            return;
                        }
                    }

                }
                // The bound account is compared the same way: its first two characters are dropped
                // for 40-character entries. A match sends type "绑定钱包". Any other entry, or no
                // bound account at all, sends "非绑定钱包". The address and amount are always sent as
                // typed.
                if (et_account.length() == 40){
                    if (!TextUtils.isEmpty(bean.getData().getAccount())) {
                        String account = bean.getData().getAccount().substring(2);
                        if (et_account.getText().toString().equals(account)){
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("type", "绑定钱包");
                            bundle2.putString("name", et_account.getText().toString());
                            bundle2.putString("number", et_number.getText().toString());
                            IntentUtils.JumpTo(mContext, ExtractPasswordActivity.class, bundle2);
                        }else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("type", "非绑定钱包");
                            bundle2.putString("name", et_account.getText().toString());
                            bundle2.putString("number", et_number.getText().toString());
                            IntentUtils.JumpTo(mContext, ExtractPasswordActivity.class, bundle2);
                        }
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "非绑定钱包");
                        bundle.putString("name", et_account.getText().toString());
                        bundle.putString("number", et_number.getText().toString());
                        IntentUtils.JumpTo(mContext, ExtractPasswordActivity.class, bundle);
                    }

                }else {
                    if (!TextUtils.isEmpty(bean.getData().getAccount())) {
                        if (et_account.getText().toString().equals(bean.getData().getAccount())){
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("type", "绑定钱包");
                            bundle2.putString("name", et_account.getText().toString());
                            bundle2.putString("number", et_number.getText().toString());
                            IntentUtils.JumpTo(mContext, ExtractPasswordActivity.class, bundle2);
                        }else {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("type", "非绑定钱包");
                            bundle2.putString("name", et_account.getText().toString());
                            bundle2.putString("number", et_number.getText().toString());
                            IntentUtils.JumpTo(mContext, ExtractPasswordActivity.class, bundle2);
                        }
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "非绑定钱包");
                        bundle.putString("name", et_account.getText().toString());
                        bundle.putString("number", et_number.getText().toString());
                        IntentUtils.JumpTo(mContext, ExtractPasswordActivity.class, bundle);
                    }

                }
                break;
        }
    }

    @Override
    public void handleActionSuccess(String bizId, Object data) {
        super.handleActionSuccess(bizId, data);
        // Only an ASSETS reply with code "1111" updates doubleDKE; any other code keeps the
        // earlier value.
        if (bizId.equals(ASSETS)){
            LoginBeanRes bean = (LoginBeanRes)data;
            if ("1111".equals(bean.getCode())){
                doubleDKE = bean.getData().getDke();
                // A zero or negative balance is shown as "0" instead of a rounded value.
                if (doubleDKE > 0){
                    tv_number_dke.setText(getResources().getString(R.string.your_available_dke)+ DateUtil.round(doubleDKE));
                }else {
                    tv_number_dke.setText(getResources().getString(R.string.your_available_dke)+"0");
                }
            }

        }else if (bizId.equals(WALLET_ADDRESS)){
            // Stored whatever its code; the address and confirm cases only check that data is
            // present.
            bean = (LoginBeanRes) data;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Empty results do nothing. Only results of 40 or 42 characters, the same
                    // lengths confirm accepts, go into the address field; other lengths show the
                    // wallet toast.
                    String result = data.getStringExtra("codedContent");
                    if (!TextUtils.isEmpty(result)) {
                        if (result.length() != 40 && result.length() != 42) {
                            //不识别钱包
                            ToastUtil.showMessage(mContext,getResources().getString(R.string.correct_wallet));
                        } else {
                            et_account.setText(result);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound by the fields and the @OnClick list above.
        return R.layout.activity_extrace_coin;
    }
}
