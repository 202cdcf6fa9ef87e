package com.jalvilin.foldcity.my;

import android.webkit.WebView;
import android.widget.PopupWindow;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.my.activity.ProtocolActivity;
import com.jalvilin.foldcity.my.activity.SettingActivity;
import com.jalvilin.foldcity.my.activity.XieYiActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab's own entries: agreements (J38), settings with the version check (J43, J78) and
 * logging out (J75).
 */
public class MyTabTest extends MyTabTestBase {

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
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
        String[] titles = {"折叠城市用户协议", "折叠城市商户服务协议", "折叠城市隐私政策"};
        int[] items = {R.id.tv_xieyi1, R.id.tv_xieyi2, R.id.tv_xieyi3};
        for (int i = 0; i < 3; i++) {
            click(protocol, items[i]);
            XieYiActivity page = open(XieYiActivity.class, nextStarted(protocol, XieYiActivity.class));
            assertEquals(titles[i], text(page, R.id.tv_xieyi));
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url.startsWith(URLConfig.getBaseUrl() + "/web/"));
            assertTrue(get(url).contains("<h1>"));
        }
    }

    @Test
    public void settingsTellOfANewerVersionOnly() {
        logIn(newPhone(), "");
        SettingActivity settings = enter(R.id.imageView_setting, SettingActivity.class);
        click(settings, R.id.textView_check_version);
        waitForToast("已是最新版本");
        System.setProperty("foldcity.version_code", "2");
        System.setProperty("foldcity.version_content", "1.1：修复了已知问题");
        try {
            click(settings, R.id.textView_check_version);
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        } finally {
            System.clearProperty("foldcity.version_code");
            System.clearProperty("foldcity.version_content");
        }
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
        assertNull(BaseApplication.getACache().getAsString("user_id"));
    }
}
