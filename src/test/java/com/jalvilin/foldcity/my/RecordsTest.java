/*
 * Tests the screens that list the user's followed shops, reviews, earnings and entropy points.
 * Each test creates its records through provider calls or paidOrder, opens the screen through its
 * My tab entry or directly with Robolectric, waits for the adapter's item count, and then lays the
 * list out with rows to read each row's texts. The paging tests expect a first page of 15 rows,
 * and a second page to load when the list scrolls to its last row.
 */
package com.jalvilin.foldcity.my;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.my.activity.EntropyValueActivity;
import com.jalvilin.foldcity.my.activity.MyCommentActivity;
import com.jalvilin.foldcity.my.activity.MyFocusActivity;
import com.jalvilin.foldcity.my.activity.YesterdayEarningActivity;
import com.jalvilin.foldcity.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * What the user's own doings left: followed shops (J34), reviews (J35), earnings (J36) and entropy
 * points (J37).
 */
public class RecordsTest extends MyTabTestBase {

    /**
     * Looks up the RecyclerView within the view of the given id through the inherited find.
     */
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
        // The list loads twice as it opens.
        waitForReplies();
        assertTrue(rows(list).get(0).contains("已关注"));
        // The first row's follow button unfollows its shop; text then reads the first view with
        // that id, which is this row's button.
        list.getChildAt(0).findViewById(R.id.textView_shop_focus).performClick();
        waitForToast("取消关注成功");
        assertEquals("关注", text(screen, R.id.textView_shop_focus));
    }

    @Test
    public void aRowShowsTheFollowStateOfItsOwnShop() {
        logIn(newPhone(), "");
        ask(provider -> provider.focusShop("focus", URLs.FOCUS_SHOP, "2"));
        ask(provider -> provider.focusShop("focus", URLs.FOCUS_SHOP, "3"));
        // The screen is built directly so the controller can later pause and resume it.
        ActivityController<MyFocusActivity> screen = Robolectric.buildActivity(MyFocusActivity.class).setup();
        RecyclerView list = list(screen.get(), R.id.xrv_my_comment);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The list loads twice as it opens.
        waitForReplies();
        // rows is called only to measure and lay out the list, so that getChildAt(0) returns a row
        // view.
        rows(list);
        list.getChildAt(0).findViewById(R.id.textView_shop_focus).performClick();
        waitForToast("取消关注成功");
        // Resuming reloads the list; only the second shop remains, and its row must show it as
        // followed.
        screen.pause().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list).get(0).contains("已关注"));
    }

    @Test
    public void aSecondPageOfFollowedShopsIsNotRepeatedOnReturn() throws Exception {
        // Shops 1 to 4 plus 12 new ones make 16 followed shops: 15 on the first page and 1 on the
        // second.
        List<String> shops = new ArrayList<>(Arrays.asList("1", "2", "3", "4"));
        // The three uploaded images are shared by every new shop's qualification.
        String front = MerchantTestBase.upload(Color.CYAN), back = MerchantTestBase.upload(Color.MAGENTA), licence = MerchantTestBase.upload(Color.YELLOW);
        for (int i = 0; i < 12; i++) {
            // Each iteration logs a new merchant in, creates a shop and qualifies it; the user who
            // follows the shops logs in only afterwards.
            String phone = MerchantTestBase.logIn();
            shops.add(MerchantTestBase.newShop());
            MerchantTestBase.qualify(shops.get(shops.size() - 1), phone, front, back, licence);
        }
        logIn(newPhone(), "");
        for (String shop : shops) {
            ask(provider -> provider.focusShop("focus", URLs.FOCUS_SHOP, shop));
        }
        ActivityController<MyFocusActivity> controller = Robolectric.buildActivity(MyFocusActivity.class).setup();
        RecyclerView list = list(controller.get(), R.id.xrv_my_comment);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        // Scrolling to index 14, the last row, loads the second page, bringing the count to 16.
        waitUntil(() -> list.getAdapter().getItemCount() == 16);
        controller.pause().resume();
        // After resuming, the count must leave 16 and settle at 15: the reload replaces the list
        // with its first page rather than appending it again.
        waitUntil(() -> list.getAdapter().getItemCount() != 16);
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void myReviewsShowWhatIWrote() {
        // paidOrder returns the id of the paid order, which the review is attached to.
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
        // Two items are expected, and the cashback row is read at index 1.
        waitUntil(() -> list(screen, R.id.rv_list).getAdapter().getItemCount() == 2);
        String total = text(screen, R.id.textView_entropy_number);
        assertTrue(Double.parseDouble(total) > 0);
        // All earnings came from today's payment, so today's figure equals the total.
        assertEquals(total, text(screen, R.id.textView_today_number));
        String row = rows(list(screen, R.id.rv_list)).get(1);
        // The row shows the amount with trailing zeros stripped; for example, a total of 0.5000
        // must appear as +0.5 followed by a space.
        assertTrue(row, row.contains("消费直返") && row.contains("+" + new BigDecimal(total).stripTrailingZeros().toPlainString() + " "));
        waitForToast("没有更多数据");
        // The loop adds 14 payments to the first, 15 in all.
        for (int i = 1; i < 15; i++) {
            ask(provider -> provider.getPayGoods("pay", URLs.PAY_GOODS, "3", "2", "100", "0", "0", "1.0", DateUtil.md5("123456")));
        }
        RecyclerView full = list(enter(R.id.rl_earning, YesterdayEarningActivity.class), R.id.rv_list);
        // With 15 payments the screen shows 17 items, and the one at index 16 reads the
        // no-more-data text.
        waitUntil(() -> full.getAdapter().getItemCount() == 17);
        waitUntil(() -> rows(full).get(16).equals("没有更多数据 "));
    }

    @Test
    public void myEntropyPointsComeFromSigningUpInvitingAndPaying() {
        paidOrder("");
        // After paidOrder, the cache holds the payer's vip code, so the new user registers as the
        // payer's invitee and earns the payer an invite reward.
        registerUser(newPhone(), "secret1", BaseApplication.getACache().getAsString("vip_code"));
        EntropyValueActivity screen = enter(R.id.rl_save, EntropyValueActivity.class);
        waitUntil(() -> list(screen, R.id.rv_list).getAdapter().getItemCount() == 4);
        // The total reads 130, while today's figure is shown with one decimal, as 130.0.
        assertEquals("130", text(screen, R.id.textView_entropy_number));
        assertEquals("130.0", text(screen, R.id.textView_today_number));
        String rows = String.join("|", rows(list(screen, R.id.rv_list)));
        assertTrue(rows, rows.contains("邀请奖励") && rows.contains("+20 ") && rows.contains("消费 ¥100.0") && rows.contains("注册奖励"));
    }
}
