/*
 * Reads the "result" field of a rejected response body and, when it equals "001", runs the login
 * check for that request's flag.
 */
package com.jalvilin.foldcity.http;

import android.content.Context;

import com.jalvilin.foldcity.utils.JsonUtils;

public class ReqCodeErrorHelper {
    public ReqCodeErrorHelper() {
    }

    public static void handleReqCode(String httpFlag, String result, Context context) {
        String reqCode = JsonUtils.getFiledData(result, "result");
        if ("001".equals(reqCode)) {
            isShowLogin(httpFlag);
        }
    }

    private static boolean isShowLogin(String httpFlag) {
        return true;
    }
}
