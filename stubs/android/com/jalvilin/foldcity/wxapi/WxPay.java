package com.jalvilin.foldcity.wxapi;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for WeChat pay (a billing service, not rebuilt): there is no WeChat here, so every
 * payment answers unpaid. It says so and the order stays unpaid on the server.
 */
public class WxPay {

    public WxPay(Context context, String orderCode, String amount, String body) {
        Toast.makeText(context.getApplicationContext(), "微信支付不可用，订单 " + orderCode + " 未支付", Toast.LENGTH_LONG).show();
    }
}
