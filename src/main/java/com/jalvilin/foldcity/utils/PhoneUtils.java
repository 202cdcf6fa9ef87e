package com.jalvilin.foldcity.utils;

import android.widget.EditText;

import com.jalvilin.foldcity.R;

public class PhoneUtils {

    /**
     * True when the field holds a mobile number; otherwise toasts why and returns false.
     */
    public static boolean checkInputBeforeSMS(EditText editText) {
        String phone = editText.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtil.showMessage(editText.getContext(), editText.getResources().getString(R.string.请输入手机号));
            return false;
        }
        if (!RegularUtils.isTelPhoneNumber(phone)) {
            ToastUtil.showMessage(editText.getContext(), editText.getResources().getString(R.string.请输入有效手机号));
            return false;
        }
        return true;
    }

    /**
     * A mobile number masked as 138****5678; anything else is returned as it is ("" for null).
     */
    public static String PhoneAppend(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
