/*
 * A screen with a back arrow and three agreement entries. initData makes the activity the click
 * listener for all four views. Each entry opens XieYiActivity with the string extra "x" set to
 * "1", "2" or "3" to say which agreement it is.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;

/**
 * 协议条款
 */
public class ProtocolActivity extends BaseActivity implements View.OnClickListener {

    private Bundle bundle;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_xieyi1)
    TextView tv_xieyi1;
    @BindView(R.id.tv_xieyi2)
    TextView tv_xieyi2;
    @BindView(R.id.tv_xieyi3)
    TextView tv_xieyi3;


    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Listeners are set by hand rather than by @OnClick, so the activity itself is the
        // View.OnClickListener and the binding class attaches none.
        iv_left.setOnClickListener(this);
        tv_xieyi1.setOnClickListener(this);
        tv_xieyi2.setOnClickListener(this);
        tv_xieyi3.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override

    public void onClick(View v) {
        // Ids outside these four cases fall through the switch and do nothing.
        switch (v.getId()) {
            ///返回键
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.tv_xieyi1:
                Intent intent = new Intent(this, XieYiActivity.class);
                // The agreement number is passed as a String, not an int, under key "x".
                intent.putExtra("x", "1");
                startActivity(intent);
                break;
            case R.id.tv_xieyi2:
                Intent intent1 = new Intent(this, XieYiActivity.class);
                intent1.putExtra("x", "2");
                startActivity(intent1);
                break;
            case R.id.tv_xieyi3:
                Intent intent2 = new Intent(this, XieYiActivity.class);
                intent2.putExtra("x", "3");
                startActivity(intent2);
                break;
        }
    }


}
