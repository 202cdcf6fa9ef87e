/*
 * Settings screen: the back arrow closes it, the version row asks the server for the latest
 * version through UserProvider, and the logout row clears the cached login keys and closes. The
 * version reply comes back in handleActionSuccess, matched by the VERSION action tag that
 * getVersion was given. A server code other than "1111" shows the server's message. A higher
 * version_code than the installed one opens the new-version popup, and any other reply toasts that
 * the app is current.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.VersionBeanRes;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.pop.PopNewVersion;

/**
 * 设置: checks for a newer version of the app and logs out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Action tag passed to getVersion and compared in handleActionSuccess, so both sides must use
     * this same string.
     */
    private String VERSION = "version";
    private UserProvider userProvider;
    private TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_middle);
        tv_title.setText(R.string.设置);
        userProvider = new UserProvider(mContext, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // One listener serves all three rows, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.iv_left, R.id.textView_check_version, R.id.textView_logout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.textView_check_version:
                userProvider.getVersion(VERSION, URLs.GET_VERSION);
                break;
            case R.id.textView_logout:
                // The keys that logging in caches; the My tab shows the guest view once user_id is gone.
                for (String key : new String[]{"user_id", "vip_code", "is_password", "phone"}) {
                    // Putting null removes the key from the cache, so it no longer reads back as
                    // set.
                    BaseApplication.getACache().put(key, null);
                }
                ToastUtil.showMessage(mContext, getString(R.string.已退出登录));
                finish();
                break;
        }
    }

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(VERSION)) {
            VersionBeanRes version = (VersionBeanRes) result;
            // Comparing from the constant side means a missing code is treated as a failure
            // instead of throwing a NullPointerException.
            if (!"1111".equals(version.getCode())) {
                ToastUtil.showMessage(mContext, version.getMessage());
            } else if (version.getData().getVersion_code() > versionCode()) {
                new PopNewVersion(mContext, version.getData().getContent()).showAtLocation(tv_title, Gravity.CENTER, 0, 0);
            } else {
                ToastUtil.showMessage(mContext, getString(R.string.已是最新版本));
            }
        }
    }

    @SuppressWarnings("deprecation")
    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
