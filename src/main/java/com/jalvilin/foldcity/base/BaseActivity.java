/*
 * Gives every screen a fixed start-up order and a shared response to network requests. onCreate
 * lays out the screen, binds views with ButterKnife, sets mContext, and then calls initView,
 * initData and initListener in that order. As a HttpActionHandle it shows one lazily made loading
 * dialog when a request starts and dismisses it when a request finishes. It shows errors as toasts
 * unless the screen is finishing or the call was cancelled.
 */
package com.jalvilin.foldcity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalvilin.foldcity.http.HttpActionHandle;
import com.jalvilin.foldcity.utils.LoadingDialog;
import com.jalvilin.foldcity.utils.ToastUtil;

import java.io.IOException;

/**
 * Every screen: lays out getLayoutId(), binds its views, then runs initView, initData and
 * initListener once. Requests show one loading dialog and toast their error message.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpActionHandle {
    protected Context mContext;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Set before the init hooks so they can use mContext.
        mContext = this;
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void handleActionStart(String httpFlag) {
        // A screen that is closing shows no dialog.
        if (isFinishing()) {
            return;
        }
        // Made once per activity and reused. A second request that starts while the dialog shows
        // does not open another one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createMsgDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void handleActionSuccess(String httpFlag, Object object) {
    }

    @Override
    public void handleActionError(String httpFlag, String errorMsg, Exception e, Object result) {
        if (isFinishing() || isCanceled(e)) {
            return;
        }
        ToastUtil.showMessage(this, errorMsg);
    }

    @Override
    public void handleActionFinish(String httpFlag) {
        // Does nothing when no dialog was made or it is already hidden, so onDestroy can call it
        // unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the activity's window goes away. The empty
        // flag is not read here.
        handleActionFinish("");
        super.onDestroy();
    }

    /**
     * A call that HttpRequestProvider cancelled fails with this IOException; it is not the user's
     * concern.
     */
    static boolean isCanceled(Exception e) {
        // The match is exact and case-sensitive, so an IOException whose message is "canceled"
        // still gets a toast.
        return e instanceof IOException && "Canceled".equals(e.getMessage());
    }
}
