package com.jalvilin.foldcity.home.activity;

import android.view.View;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;

/**
 * Reminders from the home tab's bell. No reminder is sent to the app yet, so it says so.
 */
public class RemindActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_middle)).setText(R.string.提醒);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
