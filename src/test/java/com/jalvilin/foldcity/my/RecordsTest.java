package com.jalvilin.foldcity.my;

import android.support.v7.widget.RecyclerView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.my.activity.EntropyValueActivity;
import com.jalvilin.foldcity.my.activity.MyCommentActivity;
import com.jalvilin.foldcity.my.activity.MyFocusActivity;
import com.jalvilin.foldcity.my.activity.YesterdayEarningActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the user's own doings left: followed shops (J34), reviews (J35), earnings (J36) and entropy
 * points (J37).
 */
public class RecordsTest extends MyTabTestBase {

    private static RecyclerView list(android.app.Activity screen, int id) {
        return find(screen.findViewById(id), RecyclerView.class);
    }

    @Test
    public void theShopsIFollowCanBeUnfollowedThere() {
        logIn(newPhone(), "");
        ask(provider -> provider.focusShop("focus", URLs.FOCUS_SHOP, "2"));
        MyFocusActivity screen = enter(R.id.relativeLayout_my_attention, MyFocusActivity.class);
        RecyclerView list = list(screen, R.id.xrv_my_comment);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).get(0).contains("已关注"));
        list.getChildAt(0).findViewById(R.id.textView_shop_focus).performClick();
        waitForToast("取消关注成功");
        assertEquals("关注", text(screen, R.id.textView_shop_focus));
    }

    @Test
    public void aRowShowsTheFollowStateOfItsOwnShop() {
        logIn(newPhone(), "");
        ask(provider -> provider.focusShop("focus", URLs.FOCUS_SHOP, "2"));
        ask(provider -> provider.focusShop("focus", URLs.FOCUS_SHOP, "3"));
        ActivityController<MyFocusActivity> screen = Robolectric.buildActivity(MyFocusActivity.class).setup();
        RecyclerView list = list(screen.get(), R.id.xrv_my_comment);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        rows(list);
        list.getChildAt(0).findViewById(R.id.textView_shop_focus).performClick();
        waitForToast("取消关注成功");
        screen.pause().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).get(0).contains("已关注"));
    }

    @Test
    public void myReviewsShowWhatIWrote() {
        String order = paidOrder("");
        ask(provider -> provider.getAddComment("comment", URLs.ADD_COMMENT, order, "肠粉很香", "4", "1"));
        MyCommentActivity screen = enter(R.id.relativeLayout_my_comment, MyCommentActivity.class);
        RecyclerView list = list(screen, R.id.xrv_my_comment);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).get(0).contains("肠粉很香"));
    }

    @Test
    public void myEarningsAreTheCashbackOfMyPayments() {
        paidOrder("");
        YesterdayEarningActivity screen = enter(R.id.rl_earning, YesterdayEarningActivity.class);
        waitUntil(() -> list(screen, R.id.rv_list).getAdapter().getItemCount() == 2);
        String total = text(screen, R.id.textView_entropy_number);
        assertTrue(Double.parseDouble(total) > 0);
        assertEquals(total, text(screen, R.id.textView_today_number));
        String row = rows(list(screen, R.id.rv_list)).get(1);
        assertTrue(row, row.contains("消费直返") && row.contains("+" + new BigDecimal(total).stripTrailingZeros().toPlainString() + " "));
        waitForToast("没有更多数据");
    }

    @Test
    public void myEntropyPointsComeFromSigningUpInvitingAndPaying() {
        paidOrder("");
        registerUser(newPhone(), "secret1", BaseApplication.getACache().getAsString("vip_code"));
        EntropyValueActivity screen = enter(R.id.rl_save, EntropyValueActivity.class);
        waitUntil(() -> list(screen, R.id.rv_list).getAdapter().getItemCount() == 4);
        assertEquals("130", text(screen, R.id.textView_entropy_number));
        assertEquals("130.0", text(screen, R.id.textView_today_number));
        String rows = String.join("|", rows(list(screen, R.id.rv_list)));
        assertTrue(rows, rows.contains("邀请奖励") && rows.contains("+20 ") && rows.contains("消费 ¥100.0") && rows.contains("注册奖励"));
    }
}
