/*
 * Shows one of three agreement pages in a WebView, picked by the string extra "x". initView reads
 * the extra and sets up the WebView so links open inside it, with JavaScript, DOM and database
 * storage, zoom gestures without on-screen controls, and page-fitting layout. initData then loads
 * the chosen page and sets the matching title, so initView has to run first. The back arrow goes
 * through onBackPressed.
 */
package com.jalvilin.foldcity.my.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.URLConfig;

public class XieYiActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;


    @BindView(R.id.webView)
    WebView webView;

    private String x;

    @Override
    public void initView() {
        x = getIntent().getStringExtra("x");
        // Loading each requested URL in the same view and returning true keeps link navigation
        // inside this WebView.
        WebViewClient webViewClient = new WebViewClient() {

            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);

                return true;

            }

        };

        webView.setWebViewClient(webViewClient);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //打开本地缓存提供JS调用

        settings.setDomStorageEnabled(true);

        //打开数据库存储

        settings.setDatabaseEnabled(true);

        settings.setUseWideViewPort(true);

        //设置是否使用WebView自身的缓存机制

        settings.setAppCacheEnabled(true);

        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(true);

        settings.setAllowFileAccess(true);

        settings.setDisplayZoomControls(false);

        settings.setSupportZoom(true);

        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }
    }

    @Override
    public void initData() {
        // With the literal compared first, a missing extra (null x) or any other value falls
        // through every branch: nothing loads and the title stays as the layout set it.
        if ("1".equals(x)) {
            webView.loadUrl(URLConfig.getBaseUrl() +"/web/index/registration_agreement");
            tv_xieyi.setText("折叠城市用户协议");
        } else if ("2".equals(x)){
            webView.loadUrl(URLConfig.getBaseUrl() +"/web/dkelog/agreement.html");
            tv_xieyi.setText("折叠城市商户服务协议");
        }else if ("3".equals(x)){
            webView.loadUrl(URLConfig.getBaseUrl() +"/web/index/privacy_agreement");
            tv_xieyi.setText("折叠城市隐私政策");
        }
    }

    @Override
    public void initListener() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_xie_yi;
    }
}
