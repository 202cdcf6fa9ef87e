/*
 * initData registers the login receiver and then shows the first tab. Later tab changes come
 * through onCheckedChanged, which turns a radio id into an index for selectTab. Fragments are
 * created the first time their tab is chosen and are only hidden or shown after that. onDestroy
 * unregisters the receiver that initData registered.
 */
package com.jalvilin.foldcity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.dingdan.fragment.DingDanFragment;
import com.jalvilin.foldcity.home.fragment.HomeFragment;
import com.jalvilin.foldcity.lingdi.fragment.LingDiFragment;
import com.jalvilin.foldcity.login.LoginVerificationCodeActivity;
import com.jalvilin.foldcity.my.fragment.MyFragment;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.QuitUtils;

/**
 * The launcher: the four tabs under one tab bar, each kept alive once shown. Screens that need a
 * logged-in user broadcast LOGIN_ACTION, and this screen opens the login screen for them.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public static final String LOGIN_ACTION = "login_success_foldedcity";
    /**
     * The order here must match the cases in newTab: index 0 is rb_home and HomeFragment, 1 is
     * rb_location and LingDiFragment, and so on.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_location, R.id.rb_message, R.id.rb_mine};
    /**
     * Same length as TAB_IDS. A null slot means that tab's fragment has not been added yet.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private RadioGroup rgMain;

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            IntentUtils.JumpTo(MainActivity.this, LoginVerificationCodeActivity.class);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        rgMain = findViewById(R.id.rg_main);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter(LOGIN_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 on, the receiver is registered as not exported, so only broadcasts from
            // this app reach it.
            registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(loginReceiver, filter);
        }
        // Shows the home tab directly; the radio group's checked state is not touched here.
        selectTab(0);
    }

    @Override
    public void initListener() {
        rgMain.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id that is not in TAB_IDS selects nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment already created is hidden, including the one being selected, before that
        // one is shown again. Exactly one tab stays visible after the commit.
        for (Fragment tab : tabs) {
            if (tab != null) {
                transaction.hide(tab);
            }
        }
        if (tabs[index] == null) {
            // Only indexes 0 to 3 reach here, so newTab never returns its null default on this
            // path.
            tabs[index] = newTab(index);
            transaction.add(R.id.main_container, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
    }

    /**
     * The fragment of each tab.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new LingDiFragment();
            case 2:
                return new DingDanFragment();
            case 3:
                return new MyFragment();
            default:
                return null;
        }
    }

    /**
     * Reached again after a login or a registration: the login screens below close.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QuitUtils.finishAll();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData; a receiver still registered when the activity
        // is destroyed is reported as leaked.
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
}
