/*
 * Does for fragments what BaseActivity does for screens. Each time the view is created it inflates
 * getLayoutId(), binds the views, and runs initView, initData and initListener, so these run again
 * when a fragment's view is recreated. It shows a loading dialog for a starting request only while
 * the fragment is added and visible and its activity is not finishing. It toasts errors while
 * added unless the call was cancelled. onDestroyView dismisses the dialog and then unbinds the
 * views.
 */
package com.jalvilin.foldcity.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvilin.foldcity.http.HttpActionHandle;
import com.jalvilin.foldcity.utils.LoadingDialog;
import com.jalvilin.foldcity.utils.ToastUtil;

/**
 * Every tab and page: inflates getLayoutId(), binds its views, then runs initView, initData and
 * initListener each time the view is made. Only a visible fragment shows the loading dialog.
 */
public abstract class BaseFragment extends Fragment implements HttpActionHandle {
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the init hooks, which rely on the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down so no dialog outlives it.
        handleActionFinish("");
        super.onDestroyView();
        if (unbinder != null) {
            // Nulled so that a later onDestroyView with no new binding does not unbind again.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void handleActionStart(String httpFlag) {
        // isAdded is checked first so getActivity() is not null when isFinishing is called. A
        // hidden tab shows no dialog for its requests.
        if (!isAdded() || !isVisible() || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Built on the host activity once per fragment instance and reused when the view is
            // recreated.
            loadingDialog = LoadingDialog.createMsgDialog(getActivity());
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
        // Unlike handleActionStart, this does not check visibility, so a hidden but added fragment
        // still toasts its errors.
        if (!isAdded() || BaseActivity.isCanceled(e)) {
            return;
        }
        ToastUtil.showMessage(getContext(), errorMsg);
    }

    @Override
    public void handleActionFinish(String httpFlag) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
