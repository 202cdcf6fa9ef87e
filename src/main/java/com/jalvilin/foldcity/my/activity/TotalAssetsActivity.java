/*
 * Shows the user's asset totals and links to top-up, extract, transfer and asset-detail screens.
 * Every onResume requests the assets through UserProvider under the ASSETS tag.
 * handleActionSuccess then stores the response and, on code "1111", fills four text views. The
 * stored response also decides whether the extract button opens its screen.
 */
package com.jalvilin.foldcity.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

public class TotalAssetsActivity extends BaseActivity {
    @BindView(R.id.textView_income_number)
    TextView tv_income;
    @BindView(R.id.textView_assets_number)
    TextView tv_number;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.textView_prompt)
    TextView tv_prompt;
    @BindView(R.id.tv_middle)
    TextView tv_title;
    @BindView(R.id.textView_usd)
    TextView tv_usd;
    /**
     * Last assets response. It is null until the first one arrives and is replaced on each
     * refresh.
     */
    private LoginBeanRes loginBeanRes;
    private String ASSETS = "assets";
    private UserProvider userProvider;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.我的资产));
        tv_right.setText(getResources().getString(R.string.资产明细));
        // onResume calls this provider every time the screen resumes, so it must exist by then.
        userProvider = new UserProvider(mContext, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_total_assets;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.textView_assets_coin, R.id.textView_assets_extract, R.id.textView_assets_transfer})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.textView_assets_coin:
                IntentUtils.JumpTo(mContext, FillCoinActivity.class);
                break;
            case R.id.textView_assets_extract:
                // assets may not be loaded yet
                if (loginBeanRes != null && loginBeanRes.getData() != null && loginBeanRes.getData().getDke() >= 1) {
                    IntentUtils.JumpTo(mContext, ExtractCoinActivity.class);
                } else {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.extract_min_dke));
                }

                break;
            case R.id.textView_assets_transfer:
                IntentUtils.JumpTo(mContext, TransferActivity.class);
                break;
            case R.id.tv_right:
                IntentUtils.JumpTo(mContext, AssetBreakdownActivity.class);
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object resultObj) {
        super.handleActionSuccess(action, resultObj);
        if (action.equals(ASSETS)) {
            // Stored before the code check, so a response with any code replaces the previous one,
            // and the extract check reads it.
            loginBeanRes = (LoginBeanRes) resultObj;
            if ("1111".equals(loginBeanRes.getCode())) {
                // Amounts pass through DateUtil.round before display. The USD line gets a "≈"
                // prefix and a " USD" suffix.
                tv_number.setText(DateUtil.round((loginBeanRes.getData().getDke())));
                tv_usd.setText("≈" + DateUtil.round(loginBeanRes.getData().getUsd()) + " USD");
                tv_income.setText(DateUtil.round(loginBeanRes.getData().getUser_dke()));
                // The percentage is inserted as-is between two fixed text pieces, without
                // rounding.
                tv_prompt.setText("你的资产数量已经超越了平台" + loginBeanRes.getData().getPercentage() + "%用户");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData reloads the totals whenever the screen comes back
        // to the front, for example after a transfer or extract screen closes.
        userProvider.getAssets(ASSETS, URLs.MY_ASSETS);
    }
}
