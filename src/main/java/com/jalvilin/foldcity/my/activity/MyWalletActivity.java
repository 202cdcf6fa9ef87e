/*
 * Fetching the wallet is a two-step chain. onResume asks whether a wallet is bound (BOUND). A
 * bound reply then triggers a second request for the address (WALLET_ADDRESS), and that reply
 * fills the address and QR code and shows the data layout. An unbound reply shows the no-data
 * layout. The layouts change only on these replies, so the layout's initial visibility is what
 * shows before they arrive.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.bean.TransferBean;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.pop.PopErweima;

/**
 * The user's bound wallet: its address and QR code, or a prompt to bind one. Asked again on every
 * onResume, so a wallet bound in WalletActivity shows up.
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.textView_wallet_address)
    TextView tv_address;
    @BindView(R.id.image_erweima)
    ImageView iv_erweima;
    @BindView(R.id.textView_add_wallet)
    TextView tv_add;
    @BindView(R.id.linearLayout_have_data)
    LinearLayout ly_have_data;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_no_data;
    /**
     * Action tags that route the two chained replies in handleActionSuccess.
     */
    private String BOUND = "bound";
    private String WALLET_ADDRESS = "wallet_address";
    private HomeProvider homeProvider;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.我的钱包));
        // The right-hand title button opens the binding screen too.
        tv_right.setText(getResources().getString(R.string.binding_wallet));
        homeProvider = new HomeProvider(mContext, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.textView_copy_address, R.id.textView_bind_immediately})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
            // Both entries lead to WalletActivity; returning from it triggers onResume and a fresh
            // check.
            case R.id.textView_bind_immediately:
                IntentUtils.JumpTo(mContext, WalletActivity.class);
                break;
            case R.id.textView_copy_address:
                // Copies whatever text the address view holds, and the success toast shows even if
                // no address was loaded.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tv_address.getText());
                ToastUtil.showMessage(mContext, getResources().getString(R.string.成功));
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object value) {
        super.handleActionSuccess(action, value);
        if (action.equals(BOUND)) {
            TransferBean bean = (TransferBean) value;
            if (!"1111".equals(bean.getCode())) {
                ToastUtil.showMessage(mContext, bean.getMessage());
            } else if (bean.isData()) {
                homeProvider.getUserInfo(WALLET_ADDRESS, URLs.MY_WALLET_ADDRESS);
            } else {
                ly_have_data.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.VISIBLE);
            }
        } else if (action.equals(WALLET_ADDRESS)) {
            LoginBeanRes bean = (LoginBeanRes) value;
            // A failed reply or an empty account changes nothing and shows no message.
            if ("1111".equals(bean.getCode()) && !TextUtils.isEmpty(bean.getData().getAccount())) {
                tv_address.setText(bean.getData().getAccount());
                // The QR code is drawn from the account string at 400 by 400 pixels on each reply.
                iv_erweima.setImageBitmap(PopErweima.generateBitmap(bean.getData().getAccount(), 400, 400));
                ly_have_data.setVisibility(View.VISIBLE);
                ly_no_data.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and after each return, so the status is checked every time the
        // screen comes back.
        homeProvider.bunindWallet(BOUND, URLs.BUNIND_WALLET);
    }
}
