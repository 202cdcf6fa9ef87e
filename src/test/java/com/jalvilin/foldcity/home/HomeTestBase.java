package com.jalvilin.foldcity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.main.MainActivity;

import java.io.IOException;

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

    /**
     * The web screen the intent starts, and the page its web view loaded, as the server serves it.
     */
    static String page(Intent intent) throws IOException {
        WebActivity web = open(WebActivity.class, intent);
        return page(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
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
