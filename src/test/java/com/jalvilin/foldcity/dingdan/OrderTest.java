/*
 * Robolectric tests of the orders tab, the order detail and review screens, and the territory web
 * tab, run against AppTest's backend server. Each test makes a buyer with a pay password and
 * wallet credit, then creates orders by calling the provider's pay request directly. It then opens
 * MainActivity and reads RecyclerView rows or WebView state. The helpers find an order page's
 * fragment among DingDanFragment's child fragments, and scroll before reading a row so its holder
 * is bound.
 */
package com.jalvilin.foldcity.dingdan;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.dingdan.activity.CommentShopActivity;
import com.jalvilin.foldcity.dingdan.activity.OrderDetailActivity;
import com.jalvilin.foldcity.dingdan.fragment.AllOrderFragment;
import com.jalvilin.foldcity.dingdan.fragment.CommentOrderFragment;
import com.jalvilin.foldcity.dingdan.fragment.DingDanFragment;
import com.jalvilin.foldcity.home.activity.ShopContentListActivity;
import com.jalvilin.foldcity.lingdi.fragment.LingDiFragment;
import com.jalvilin.foldcity.main.MainActivity;
import com.jalvilin.foldcity.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders and territory tabs. Each test's buyer is a new user; they pay and review shops 3 and 4
 * of the seed, whose reviews and owners' balances the shop and pay tests don't count.
 */
public class OrderTest extends AppTest {
    /**
     * Kept in plain text here. The server receives only its md5, both when it is set and when
     * paying.
     */
    private static final String PAY_PASSWORD = "123456";

    /**
     * A new user, logged in as the login screens leave the cache, with a pay password and DKE.
     */
    private static LoginBeanRes.DataBean buyer() {
        String phone = newPhone();
        LoginBeanRes.DataBean user = registerUser(phone, "secret1");
        BaseApplication.getACache().put("user_id", user.getUser_id());
        BaseApplication.getACache().put("phone", phone);
        BaseApplication.getACache().put("vip_code", user.getVip_code());
        // A type 4 SMS code is requested first so smsCode can find it in the server log for the
        // pay-password change.
        ask(provider -> provider.SendCode("code", URLs.PHONE_CODE, phone, "4"));
        ask(provider -> provider.updataPassword("pay", URLs.CHANGE_PAY_PASSWORD, smsCode(phone), DateUtil.md5(PAY_PASSWORD)));
        // Marks the cache as having a pay password, the key logIn fills from the register reply.
        BaseApplication.getACache().put("is_password", "1");
        // Credits the buyer's wallet with 1000 directly on the server, so the DKE payments below
        // have a balance to draw on.
        server.wallets.credit(user.getUser_id(), 1000, Wallets.FILL, 97, "充币", "");
        return user;
    }

    /**
     * Pays a shop in DKE as the pay screen does; returns the order's id.
     */
    private static String pay(String mallId, String yuan) {
        // Sends the same arguments as the pay screen, with the password md5'd. The reply's data id
        // is the new order's id, which the list later passes to the detail and review screens as
        // mallId.
        return ((LoginBeanRes) ask(provider -> provider.getPayGoods("pay", URLs.PAY_GOODS, mallId, "2", yuan, "0", "0",
                "1.0", DateUtil.md5(PAY_PASSWORD)))).getData().getId();
    }

    private static MainActivity ordersTab() {
        MainActivity main = open(MainActivity.class);
        // rb_message is the tab holding the orders pages.
        click(main, R.id.rb_message);
        return main;
    }

    /**
     * One page of the orders tab.
     */
    private static View page(MainActivity main, Class<? extends Fragment> page) {
        // The order pages are nested inside DingDanFragment, so they are searched through its
        // child manager. A missing page fails the test with the page's class name.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof DingDanFragment) {
                for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(fragment)) {
                        return fragment.getView();
                    }
                }
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static RecyclerView orders(MainActivity main, Class<? extends Fragment> page) {
        // The RecyclerView sits somewhere inside the xrv_earning_list container, so find walks
        // that tree.
        return find(page(main, page).findViewById(R.id.xrv_earning_list), RecyclerView.class);
    }

    private static String text(RecyclerView list, int position, int id) {
        // Scrolling and idling the looper lets the list lay out and bind that position; off-screen
        // rows would have no holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersTabListsMyOrdersNewestFirstAndPaged() {
        buyer();
        pay("4", "80");
        // Sixteen orders in all, one more than the 15 the first page shows, so a second page must
        // carry the oldest one, shop 4's.
        for (int i = 0; i < 15; i++) {
            pay("3", "70");
        }
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        click(main, R.id.rb_message);
        RecyclerView list = orders(main, AllOrderFragment.class);
        // The first page holds the 15 newest orders, all of them 70 payments at shop 3 (欢乐时光KTV).
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("欢乐时光KTV", text(row, R.id.texView_order_name));
        assertEquals("待评价", text(row, R.id.textView_order_status));
        assertEquals("消费金额 70.0000", text(row, R.id.textView_order_consumption));
        // The amount and reward are what the server reports for a 70 payment at shop 3.
        assertEquals("直接奖励 1.5000 DKE", text(row, R.id.textView_reward));
        // Scrolling to the last row makes the list fetch page 2, which adds the one remaining
        // order.
        list.scrollToPosition(14);
        waitUntil(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("鲜丰生活超市", text(list, 15, R.id.texView_order_name));
        // Asking for yet another page finds nothing, and the list toasts that.
        waitForToast("没有更多数据");
        // myshop_month switches to the waiting-for-review page. None of the sixteen orders is
        // reviewed, so it pages the same way.
        click(main, R.id.myshop_month);
        RecyclerView waiting = orders(main, CommentOrderFragment.class);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 15);
        waiting.scrollToPosition(14);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 16);
        // Both lists go back to the top before pause/resume, whose reload should reset each to
        // page 1's 15 rows.
        list.scrollToPosition(0);
        waiting.scrollToPosition(0);
        app.pause().resume();
        // Waits until both reloads have replaced the 16-row lists before asserting page 1's count.
        waitUntil(() -> list.getAdapter().getItemCount() != 16 && waiting.getAdapter().getItemCount() != 16);
        assertEquals("a return reloads from page 1", 15, list.getAdapter().getItemCount());
        assertEquals(15, waiting.getAdapter().getItemCount());
    }

    @Test
    public void waitingTabListsOnlyOrdersNotReviewed() {
        buyer();
        String reviewed = pay("3", "70");
        pay("4", "80");
        // Reviews the shop 3 order directly through the provider so it drops out of the waiting
        // list.
        ask(provider -> provider.getAddComment("comment", URLs.ADD_COMMENT, reviewed, "早茶不错", "5", "1"));
        MainActivity main = ordersTab();
        click(main, R.id.myshop_month);
        // The tab switch moves the pager to its second page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.login_vp)).getCurrentItem());
        RecyclerView waiting = orders(main, CommentOrderFragment.class);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 1);
        assertEquals("鲜丰生活超市", text(waiting, 0, R.id.texView_order_name));
        RecyclerView all = orders(main, AllOrderFragment.class);
        waitUntil(() -> all.getAdapter().getItemCount() == 2);
        // Position 1 is the older shop 3 order, now reviewed and completed. Position 0 is the
        // newer shop 4 order.
        assertEquals("已完成", text(all, 1, R.id.textView_order_status));
    }

    @Test
    public void orderRowOpensItsDetails() {
        buyer();
        String id = pay("3", "70");
        MainActivity main = ordersTab();
        RecyclerView list = orders(main, AllOrderFragment.class);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Robolectric only records the start, so the test opens OrderDetailActivity itself from
        // the recorded intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted(main, OrderDetailActivity.class);
        assertEquals(id, intent.getStringExtra("mallId"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, intent);
        View screen = detail.getWindow().getDecorView();
        // The detail fills in after its request returns, so the test waits for the shop name.
        waitUntil(() -> text(screen, R.id.textView_shop_name).length() > 0);
        assertEquals("订单详情", text(screen, R.id.tv_middle));
        assertEquals("欢乐时光KTV", text(screen, R.id.textView_shop_name));
        assertEquals("70.00", text(screen, R.id.textView_pay_number));
        assertEquals("支付成功", text(screen, R.id.textView_transaction_type));
        // The DKE debit shown for this 70 payment.
        assertEquals("-10.0000", text(screen, R.id.textView_payment_number));
    }

    @Test
    public void reviewShowsAmongTheShopsReviewsAndLeavesTheWaitingList() {
        buyer();
        String id = pay("3", "80");
        // The controller is kept so the main screen can be paused and resumed after the review.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        click(main, R.id.rb_message);
        click(main, R.id.myshop_month);
        RecyclerView waiting = orders(main, CommentOrderFragment.class);
        waitUntil(() -> waiting.getAdapter().getItemCount() == 1);
        // In the waiting list, the row's status text acts as the review button.
        waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView_order_status).performClick();
        Intent intent = nextStarted(main, CommentShopActivity.class);
        assertEquals(id, intent.getStringExtra("mallId"));
        // The review screen shows the shop name it was started with, then gets four stars set on
        // its RatingBar.
        CommentShopActivity review = open(CommentShopActivity.class, intent);
        assertEquals("欢乐时光KTV", text(review.getWindow().getDecorView(), R.id.textView_shop_name));
        ((RatingBar) review.findViewById(R.id.ratingBar_star)).setRating(4);
        type(review, R.id.editText_content, "房间干净，服务周到");
        // Checking anonymous makes the author show as asterisks in the shop's review list below.
        click(review, R.id.checkBox_anonymous);
        click(review, R.id.textView_submit);
        waitForToast("评价成功");
        assertTrue(review.isFinishing());
        // Returning to the main screen reloads the waiting page, now empty, and shows its no-data
        // layout.
        app.pause().resume();
        waitUntil(() -> waiting.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page(main, CommentOrderFragment.class).findViewById(R.id.linearLayout_no_data).getVisibility());
        // Shop 3's public review list shows the new review first.
        ShopContentListActivity reviews = open(ShopContentListActivity.class, new Intent().putExtra("merchant_id", "3"));
        RecyclerView list = find(reviews.findViewById(R.id.xrv_my_comment), RecyclerView.class);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("房间干净，服务周到", text(list, 0, R.id.textView_message_content));
        assertEquals("******", text(list, 0, R.id.textView_user_name));
    }

    @Test
    public void reviewWithNoTextIsNotSent() {
        buyer();
        String id = pay("4", "80");
        // Opened directly with the extras the waiting list would pass, with the content left
        // empty.
        CommentShopActivity review = open(CommentShopActivity.class, new Intent().putExtra("mallId", id).putExtra("storeName", "鲜丰生活超市"));
        click(review, R.id.textView_submit);
        assertToast("请输入评价内容");
        assertFalse(review.isFinishing());
        // The server still reports one order waiting, which shows nothing was submitted.
        FocusShopBean waiting = (FocusShopBean) ask(provider -> provider.couponList("list", URLs.COUPON_LIST, "0", 1, 15));
        assertEquals(1, waiting.getData().getTotal());
    }

    @Test
    public void territoryTabShowsMyRankingAndSharesTheApp() throws Exception {
        LoginBeanRes.DataBean user = buyer();
        // Two shop 4 payments; the ranking page reports their rewards together as 0.3000 DKE.
        pay("4", "14");
        pay("4", "28");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_location);
        WebView web = main.findViewById(R.id.linearLayout_web_ll);
        String url = shadowOf(web).getLastLoadedUrl();
        // The territory tab loads the server's ranking page for the cached user id.
        assertEquals(server.baseUrl() + "/web/dkelog/top.html?user_id=" + user.getUser_id(), url);
        // The shadow WebView only records the URL, so the page is fetched over HTTP to check its
        // content.
        String page = page(url);
        assertTrue(page, page.contains("消费 2 笔，获得 0.3000 DKE"));
        // The page's script shares through the JavaScript interface named cs, passing the user's
        // vip code.
        assertTrue(page.contains("cs.getShare('" + user.getVip_code() + "')"));
        // An app that takes shared text lets the share open the chooser; the interface is then
        // called as the page's script would.
        shareTarget("com.example.chat");
        ((LingDiFragment.JavaScriptinterface) shadowOf(web).getJavascriptInterface("cs")).getShare(user.getVip_code());
        String link = sharedText(main);
        // The shared text carries the server's download page link.
        assertTrue(link.contains(server.baseUrl() + "/web/dkelog/down_load.html"));
        assertToast("成功了");
    }
}
