package com.jalvilin.foldcity.dingdan.activity;

import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.common.PaySuccessActivity;

/**
 * 订单详情: the receipt of the order whose id the extra "mallId" holds, as it shows after paying.
 */
public class OrderDetailActivity extends PaySuccessActivity {

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_middle)).setText(R.string.订单详情);
    }
}
