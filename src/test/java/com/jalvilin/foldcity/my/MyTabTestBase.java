package com.jalvilin.foldcity.my;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.main.MainActivity;
import com.jalvilin.foldcity.my.fragment.MyFragment;
import com.jalvilin.foldcity.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import backend.Wallets;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the My tab's tests: users logged in as the login screens leave the cache, and the
 * screens that the tab's entries open.
 */
public abstract class MyTabTestBase extends AppTest {

    /**
     * The app's start with its My tab shown.
     */
    protected static MainActivity myTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine);
        return main;
    }

    /**
     * A view of the My tab (the other tabs hold views of the same ids).
     */
    protected static View mine(MainActivity main, int id) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                return tab.getView().findViewById(id);
            }
        }
        throw new AssertionError("no My tab");
    }

    protected static void tap(MainActivity main, int id) {
        mine(main, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String mineText(MainActivity main, int id) {
        return ((TextView) mine(main, id)).getText().toString();
    }

    /**
     * The screen that an entry of the My tab opens, once the tab shows the user's profile.
     */
    protected static <T extends Activity> T enter(int entry, Class<T> cls) {
        MainActivity main = myTab();
        waitUntil(() -> mine(main, R.id.linearLayout_user_biaoqian).getVisibility() == View.VISIBLE);
        tap(main, entry);
        return open(cls, nextStarted(main, cls));
    }

    /**
     * A new user (invited by the given vip code, or by no one), logged in, who has paid shop 3
     * 100 yuan in DKE; returns the order's id.
     */
    protected static String paidOrder(String invite) {
        String phone = newPhone();
        LoginBeanRes.DataBean user = logIn(phone, invite);
        ask(provider -> provider.SendCode("code", URLs.PHONE_CODE, phone, "4"));
        ask(provider -> provider.updataPassword("pay", URLs.CHANGE_PAY_PASSWORD, smsCode(phone), DateUtil.md5("123456")));
        server.wallets.credit(user.getUser_id(), 1000, Wallets.FILL, 97, "充币", "");
        return ((LoginBeanRes) ask(provider -> provider.getPayGoods("pay", URLs.PAY_GOODS, "3", "2", "100", "0", "0",
                "1.0", DateUtil.md5("123456")))).getData().getId();
    }

    /**
     * The texts that the rows of a list show, laid out, in order.
     */
    protected static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(texts(list.getChildAt(i)));
        }
        return texts;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
