/*
 * Submitting checks only that an amount was typed, then opens the pay password pop-up. When the
 * password is complete, one withdrawal request goes out with the typed amount, the cached mall_id
 * and the hashed password. The reply's message is always shown, and only a success closes the
 * screen. The same pop-up instance is reused each time, and closing it clears the digits typed.
 */
package com.jalvilin.foldcity.my.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.UserInformationBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.pop.PayPasswordPopupWindow;

/**
 * Withdraws the shop's income: shows what can be withdrawn (the "withdraw" extra), takes an amount
 * and the pay password, and asks for the payout to the bank account. The records are one tap away.
 */
public class MyShopWithdrawActivity extends BaseActivity {
    /**
     * Action tag that identifies the withdrawal reply in handleActionSuccess.
     */
    private static final String WITHDRAW = "withdraw_money";
    private EditText et_amount;
    private HomeProvider homeProvider;
    private PayPasswordPopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_withdraw;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_middle)).setText(getResources().getString(R.string.提现));
        TextView tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getResources().getString(R.string.提现记录));
        ((TextView) findViewById(R.id.textView_withdraw_value)).setText(getIntent().getStringExtra("withdraw"));
        et_amount = findViewById(R.id.editText_withdraw_amount);
        homeProvider = new HomeProvider(mContext, this);
        // A single pop-up serves every submit.
        popupWindow = new PayPasswordPopupWindow(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.JumpTo(mContext, WithdrawRecordActivity.class);
            }
        });
        findViewById(R.id.textView_withdraw_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the same extra into the field, so "withdraw all" sends exactly the figure
                // shown.
                et_amount.setText(getIntent().getStringExtra("withdraw"));
            }
        });
        findViewById(R.id.textView_withdraw_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the amount is not parsed or compared with the
                // available sum.
                if (TextUtils.isEmpty(et_amount.getText().toString().trim())) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入金额));
                    return;
                }
                popupWindow.showAtLocation(et_amount, Gravity.CENTER, 0, 0);
                popupWindow.setData(1, 1, et_amount.getText().toString().trim(), "1");
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, so a reopened pop-up starts with no digits.
                popupWindow.clearPassword();
            }
        });
        popupWindow.setOnPayPasswordInputFinished(new PayPasswordPopupWindow.OnPayPasswordInputFinished() {
            @Override
            public void payPasswordInputFinished(String password) {
                // The amount is read again from the field at this moment, and the password is sent
                // only as its md5 digest.
                homeProvider.withdrawMoney(WITHDRAW, URLs.WITHDRAW_MONEY, BaseApplication.getACache().getAsString("mall_id"),
                        "1", 0, getResources().getString(R.string.银行卡), et_amount.getText().toString().trim(), DateUtil.md5(password));
            }
        });
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (WITHDRAW.equals(action)) {
            UserInformationBean bean = (UserInformationBean) result;
            ToastUtil.showMessage(mContext, bean.getMessage());
            // On failure the screen stays open with the amount still filled in, ready for another
            // try.
            if ("1111".equals(bean.getCode())) {
                finish();
            }
        }
    }
}
