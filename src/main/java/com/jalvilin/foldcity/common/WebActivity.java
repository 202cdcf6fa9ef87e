package com.jalvilin.foldcity.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.my.activity.CreateNewStoresActivity;
import com.jalvilin.foldcity.utils.IntentUtils;

/**
 * A server page in a WebView. The extra "AmountPublic" is the title and picks the page; "urls" is
 * the page itself where the caller has one, or the shop's id for its income statistics. The
 * merchant sign-up page hands on to the store form with the "MallId" extra.
 */
public class WebActivity extends BaseActivity {
    /**
     * The link of the merchant sign-up page that opens the store form.
     */
    private static final String CREATE_STORE = "foldcity://create_store";
    private WebView webView;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("AmountPublic");
        ((TextView) findViewById(R.id.tv_middle)).setText(title);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(CREATE_STORE)) {
                    // The sign-up page's "apply" link goes on to the store form.
                    Bundle bundle = new Bundle();
                    bundle.putString("MallId", getIntent().getStringExtra("MallId"));
                    IntentUtils.JumpTo(WebActivity.this, CreateNewStoresActivity.class, bundle);
                    finish();
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    handleActionFinish("");
                } else {
                    handleActionStart("");
                }
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(pageUrl());
    }

    private String pageUrl() {
        if ("折叠城市用户条例".equals(title)) {
            return URLConfig.getBaseUrl() + "/web/index/registration_agreement";
        }
        if ("商家入驻申请".equals(title)) {
            return URLConfig.getBaseUrl() + "/web/dkelog/apply.html";
        }
        if ("分佣规则".equals(title)) {
            return URLConfig.getBaseUrl() + "/web/dkelog/rules.html";
        }
        if ("收入统计".equals(title)) {
            return URLConfig.getBaseUrl() + "/web/dkelog/income.html?mall_id=" + getIntent().getStringExtra("urls");
        }
        if ("商家收入统计".equals(title)) {
            return URLConfig.getBaseUrl() + "/web/dkelog/income.html?mall_id=" + BaseApplication.getACache().getAsString("mall_id");
        }
        if ("活动3".equals(title)) {
            // The home tab hands this tile a fixed host; the page lives on the app's server.
            return URLConfig.getBaseUrl() + "/web/dkelog/exchange.html";
        }
        if ("推荐有奖".equals(title)) {
            return URLConfig.getBaseUrl() + "/web/dkelog/wxshare.html?vipcode=" + BaseApplication.getACache().getAsString("vip_code");
        }
        if ("关于我们".equals(title)) {
            return URLConfig.getBaseUrl() + "/web/index/about_us";
        }
        if ("会员等级".equals(title)) {
            // The My tab hands this title the mall id under "urls", not a page.
            return URLConfig.getBaseUrl() + "/web/index/user_level";
        }
        return getIntent().getStringExtra("urls");
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
