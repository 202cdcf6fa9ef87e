package com.jalvilin.foldcity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.main.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the home tab's tests.
 */
abstract class HomeTestBase extends AppTest {

    /**
     * The app from its start, once the home tab shows its feed.
     */
    static MainActivity home() {
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> text(main, R.id.textView_user_name).length() > 0);
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A new user, logged in as the login screens leave the cache.
     */
    static LoginBeanRes.DataBean logIn() {
        String phone = newPhone();
        LoginBeanRes.DataBean user = registerUser(phone, "123456");
        BaseApplication.getACache().put("user_id", user.getUser_id());
        BaseApplication.getACache().put("phone", phone);
        BaseApplication.getACache().put("is_password", user.getHas_pay_pwd() + "");
        BaseApplication.getACache().put("vip_code", user.getVip_code());
        return user;
    }

    /**
     * The web screen the intent starts, and the page its web view loaded, as the server serves it.
     */
    static String page(Intent intent) throws IOException {
        WebActivity web = open(WebActivity.class, intent);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                out.write(b);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * The list inside a screen's view.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = list(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView_user_name)).getText().toString();
    }
}
