/*
 * Drives the My tab under Robolectric: each test logs a fresh phone number in, opens
 * MainActivity's My tab or a screen one of its entries starts, and checks the texts, visibility,
 * started activities, toasts and popups that follow. Server state comes from the inherited
 * server's wallets, or from system properties set around the version check. The agreements test
 * also fetches each page's URL over the network. Server replies arrive asynchronously, so the
 * tests wait with waitUntil and waitForToast rather than asserting at once.
 */
package com.jalvilin.foldcity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.login.LoginVerificationCodeActivity;
import com.jalvilin.foldcity.main.MainActivity;
import com.jalvilin.foldcity.my.activity.AccountsAndSecurityActivity;
import com.jalvilin.foldcity.my.activity.DingDanActivity;
import com.jalvilin.foldcity.my.activity.MyWalletActivity;
import com.jalvilin.foldcity.my.activity.ProtocolActivity;
import com.jalvilin.foldcity.my.activity.SettingActivity;
import com.jalvilin.foldcity.my.activity.TotalAssetsActivity;
import com.jalvilin.foldcity.my.activity.XieYiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab: my profile (J32), its entries (J39-J42), agreements (J38), settings with the
 * version check (J43, J78), logging out (J75) and the guest's way to log in (J06).
 */
public class MyTabTest extends MyTabTestBase {

    /**
     * Reads the whole response body of a URL as UTF-8 text; the stream is closed by
     * try-with-resources even if reading fails.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 only at the end of the stream, and n may be less than 4096, so just
            // n bytes are copied; all bytes are collected before decoding so a multibyte character
            // split across two reads is not broken.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void theAgreementsOpenTheirPages() throws Exception {
        logIn(newPhone(), "");
        ProtocolActivity protocol = enter(R.id.relativeLayout_user_protocol, ProtocolActivity.class);
        // The titles and item ids are parallel arrays: tapping items[i] must open a page whose
        // title is titles[i].
        String[] titles = {"折叠城市用户协议", "折叠城市商户服务协议", "折叠城市隐私政策"};
        int[] items = {R.id.tv_xieyi1, R.id.tv_xieyi2, R.id.tv_xieyi3};
        for (int i = 0; i < 3; i++) {
            click(protocol, items[i]);
            // nextStarted yields what the protocol screen started, and open launches it so its
            // views can be read.
            XieYiActivity page = open(XieYiActivity.class, nextStarted(protocol, XieYiActivity.class));
            assertEquals(titles[i], text(page, R.id.tv_xieyi));
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url.startsWith(URLConfig.getBaseUrl() + "/web/"));
            // Fetching the loaded URL needs the server to be reachable, and the page must contain
            // an h1 heading, not just any reply.
            assertTrue(get(url).contains("<h1>"));
        }
    }

    @Test
    public void settingsTellOfANewerVersionOnly() {
        logIn(newPhone(), "");
        SettingActivity settings = enter(R.id.imageView_setting, SettingActivity.class);
        click(settings, R.id.textView_check_version);
        // With neither version property set, the check must report the current-version toast
        // rather than show a popup.
        waitForToast("已是最新版本");
        // The properties are set only around the second check and cleared in finally, so a timeout
        // in the wait cannot leave a newer version visible to later tests.
        System.setProperty("foldcity.version_code", "2");
        System.setProperty("foldcity.version_content", "1.1：修复了已知问题");
        try {
            click(settings, R.id.textView_check_version);
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        } finally {
            System.clearProperty("foldcity.version_code");
            System.clearProperty("foldcity.version_content");
        }
        // The popup was already shown before the properties were cleared, so clearing them does
        // not affect what is checked here.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("1.1：修复了已知问题", ((android.widget.TextView) popup.getContentView().findViewById(R.id.textView_content)).getText().toString());
    }

    @Test
    public void loggingOutMakesTheMyTabAGuestOne() {
        logIn(newPhone(), "");
        SettingActivity settings = enter(R.id.imageView_setting, SettingActivity.class);
        click(settings, R.id.textView_logout);
        assertToast("已退出登录");
        assertTrue(settings.isFinishing());
        // Logging out must remove the cached user_id as well as finishing the settings screen.
        assertNull(BaseApplication.getACache().getAsString("user_id"));
        // A new MainActivity is built after logout so that it reads the logged-out cache from the
        // start.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.rb_mine);
        assertEquals("游客登录", mineText(main, R.id.textView_user_name));
        // The level icon hides asynchronously, hence the wait rather than a direct assertion.
        waitUntil(() -> mine(main, R.id.imageView_user_level).getVisibility() == View.GONE);
        // As a guest, the referrals entry must start the login screen instead of the referrals
        // screen.
        tap(main, R.id.relativeLayout_my_tuijian);
        nextStarted(main, LoginVerificationCodeActivity.class);
        logIn(newPhone(), "");
        // Pausing and resuming the same activity after logging in again must make the tab reload
        // the new user's profile, so the tag row and level icon reappear.
        controller.pause().resume();
        waitUntil(() -> mine(main, R.id.linearLayout_user_biaoqian).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine(main, R.id.imageView_user_level).getVisibility());
    }

    @Test
    public void myProfileShowsMyBalancesAndShopState() {
        LoginBeanRes.DataBean user = logIn(newPhone(), "");
        // A credit of 12.5 shows in the balance with four decimals, as 12.5000.
        server.wallets.credit(user.getUser_id(), 12.5, Wallets.FILL, 97, "充币", "");
        MainActivity main = myTab();
        waitUntil(() -> "12.5000".equals(mineText(main, R.id.tv_balance)));
        assertEquals("10", mineText(main, R.id.tv_save));
        assertEquals("0.0000", mineText(main, R.id.tv_earnings));
        assertEquals("申请入驻", mineText(main, R.id.textView_merchants_join_num));
        assertEquals(View.VISIBLE, mine(main, R.id.linearLayout_user_biaoqian).getVisibility());
        assertEquals(View.GONE, mine(main, R.id.linearLayout_my_shop).getVisibility());
        waitUntil(() -> ((ImageView) mine(main, R.id.imageView_user_level)).getDrawable() != null);
        // Tapping the title bar must start no activity.
        tap(main, R.id.linearLayout_my_title);
        assertNull(shadowOf(main).getNextStartedActivity());
        // Overwriting the cached user_id with 1 makes a freshly opened tab load that user's
        // profile, which is expected to own a shop, so the shop row appears and the join text
        // changes.
        BaseApplication.getACache().put("user_id", "1");
        MainActivity owner = myTab();
        waitUntil(() -> "我是商家".equals(mineText(owner, R.id.textView_merchants_join_num)));
        assertEquals(View.VISIBLE, mine(owner, R.id.linearLayout_my_shop).getVisibility());
    }

    @Test
    public void myTabEntriesReachTheirScreensAndPages() {
        String vipCode = logIn(newPhone(), "").getVip_code();
        MainActivity main = myTab();
        waitUntil(() -> mine(main, R.id.linearLayout_user_biaoqian).getVisibility() == View.VISIBLE);
        // entries[i] must start screens[i]; both arrays have four members.
        int[] entries = {R.id.relativeLayout_my_wallet, R.id.relativeLayout_my_recommendation, R.id.rl_balance, R.id.imageView_my_head};
        Class<?>[] screens = {MyWalletActivity.class, DingDanActivity.class, TotalAssetsActivity.class, AccountsAndSecurityActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            nextStarted(main, screens[i]);
        }
        int[] pages = {R.id.relativeLayout_recommend, R.id.relativeLayout_mall, R.id.imageView_user_level};
        // Each page opens WebActivity at the base URL plus urls[i]; the share page carries the
        // logged-in user's vip code.
        String[] urls = {"/web/dkelog/wxshare.html?vipcode=" + vipCode, "/web/index/about_us", "/web/index/user_level"};
        for (int i = 0; i < pages.length; i++) {
            tap(main, pages[i]);
            WebActivity web = open(WebActivity.class, nextStarted(main, WebActivity.class));
            assertEquals(URLConfig.getBaseUrl() + urls[i], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        // The bell icon only shows a toast and starts no screen.
        tap(main, R.id.imageView_tixing);
        assertToast("消息");
    }
}
