/*
 * Drives a merchant's shop screens end to end under Robolectric against the test server. Most
 * tests make an approved shop, record payments to it, then reach a screen from the shop dashboard
 * and check the figures the server sends back. A screen started by a tap is caught as an intent
 * with nextStarted and built from it with open, and results are handed back by hand with
 * receiveResult. Lists are read through list, which digs the RecyclerView out of wrapper views,
 * and row, which waits for a position to be bound before reading one of its text views. Server
 * replies arrive asynchronously, so checks after a request poll with waitUntil or waitForToast.
 */
package com.jalvilin.foldcity.my;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.bean.UserInformationBean;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.my.activity.ComplaintActivity;
import com.jalvilin.foldcity.my.activity.MyShopActivity;
import com.jalvilin.foldcity.my.activity.MyShopCommentManagementActivity;
import com.jalvilin.foldcity.my.activity.MyShopCustomFindActivity;
import com.jalvilin.foldcity.my.activity.MyShopMaterialApplyActivity;
import com.jalvilin.foldcity.my.activity.MyShopPaymentRecordActivity;
import com.jalvilin.foldcity.my.activity.MyShopQRCodeActivity;
import com.jalvilin.foldcity.my.activity.MyShopSetPriceActivity;
import com.jalvilin.foldcity.my.activity.MyShopWithdrawActivity;
import com.jalvilin.foldcity.my.activity.WithdrawRecordActivity;
import com.jalvilin.foldcity.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Running a shop: dashboard, payment QR, materials, reviews, income, withdrawals (J60-J70).
 */
public class ShopManageTest extends MerchantTestBase {

    /**
     * Opens the dashboard from the my-page row and checks it was given this shop's id. It returns
     * only once textView_lingzhu has text, which is how these tests tell that the dashboard's
     * figures have loaded; for a shop with none it reads 无.
     */
    private static MyShopActivity dashboard(String mallId) {
        MyShopActivity shop = enter(R.id.relativeLayout_shop_management, MyShopActivity.class);
        assertEquals(mallId, shop.getIntent().getStringExtra("MallId"));
        waitUntil(() -> !text(shop, R.id.textView_lingzhu).isEmpty());
        return shop;
    }

    /**
     * The list inside a list view of a library.
     */
    private static RecyclerView list(View view) {
        // Depth-first search: the first RecyclerView met in child order wins, so a wrapper holding
        // two lists yields the earlier one. Null comes back when none is found or the view itself
        // is null.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The instanceof test in the loop condition keeps leaf views from being cast, so a plain
        // view ends its branch at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static String row(RecyclerView list, int position, int id) {
        // Rows exist only after the server's reply and a layout pass, so this polls until a holder
        // is bound at that adapter position. A position that never gets bound keeps waitUntil
        // polling. The view with the given id must be a TextView.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsThePayments() throws Exception {
        String mallId = approvedShop();
        // The expected DKE figures here and in later tests are a seventh of the yuan paid: 70
        // gives 10.0000, 35 gives 5.0000 and 14 gives 2.0.
        pay(mallId, "70");
        MyShopActivity shop = dashboard(mallId);
        assertEquals("总收款 (1笔)", text(shop, R.id.textView_shop_total));
        assertEquals("70.00", text(shop, R.id.textView_today_collection_yuan));
        assertEquals("10.0000", text(shop, R.id.textView_today_collection_dke));
        assertEquals("今日收款 (1笔)", text(shop, R.id.textView_today_total));
        assertEquals("70.00 (元)", text(shop, R.id.textView_total_trading));
        assertEquals("无", text(shop, R.id.textView_lingzhu));
        // Loading the dashboard also caches the shop's logo URL, which must point under the test
        // server's uploads path.
        assertTrue(BaseApplication.getACache().getAsString("shop_logo").startsWith(server.baseUrl() + "/uploads/"));
    }

    @Test
    public void dashboardTapsBeforeItsFiguresArrive() throws Exception {
        String mallId = approvedShop();
        MyShopActivity shop;
        // The server answers only once the taps are done.
        synchronized (server) {
            // Built directly with the shop id instead of through dashboard, so nothing waits for
            // the figures while the server is held.
            shop = open(MyShopActivity.class, new Intent().putExtra("MallId", mallId));
            click(shop, R.id.linearLayout_withdrawal);
            click(shop, R.id.ll_zxing);
            // Neither tap may start a screen while the dashboard still has no data.
            assertNull(shadowOf(shop).getNextStartedActivity());
        }
        // Once the lock is released, the held reply must still arrive and fill the screen.
        waitUntil(() -> !text(shop, R.id.textView_lingzhu).isEmpty());
    }

    @Test
    public void qrCodeSavedWhereItCannotBeWritten() throws Exception {
        // A mounted card on which the name syy is already taken by a plain file, so the save
        // cannot create its folder there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "syy").createNewFile());
        MyShopQRCodeActivity qr = open(MyShopQRCodeActivity.class, new Intent().putExtra("MallId", "1").putExtra("name", "京味小馆"));
        click(qr, R.id.textView_save_photo);
        // The failed save must show no toast at all, so the success message in particular is
        // absent.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentQrWithAFixedAmount() throws Exception {
        String mallId = approvedShop();
        MyShopActivity shop = dashboard(mallId);
        click(shop, R.id.ll_zxing);
        // nextStarted checks that the tap's intent targets the QR screen, and open then builds
        // that screen from the intent.
        MyShopQRCodeActivity qr = open(MyShopQRCodeActivity.class, nextStarted(shop, MyShopQRCodeActivity.class));
        assertEquals("京味小馆", text(qr, R.id.textView_shop_name));
        click(qr, R.id.textView_set_money);
        // The amount screen is started for a result. The request intent is kept so that the result
        // can be matched to it below.
        Intent request = nextStartedForResult(qr);
        MyShopSetPriceActivity price = open(MyShopSetPriceActivity.class, request);
        click(price, R.id.btn_sure);
        assertToast("金额不能为空");
        type(price, R.id.et_name, "0");
        click(price, R.id.btn_sure);
        assertToast("金额不能为0");
        type(price, R.id.et_name, "12.345");
        // Input past two decimals is cut, not rounded: 12.345 stays 12.34.
        assertEquals("12.34", text(price, R.id.et_name));
        click(price, R.id.btn_sure);
        // Robolectric does not pass results between activities built separately, so the amount
        // screen's result is delivered to the QR screen by hand.
        shadowOf(qr).receiveResult(request, shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.linearLayout_wallet_number).getVisibility());
        assertEquals("12.34", text(qr, R.id.textView_qccode_price));

        click(qr, R.id.textView_save_photo);
        assertToast("您已保存成功");
        // Where the image lands depends on storage state: the syy folder on a mounted card,
        // otherwise the app's files dir. Either way at least one .png must be there.
        File saved = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), "syy") : RuntimeEnvironment.getApplication().getFilesDir();
        assertTrue(saved.list((dir, name) -> name.endsWith(".png")).length > 0);
    }

    @Test
    public void promotionalMaterials() throws Exception {
        MyShopActivity shop = dashboard(approvedShop());
        click(shop, R.id.ll_material);
        MyShopMaterialApplyActivity materials = open(MyShopMaterialApplyActivity.class, nextStarted(shop, MyShopMaterialApplyActivity.class));
        // The id names a library list widget, and the RecyclerView sits somewhere inside it.
        RecyclerView list = list(materials.findViewById(R.id.xrv_shop_materials));
        assertEquals("收款二维码桌贴", row(list, 0, R.id.textView_material_name));
        assertEquals("¥5.00", row(list, 0, R.id.textView_material_price));
        // All three seeded materials arrive in the first load.
        assertEquals(3, list.getAdapter().getItemCount());
        // A pull past the last page keeps the grid.
        list.scrollBy(0, 100000);
        // Child 1 of the widget is taken as its load-more footer. After the pull it must end
        // hidden, while the widget itself stays shown.
        View footer = ((ViewGroup) materials.findViewById(R.id.xrv_shop_materials)).getChildAt(1);
        waitUntil(() -> footer.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, materials.findViewById(R.id.xrv_shop_materials).getVisibility());
    }

    /**
     * The reviews of the seed's first shop, managed by its owner.
     */
    private static MyShopCommentManagementActivity reviews() {
        // Logs in through the provider as the seeded owner, sending the md5 of the password. That
        // owner's id and shop 1 are then put in the cache before the screen is built, so the
        // screen starts with them.
        LoginBeanRes.DataBean owner = ((LoginBeanRes) ask(provider -> provider.loginPassword("login", URLs.PASSWORDLOGIN,
                "13800000001", DateUtil.md5("123456")))).getData();
        BaseApplication.getACache().put("user_id", owner.getUser_id());
        BaseApplication.getACache().put("mall_id", "1");
        return open(MyShopCommentManagementActivity.class);
    }

    @Test
    public void manageReviewsByTimeAndByScore() {
        MyShopCommentManagementActivity reviews = reviews();
        // Both tabs' lists live in the login_vp pager. The first list found is the by-time tab;
        // after myshop_month is tapped, the by-score list is looked up under the pager's child 1.
        RecyclerView byTime = list(reviews.findViewById(R.id.login_vp));
        assertEquals("停车方便，就在地铁口。", row(byTime, 1, R.id.textView_message_content));
        // A laid-out rating bar has a nonzero height; zero would mean the row's stars were hidden
        // or never measured.
        assertTrue(byTime.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.star).getHeight() > 0);
        click(reviews, R.id.myshop_month);
        RecyclerView byScore = list(((ViewGroup) reviews.findViewById(R.id.login_vp)).getChildAt(1));
        assertEquals("性价比高，消费有返利。", row(byScore, 1, R.id.textView_message_content));
        byTime.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView_reply_message).performClick();
        assertToast("回复");
        // Scrolling each list to position 14, the end of a 15-row first page, must load a second
        // page and leave more than 15 rows.
        for (RecyclerView list : new RecyclerView[]{byScore, byTime}) {
            list.scrollToPosition(14);
            waitUntil(() -> list.getAdapter().getItemCount() > 15);
        }
    }

    @Test
    public void complainAboutAReview() throws Exception {
        MyShopCommentManagementActivity reviews = reviews();
        RecyclerView byTime = list(reviews.findViewById(R.id.login_vp));
        // Row 0 starts as not yet complained about.
        assertEquals("投诉", row(byTime, 0, R.id.texView_complaint_message));
        Thread.sleep(1000);
        byTime.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.texView_complaint_message).performClick();
        ComplaintActivity complaint = open(ComplaintActivity.class, nextStarted(reviews, ComplaintActivity.class));
        // The server log records the rb_review choice as cate 2, checked below together with the
        // remarks.
        click(complaint, R.id.rb_review);
        type(complaint, R.id.editText_remarks, "并未到店消费");
        click(complaint, R.id.textView_subject);
        waitForToast("投诉已提交，我们会尽快处理");
        assertTrue(complaint.isFinishing());
        assertTrue(server.log().stream().anyMatch(line -> line.endsWith(" cate 2: 并未到店消费")));
        // reviews() logs in again and opens a fresh screen, whose row 0 must now carry the
        // complained label.
        RecyclerView again = list(reviews().findViewById(R.id.login_vp));
        assertEquals("已投诉", row(again, 0, R.id.texView_complaint_message));
    }

    @Test
    public void incomeDetails() throws Exception {
        String mallId = approvedShop();
        pay(mallId, "35");
        MyShopActivity shop = dashboard(mallId);
        click(shop, R.id.linearLayout_order);
        Intent intent = nextStarted(shop, MyShopPaymentRecordActivity.class);
        MyShopPaymentRecordActivity record = open(MyShopPaymentRecordActivity.class, intent);
        assertEquals("收入明细", text(record, R.id.tv_middle));
        RecyclerView list = record.findViewById(R.id.rv_list);
        // The record list mixes three row kinds: position 0 is the day header with today's date,
        // and 1 is the day summary (one payment, 35.00). Position 2 is the payment itself, shown
        // in DKE as 35 / 7 = 5.0000.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), row(list, 0, R.id.textView_payment_time_one));
        assertEquals("1", row(list, 1, R.id.textView_get_money_two));
        assertEquals("35.00", row(list, 1, R.id.textView_money_total_two));
        assertEquals("李女士", row(list, 2, R.id.textView_payment_name_three));
        assertEquals("DKE", row(list, 2, R.id.textView_type));
        assertEquals("5.0000", row(list, 2, R.id.textView_payment_price_three));
    }

    @Test
    public void incomeStatisticsPage() throws Exception {
        String mallId = approvedShop();
        pay(mallId, "14");
        MyShopActivity shop = dashboard(mallId);
        click(shop, R.id.tv_right);
        WebActivity web = open(WebActivity.class, nextStarted(shop, WebActivity.class));
        assertEquals("收入统计", text(web, R.id.tv_middle));
        // The URL the WebView last loaded is read back through page and its text matched; the 14
        // yuan paid shows as 2.0 DKE.
        String page = page(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(page.contains("京味小馆 收款 1 笔"));
        assertTrue(page.contains("1 笔 · ¥14.00 · 2.0 DKE"));
    }

    @Test
    public void shopWalletPage() throws Exception {
        pay(approvedShop(), "21");
        // Entered from the my page rather than the dashboard. All of the 21 yuan just paid must
        // show as withdrawable.
        WebActivity web = enter(R.id.relativeLayout_shop_wallet, WebActivity.class);
        assertEquals("商家收入", text(web, R.id.tv_middle));
        assertTrue(page(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl()).contains("可提现收入 ¥21.00"));
    }

    private static MyShopWithdrawActivity withdrawScreen(MyShopActivity shop) {
        // Taps the withdrawal entry on an already loaded dashboard and opens the screen it starts.
        click(shop, R.id.linearLayout_withdrawal);
        return open(MyShopWithdrawActivity.class, nextStarted(shop, MyShopWithdrawActivity.class));
    }

    private static void withdraw(MyShopWithdrawActivity screen, String amount) {
        // No tap follows the password, and the tests wait for a server toast right after, so
        // filling the six digits into the popup is what sends the request.
        type(screen, R.id.editText_withdraw_amount, amount);
        click(screen, R.id.textView_withdraw_submit);
        EditText password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_password);
        password.setText("123456");
    }

    @Test
    public void withdrawIncome() throws Exception {
        String mallId = approvedShop();
        pay(mallId, "70");
        MyShopActivity shop = dashboard(mallId);
        MyShopWithdrawActivity screen = withdrawScreen(shop);
        // The withdrawable balance shows four places: the 70 paid reads 70.0000.
        assertEquals("70.0000", text(screen, R.id.textView_withdraw_value));
        click(screen, R.id.textView_withdraw_submit);
        // With no amount typed, the submit is refused on the screen before any popup opens.
        assertToast("请输入金额");
        // 80 exceeds the 70 available, so the server refuses it and the screen stays open for the
        // next try.
        withdraw(screen, "80");
        waitForToast("提现金额不能超过可提现收入");
        withdraw(screen, "50");
        waitForToast("提现申请已提交");
        assertTrue(screen.isFinishing());
        MyShopActivity again = dashboard(mallId);
        // After withdrawing 50 of 70, a fresh dashboard shows 20.00 in the today_collection_yuan
        // field.
        assertEquals("20.00", text(again, R.id.textView_today_collection_yuan));
    }

    @Test
    public void withdrawalRecords() throws Exception {
        String mallId = approvedShop();
        pay(mallId, "7");
        MyShopWithdrawActivity screen = withdrawScreen(dashboard(mallId));
        // Withdraw-all fills the amount field with the whole balance, and that text is what gets
        // withdrawn: 7.00 here.
        click(screen, R.id.textView_withdraw_all);
        withdraw(screen, text(screen, R.id.editText_withdraw_amount));
        waitForToast("提现申请已提交");
        click(screen, R.id.tv_right);
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class, nextStarted(screen, WithdrawRecordActivity.class));
        RecyclerView list = list(records.findViewById(R.id.xrv_my_comment));
        assertEquals("提现到银行卡", row(list, 0, R.id.tv_title));
        assertEquals("7.00", row(list, 0, R.id.money_num));
        assertEquals("审核中", row(list, 0, R.id.tv_type));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertToast("点击事件");
        // A second page follows the first, and a return shows page 1 again.
        pay(mallId, "2");
        // Fifteen more withdrawals of 0.1 each go straight through the provider, each answered
        // with 1111. The 2 yuan paid just before covers their 1.5 total.
        for (int i = 0; i < 15; i++) {
            assertEquals("1111", ((UserInformationBean) ask(provider -> provider.withdrawMoney("withdraw", URLs.WITHDRAW_MONEY, mallId,
                    "1", 0, "银行卡", "0.1", DateUtil.md5("123456")))).getCode());
        }
        // A new records screen built with no intent; with 16 records it first shows a page of 15.
        ActivityController<WithdrawRecordActivity> again = Robolectric.buildActivity(WithdrawRecordActivity.class).setup();
        RecyclerView all = list(again.get().findViewById(R.id.xrv_my_comment));
        waitUntil(() -> all.getAdapter().getItemCount() == 15);
        all.scrollToPosition(14);
        // Scrolling to the last row loads page 2, bringing the count to 16.
        waitUntil(() -> all.getAdapter().getItemCount() != 15);
        assertEquals(16, all.getAdapter().getItemCount());
        // Pausing and resuming reloads from page 1, so the count drops back to 15 instead of
        // keeping both pages.
        again.pause().resume();
        waitUntil(() -> all.getAdapter().getItemCount() != 16);
        assertEquals(15, all.getAdapter().getItemCount());
    }

    /**
     * Picks a day in the date dialog the tap opened: the bounds' start moved by this many years.
     */
    private static void pickDate(MyShopCustomFindActivity find, int id, int year) {
        click(find, id);
        // Within the dialog's content, child 1 of the first view holds the wheels, and its first
        // picker gets the year as its value. Child 2 of child 0 is then clicked to accept. With
        // 2018 the start field reads 2018-01-01.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup days = (ViewGroup) wheels.getChildAt(1);
        ((NumberPicker) days.getChildAt(0)).setValue(year);
        ((ViewGroup) wheels.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void receiptsForADateRange() throws Exception {
        String mallId = approvedShop();
        pay(mallId, "28");
        MyShopActivity shop = dashboard(mallId);
        click(shop, R.id.linearLayout_my_shop_title);
        MyShopPaymentRecordActivity record = open(MyShopPaymentRecordActivity.class, nextStarted(shop, MyShopPaymentRecordActivity.class));
        assertEquals("收款记录", text(record, R.id.tv_middle));
        RecyclerView days = record.findViewById(R.id.rv_list);
        // Only waits for the day rows to bind, so that row 0 can be tapped.
        row(days, 0, R.id.textView_payment_time_one);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyShopCustomFindActivity find = open(MyShopCustomFindActivity.class, nextStarted(record, MyShopCustomFindActivity.class));
        // The search checks its bounds in order, start first and then end.
        click(find, R.id.btn_search);
        assertToast("请输入开始时间");
        pickDate(find, R.id.rl_start_time, 2018);
        assertEquals("2018-01-01", text(find, R.id.tv_start_time));
        click(find, R.id.btn_search);
        assertToast("请输入结束时间");
        // 2070 puts the end well after today, so the range takes in the payment just made: one
        // payment, 28.0000.
        pickDate(find, R.id.rl_end_time, 2070);
        click(find, R.id.btn_search);
        waitUntil(() -> text(find, R.id.textView_get_money).equals("1"));
        assertEquals("28.0000", text(find, R.id.textView_money_total));
        // The dashboard visit has left this shop's id as the cached mall_id.
        assertEquals(mallId, BaseApplication.getACache().getAsString("mall_id"));
    }

    @Test
    public void receiptsPagedThenQueriedAgain() throws Exception {
        String mallId = approvedShop();
        // Sixteen one-yuan payments, one more than a page of 15.
        for (int i = 0; i < 16; i++) {
            pay(mallId, "1");
        }
        MyShopCustomFindActivity find = open(MyShopCustomFindActivity.class);
        RecyclerView rows = find.findViewById(R.id.act_my_order_recycler_view);
        pickDate(find, R.id.rl_start_time, 2018);
        pickDate(find, R.id.rl_end_time, 2070);
        click(find, R.id.btn_search);
        // Rows between the list's header and footer.
        waitUntil(() -> rows.getAdapter().getItemCount() == 15 + 2);
        // Dates the server refuses, then a pull for page 2.
        pickDate(find, R.id.rl_end_time, 2019);
        pickDate(find, R.id.rl_start_time, 2020);
        rows.scrollBy(0, 100000);
        waitForToast("开始时间不能晚于结束时间");
        // With the bounds restored, scrolling up and then down again triggers a new pull, which
        // now adds the 16th row.
        pickDate(find, R.id.rl_start_time, 2018);
        pickDate(find, R.id.rl_end_time, 2070);
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 16 + 2);
        // A new search shows its first page alone.
        pickDate(find, R.id.rl_start_time, 2019);
        click(find, R.id.btn_search);
        // The count first has to move off 18, then must settle at one page: 15 rows plus header
        // and footer, with page 2's row dropped.
        waitUntil(() -> rows.getAdapter().getItemCount() != 16 + 2);
        assertEquals(15 + 2, rows.getAdapter().getItemCount());
    }
}
