/*
 * Robolectric tests of paying a shop from the home tab. Each test simulates a QR scan, opens the
 * pay screen and enters an amount and the pay password. It then checks the result in balances,
 * toasts and the receipt screen. The scanned text goes through the foldcity.scan_result system
 * property, which is set before the scanner activity is built. Balances are read straight from the
 * backend through ask, using whichever user_id the ACache holds at that moment.
 */
package com.jalvilin.foldcity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.ConstansString;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.PaySuccessActivity;
import com.jalvilin.foldcity.home.activity.ScanPaymentActivity;
import com.jalvilin.foldcity.main.MainActivity;
import com.jalvilin.foldcity.my.activity.ChangeLoginPasswordActivity;
import com.jalvilin.foldcity.utils.DateUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends HomeTestBase {

    @After
    public void noScan() {
        // Cleared after every test, so scan text set in one test is never seen by a later one.
        System.clearProperty("foldcity.scan_result");
    }

    /**
     * Logs in the owner of the seed data's first shop, who holds DKE, with pay password 123456.
     */
    private static String logInHolder() {
        // The login sends the md5 of the password. The user id and phone are cached before
        // setPayPassword runs, because that method reads the phone back from the cache.
        LoginBeanRes.DataBean user = ((LoginBeanRes) ask(provider -> provider.loginPassword("login", URLs.PASSWORDLOGIN, "13800000001", DateUtil.md5("123456")))).getData();
        BaseApplication.getACache().put("user_id", user.getUser_id());
        BaseApplication.getACache().put("phone", "13800000001");
        setPayPassword();
        return user.getUser_id();
    }

    private static void setPayPassword() {
        String phone = BaseApplication.getACache().getAsString("phone");
        // Requests a type-4 code for the cached phone and uses it, read back with smsCode, to set
        // the pay password to the md5 of 123456.
        ask(provider -> provider.SendCode("code", URLs.PHONE_CODE, phone, "4"));
        ask(provider -> provider.updataPassword("pay", URLs.CHANGE_PAY_PASSWORD, smsCode(phone), DateUtil.md5("123456")));
        // The pay screen reads this flag at submit time, which harmlessMistakesAreCaught relies on
        // when it sets the password after the screen has opened.
        BaseApplication.getACache().put("is_password", "1");
    }

    /**
     * Scans the text from the home tab through the scanner screen.
     */
    private static void scan(MainActivity main, String text) {
        System.setProperty("foldcity.scan_result", text);
        click(main, R.id.imageView_erweima);
        Intent scanner = shadowOf(main).getNextStartedActivity();
        // Builds CaptureActivity with the intent MainActivity started and runs only onCreate.
        // Whatever result it set there is then delivered back to MainActivity as if the scanner
        // had finished.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).create().get();
        shadowOf(main).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /**
     * The pay screen for the scanned shop code, once it shows the balance.
     */
    private static ScanPaymentActivity payScreen(MainActivity main, String code) {
        // A pay code is PAY_HOME followed by the shop id, optionally with &money=. The method
        // returns once the balance line has loaded.
        scan(main, ConstansString.PAY_HOME + code);
        ScanPaymentActivity pay = open(ScanPaymentActivity.class, nextStarted(main, ScanPaymentActivity.class));
        waitUntil(() -> text(pay, R.id.textView_dke_message).contains("账户余额"));
        return pay;
    }

    private static void enterPayPassword() {
        // The field sits in the latest popup window, so this must follow the submit click. No
        // confirm click follows, so in these tests filling the field is what triggers the payment.
        EditText password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pay_password);
        password.setText("123456");
    }

    private static String dke(String mallId) {
        // The balance belongs to the cached user, which is why the test switches user_id between
        // reads.
        return ((LoginBeanRes) ask(provider -> provider.getStores("stores", URLs.ORDER_MESSAGE, mallId))).getData().getDke_value();
    }

    @Test
    public void payingWithDkeMovesTheBalancesAndShowsTheReceipt() {
        String holder = logInHolder();
        MainActivity main = home();
        ScanPaymentActivity pay = payScreen(main, "2");
        double before = Double.parseDouble(dke("2"));
        assertTrue(text(pay, R.id.textView_dke_message).contains(dke("2")));
        type(pay, R.id.act_scan_payment_money, "70");
        // Worked example: an amount of 70 converts to 10.0000 DKE, a rate of 7 per DKE in the seed
        // data.
        assertEquals("10.0000 DKE", text(pay, R.id.textView_dke));
        click(pay, R.id.linearLayout_gold);
        click(pay, R.id.act_scan_payment_submit);
        enterPayPassword();
        Intent receipt = nextStarted(pay, PaySuccessActivity.class);
        // The payer loses the 10 DKE paid and gets back 0.8, the same value the receipt shows as
        // 0.8000.
        assertEquals(before - 10 + 0.8, Double.parseDouble(dke("2")), 1e-9);
        BaseApplication.getACache().put("user_id", "2");
        assertEquals(1010.0, Double.parseDouble(dke("1")), 1e-9);

        // The payer is restored before the receipt opens, so the receipt loads for that user.
        BaseApplication.getACache().put("user_id", holder);
        PaySuccessActivity success = open(PaySuccessActivity.class, receipt);
        waitUntil(() -> text(success, R.id.textView_shop_name).length() > 0);
        assertEquals("星河精品酒店", text(success, R.id.textView_shop_name));
        assertEquals("支付成功", text(success, R.id.textView_transaction_type));
        assertEquals("DKE支付", text(success, R.id.textView_pay_way));
        assertEquals("-10.0000", text(success, R.id.textView_payment_number));
        assertEquals("0.8000", text(success, R.id.textView_back_number));
        assertEquals("70", text(success, R.id.textView_other_number));
        shareTarget("com.tencent.mm");
        click(success, R.id.textView_share_shop);
        assertTrue(sharedText(success).endsWith("/web/dkelog/merchant.html?mall_id=2"));
    }

    @Test
    public void payingWithWeChatLeavesTheOrderUnpaid() throws InterruptedException {
        logIn(newPhone(), "");
        setPayPassword();
        MainActivity main = home();
        // The &money=35 suffix prefills the amount. Without the gold option selected, the submit
        // takes the other payment path.
        ScanPaymentActivity pay = payScreen(main, "1&money=35");
        assertEquals("35", text(pay, R.id.act_scan_payment_money));
        click(pay, R.id.act_scan_payment_submit);
        // A moment after the popup shows (in both clocks) the keyboard is up for the password.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shadowOf((InputMethodManager) pay.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        enterPayPassword();
        // The failed payment closes the pay screen instead of starting a receipt.
        waitUntil(pay::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("微信支付不可用"));

        // The receipt is opened by hand with the shop_id the pay flow left in the cache. It shows
        // a failed transaction of 35.
        PaySuccessActivity receipt = open(PaySuccessActivity.class, new Intent().putExtra("mallId", BaseApplication.getACache().getAsString("shop_id")));
        waitUntil(() -> text(receipt, R.id.textView_shop_name).length() > 0);
        assertEquals("支付失败", text(receipt, R.id.textView_transaction_type));
        assertEquals("-35.0000", text(receipt, R.id.textView_payment_number));
    }

    @Test
    public void harmlessMistakesAreCaught() {
        logIn(newPhone(), "");
        MainActivity main = home();
        // A QR code without the shop prefix is rejected with a toast and starts nothing.
        scan(main, "http://example.com/shop?id=1");
        assertToast("请扫描商家二维码");
        assertNull(shadowOf(main).getNextStartedActivity());

        ScanPaymentActivity pay = payScreen(main, "1");
        // The fresh user has no pay password yet, so submitting opens a dialog. Its positive
        // button leads to the screen that sets one.
        click(pay, R.id.act_scan_payment_submit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未设置支付密码", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("设置支付密码", nextStarted(pay, ChangeLoginPasswordActivity.class).getStringExtra("title"));

        setPayPassword();
        // Now the password check passes, and the empty amount is what gets reported.
        click(pay, R.id.act_scan_payment_submit);
        assertToast("请输入金额");
    }
}
