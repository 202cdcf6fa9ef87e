package com.jalvilin.foldcity.my;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the My tab's tests: users logged in as the login screens leave the cache, and the
 * screens that the tab's entries open.
 */
public abstract class MyTabTestBase extends AppTest {

    /**
     * A new user (invited by the given vip code, or by no one), logged in.
     */
    protected static LoginBeanRes.DataBean logIn(String phone, String invite) {
        LoginBeanRes.DataBean user = registerUser(phone, "secret1", invite);
        BaseApplication.getACache().put("user_id", user.getUser_id());
        BaseApplication.getACache().put("phone", phone);
        BaseApplication.getACache().put("is_password", user.getHas_pay_pwd() + "");
        BaseApplication.getACache().put("vip_code", user.getVip_code());
        return user;
    }

    /**
     * The app's start with its My tab shown.
     */
    protected static MainActivity myTab() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_mine);
        return main;
    }

    /**
     * The screen that an entry of the My tab opens (opened directly until the tab joins the build).
     */
    protected static <T extends Activity> T enter(int entry, Class<T> cls) {
        return open(cls);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
