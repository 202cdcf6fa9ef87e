/*
 * A progress dialog preset with the loading message.
 */
package com.jalvilin.foldcity.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.jalvilin.foldcity.R;

/**
 * The spinner shown while a request or an upload runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog createMsgDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.加载中));
        // Touches outside do not close it, while cancelable keeps its default, so back can still
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
