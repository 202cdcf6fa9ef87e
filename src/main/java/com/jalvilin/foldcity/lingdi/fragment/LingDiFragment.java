/*
 * Shows a web page in the fragment's WebView and lets that page open a share board through a
 * JavaScript bridge. initView sets up the client, the settings and the progress callback before
 * initData loads the page. This way the bridge named "cs" and JavaScript are in place when the
 * page starts running. The page URL carries the cached user_id. The bridge's getShare builds a web
 * link card and opens it on the main thread, and shareListener reports the outcome as a toast.
 * onDestroy stops and tears down the WebView before the superclass runs.
 */
package com.jalvilin.foldcity.lingdi.fragment;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.BaseFragment;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.utils.ToastUtil;

public class LingDiFragment extends BaseFragment {
    @BindView(R.id.linearLayout_web_ll)
    WebView webView;

    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lingdi;
    }

    @Override
    public void initView() {
        mContext = getContext();
        // Returning true after loading the URL in the same view keeps link navigation inside this
        // WebView instead of handing the link to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Page scripts reach JavaScriptinterface under the name "cs". It is added before any page
        // is loaded, so the first page already finds it.
        webView.addJavascriptInterface(new JavaScriptinterface(mContext), "cs");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0之后允许加载http与https混合的网页
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Progress below 100 calls handleActionStart and exactly 100 calls handleActionFinish,
        // both with an empty action. For example, a load reporting 10, 70 and 100 triggers start
        // twice and then finish once.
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
        // The user_id stored in the ACache by the login screens is appended as the query
        // parameter, so this page depends on a login having cached it first.
        webView.loadUrl(URLConfig.getBaseUrl() + "/web/dkelog/top.html?user_id=" + BaseApplication.getACache().getAsString("user_id"));
    }

    @Override
    public void initListener() {

    }

    /**
     * Non-static inner class, so its methods can use the fragment's getActivity, getResources,
     * webView and shareListener.
     */
    public class JavaScriptinterface {
        Context context;

        public JavaScriptinterface(Context c) {
            context = c;
        }

        @JavascriptInterface
        public void getShare(String vip_code) {
            String user_id = BaseApplication.getACache().getAsString("user_id");
            String path = URLConfig.getBaseUrl() + "/web/dkelog/down_load.html";
            UMWeb web = new UMWeb(path);
            web.setTitle("全场景的本地化O2O生活服务平台");
            web.setDescription("欢迎使用【折叠城市】APP，下载折叠城市，全场景的本地化生活、消费、社交信息随时掌握～");//描述
            web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));  //缩略图

            // The board offers only the two listed platforms, and every result is delivered to
            // shareListener.
            ShareAction shareAction = new ShareAction(getActivity())
                    .withText("hello")//分享内容
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener);

            // shareAction and config are captured by the posted Runnable, so they must stay
            // effectively final.
            ShareBoardConfig config = new ShareBoardConfig();
            config.setTitleText("—分享给好友—");
            config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
            config.setTitleTextColor(getResources().getColor(R.color.black));

            // The bridge runs on a background thread, so the share board is opened on the main
            // thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    shareAction.open(config);
                }
            });

        }
    }

    /**
     * Each outcome becomes a toast through mContext. onError appends the throwable's message, and
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showMessage(mContext, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showMessage(mContext, "失败" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showMessage(mContext, "取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onDestroy() {
        // Teardown order: stop loading and turn off JavaScript first so no further script runs,
        // then clear history and child views, and destroy last. destroy is wrapped so that a
        // failure is only logged and super.onDestroy still runs.
        if (webView != null) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {
                Log.e("Throwable", ex.toString());

            }
        }
        super.onDestroy();
    }
}
