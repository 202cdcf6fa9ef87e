/*
 * Covers the DKE wallet screens end to end: total assets, the breakdown by type, depositing,
 * withdrawing to an outside wallet, binding one, transfers between users and the record lists.
 * Each test makes a fresh user with logIn and sets balances directly in the server's wallets
 * ledger. It then drives the screens and checks both what they show and the ledger balance
 * afterwards. Steps that need an SMS code, such as setting the pay password or binding a wallet,
 * go through withCode. withCode calls HomeProvider directly with the code the server sent. Replies
 * arrive asynchronously, so checks poll with waitUntil, waitForText or waitForToast.
 */
package com.jalvilin.foldcity.my;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.my.activity.AssetBreakdownActivity;
import com.jalvilin.foldcity.my.activity.ExtractCoinActivity;
import com.jalvilin.foldcity.my.activity.ExtractPasswordActivity;
import com.jalvilin.foldcity.my.activity.FillCoinActivity;
import com.jalvilin.foldcity.my.activity.MyWalletActivity;
import com.jalvilin.foldcity.my.activity.RecordingActivity;
import com.jalvilin.foldcity.my.activity.SurePasswordActivity;
import com.jalvilin.foldcity.my.activity.TotalAssetsActivity;
import com.jalvilin.foldcity.my.activity.TransferActivity;
import com.jalvilin.foldcity.my.activity.WalletActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BiConsumer;

import backend.Wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTest {
    /**
     * The pay password logIn sets and the confirming screens take; harmlessMistakes types a
     * different one to be refused.
     */
    private static final String PAY = "123456";

    @After
    public void noScan() {
        // withdrawCoinsToAnOutsideWallet sets this property as the scan screen's result, and
        // clearing it keeps the value from reaching a later test.
        System.clearProperty("foldcity.scan_result");
    }

    /**
     * A new user with pay password PAY, logged in as the login screens leave the cache; the id.
     */
    private static String logIn(String phone) {
        // Registers with a login password only; the pay password is set separately below.
        String id = registerUser(phone, "secret1").getUser_id();
        // These cache keys are put by hand in place of going through the login screens. The
        // password screens send their codes to the cached phone.
        BaseApplication.getACache().put("user_id", id);
        BaseApplication.getACache().put("phone", phone);
        // Code type 4 plus the md5 of PAY sets the pay password through the provider.
        withCode(phone, "4", (provider, code) -> provider.updataPassword("pay", URLs.CHANGE_PAY_PASSWORD, code, DateUtil.md5(PAY)));
        return id;
    }

    /**
     * Sends a code of this type to the phone, then makes one call of the app's provider with it.
     */
    private static void withCode(String phone, String type, BiConsumer<HomeProvider, String> call) {
        // An empty anonymous subclass is enough here: the provider hands its replies to the
        // recorder, and the waits below poll its result field.
        Recorder recorder = new Recorder() {
        };
        HomeProvider provider = new HomeProvider(RuntimeEnvironment.getApplication(), recorder);
        provider.SendCode("code", URLs.PHONE_CODE, phone, type);
        waitUntil(() -> recorder.result instanceof BaseBean);
        // Cleared so that the next wait sees only the reply to call, not the code reply still held
        // in the field.
        recorder.result = null;
        // smsCode reads the code the server sent to this phone.
        call.accept(provider, smsCode(phone));
        waitUntil(() -> recorder.result instanceof BaseBean);
        // Any code other than 1111 from the call fails the test.
        assertEquals("1111", ((BaseBean) recorder.result).getCode());
    }

    /**
     * A wallet address of the chain's form, one per phone.
     */
    private static String address(String phone) {
        // The same phone always gives the same address, so tests can compare screens with
        // address(phone), and different phones give different addresses.
        return "0x" + DateUtil.md5(phone) + "00000000";
    }

    private static void bind(String phone, String address) {
        // Code type 7 goes with binding, and the keystore is a fixed text.
        withCode(phone, "7", (provider, code) -> provider.bindWallet("bind", URLs.BING_WALLET, address, "keystore", code));
    }

    /**
     * True once the screen has its wallet reply (kept in its field "bean").
     */
    private static boolean loaded(Activity screen) {
        try {
            // The field is private, so it is read by reflection. A screen class with no bean field
            // becomes a failed test rather than a skipped check.
            Field bean = screen.getClass().getDeclaredField("bean");
            bean.setAccessible(true);
            return bean.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitForText(Activity activity, int id, String text) {
        // Exact match on the whole text, polled until it holds.
        waitUntil(() -> text.equals(text(activity, id)));
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The sign-and-number column of the record rows on screen, top to bottom.
     */
    private static String rows(Activity activity) {
        RecyclerView list = find(activity.findViewById(R.id.xrv_my_comment));
        StringBuilder numbers = new StringBuilder();
        // Only children currently laid out are read, so rows scrolled off screen are left out. In
        // seeAssetBreakdownByType, entries written as +3, +2 and -1 read -1.0000 +2.0000 +3.0000,
        // with the latest at the top.
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.append(((TextView) list.getChildAt(i).findViewById(R.id.textView_entropy_number)).getText()).append(' ');
        }
        return numbers.toString().trim();
    }

    private static RecyclerView find(View view) {
        // Same depth-first search as the shop tests: the first RecyclerView in child order, or
        // null.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Asks for a code to the cached phone on a password screen and confirms with this pay password.
     */
    private static void confirm(Activity screen, String phone, String payPassword) {
        click(screen, R.id.tv_get_auth_code);
        // The send must succeed before a code can be read for the phone.
        waitForToast("验证码已发送");
        // On these screens the pay password goes in the textView_input_phone field.
        type(screen, R.id.textView_input_phone, payPassword);
        type(screen, R.id.et_code, smsCode(phone));
        click(screen, R.id.textView_confirm);
    }

    @Test
    public void seeTotalAssets() {
        String id = logIn(newPhone());
        // Credits go straight into the ledger, not through any screen.
        server.wallets.credit(id, 12.5, Wallets.PLATFORM, 1, "消费奖励", "");
        TotalAssetsActivity assets = open(TotalAssetsActivity.class);
        waitForText(assets, R.id.textView_assets_number, "12.5000");
        assertEquals("我的资产", text(assets, R.id.tv_middle));
        // The USD figure equals the DKE amount in this expectation.
        assertEquals("≈12.5000 USD", text(assets, R.id.textView_usd));
        assertEquals("12.5000", text(assets, R.id.textView_income_number));
        // The percentage is not fixed, so only its form is checked.
        assertTrue(text(assets, R.id.textView_prompt).matches("你的资产数量已经超越了平台\\d+%用户"));
        // Each of the three taps must start its own screen.
        click(assets, R.id.textView_assets_extract);
        nextStarted(assets, ExtractCoinActivity.class);
        click(assets, R.id.textView_assets_coin);
        nextStarted(assets, FillCoinActivity.class);
        click(assets, R.id.tv_right);
        nextStarted(assets, AssetBreakdownActivity.class);
    }

    @Test
    public void seeAssetBreakdownByType() {
        String id = logIn(newPhone());
        server.wallets.credit(id, 3, Wallets.PLATFORM, 1, "消费奖励", "");
        server.wallets.credit(id, 2, Wallets.FILL, 97, "充币", "");
        server.wallets.debit(id, 1, Wallets.EXPENSE, 200, "支出", "");
        AssetBreakdownActivity breakdown = open(AssetBreakdownActivity.class);
        // Newest first: the debit written last sits on top.
        waitUntil(() -> rows(breakdown).equals("-1.0000 +2.0000 +3.0000"));

        click(breakdown, R.id.tv_middle);
        // The title opens a type filter popup. Choosing fill coin leaves only the +2 entry and
        // renames the title after the filter.
        popup().getContentView().findViewById(R.id.textView_fill_coin).performClick();
        waitUntil(() -> rows(breakdown).equals("+2.0000"));
        assertEquals("充币", text(breakdown, R.id.tv_middle));
        assertFalse(popup().isShowing());

        click(breakdown, R.id.tv_middle);
        popup().getContentView().findViewById(R.id.textView_transfer).performClick();
        // There are no transfer entries, so the no-data view shows.
        waitUntil(() -> breakdown.findViewById(R.id.linearLayout_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void showTheDepositAddress() throws Exception {
        logIn(newPhone());
        // The screen comes from tappedEarly with the fill-coin entry, and its address still has to
        // load afterwards.
        FillCoinActivity fill = tappedEarly(FillCoinActivity.class, R.id.linearLayout_fill_coin).get();
        waitUntil(() -> text(fill, R.id.textView_erweima).startsWith("0x"));
        String platform = text(fill, R.id.textView_erweima);
        // With no bound wallet, the no-address note is shown beside the platform address.
        assertEquals(View.VISIBLE, fill.findViewById(R.id.textView_no_address).getVisibility());

        click(fill, R.id.linearLayout_fill_coin);
        View pop = popup().getContentView();
        assertEquals(platform, ((TextView) pop.findViewById(R.id.textView_wallet_address)).getText().toString());
        // The popup draws a QR bitmap for the same address.
        assertNotNull(((BitmapDrawable) ((ImageView) pop.findViewById(R.id.image_erweima)).getDrawable()).getBitmap());
        // Storage whose folder can't be written: the save says nothing of success.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "syy").createNewFile());
        pop.findViewById(R.id.textView_save_erweima).performClick();
        assertNotEquals("成功", ShadowToast.getTextOfLatestToast());
        // Copying puts the exact platform address on the clipboard.
        pop.findViewById(R.id.textView_copy_address).performClick();
        assertToast("成功");
        ClipboardManager clipboard = (ClipboardManager) fill.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(platform, clipboard.getText().toString());
        // The back arrow inside the popup closes it.
        pop.findViewById(R.id.imageView_left).performClick();
        assertFalse(popup().isShowing());
    }

    @Test
    public void moveCoinsInFromTheBoundWallet() {
        String phone = newPhone();
        String id = logIn(phone);
        // The controller is kept so the screen can be paused and resumed after binding.
        ActivityController<FillCoinActivity> controller = tappedEarly(FillCoinActivity.class, R.id.linearLayout_bound_address);
        FillCoinActivity fill = controller.get();
        waitUntil(() -> text(fill, R.id.textView_erweima).startsWith("0x"));
        // Without a bound wallet, tapping the bound address sends the user to bind one.
        click(fill, R.id.linearLayout_bound_address);
        nextStarted(fill, WalletActivity.class);

        bind(phone, address(phone));
        // Resuming makes the screen load the wallet again, now with the bound address.
        controller.pause().resume();
        waitForText(fill, R.id.texTView_address, address(phone));
        click(fill, R.id.linearLayout_bound_address);
        // With an address bound, the same tap opens the amount and password inputs instead.
        assertEquals(View.VISIBLE, fill.findViewById(R.id.linearLayout_input_number).getVisibility());
        type(fill, R.id.editText_fill_number, "20");
        type(fill, R.id.editText_fill_password, PAY);
        click(fill, R.id.textView_sure);
        waitForToast("充币成功");
        assertTrue(fill.isFinishing());
        // The 20 moved in shows up as the ledger balance.
        assertEquals(20, server.wallets.balance(id), 0);
    }

    @Test
    public void withdrawCoinsToAnOutsideWallet() {
        String phone = newPhone();
        String id = logIn(phone);
        server.wallets.credit(id, 10, Wallets.PLATFORM, 1, "消费奖励", "");
        ExtractCoinActivity extract = open(ExtractCoinActivity.class);
        waitForText(extract, R.id.textView_number_dke, "您可用的DKE：10.0000");
        // Waits for both the balance text and the reply held in bean before tapping.
        waitUntil(() -> loaded(extract));
        String to = address(newPhone());
        System.setProperty("foldcity.scan_result", to);
        click(extract, R.id.imageView_saoyisao);
        Intent scan = nextStarted(extract, CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scan result is handed back by hand, as the shop QR test does.
        shadowOf(extract).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals(to, text(extract, R.id.textView_account));
        type(extract, R.id.textView_extract_number, "3");
        // Typing 3 shows 2.7000 to arrive, which is 90% of the amount.
        assertEquals("2.7000", text(extract, R.id.textView_arrival_number));
        click(extract, R.id.textView_sure);

        ExtractPasswordActivity password = open(ExtractPasswordActivity.class, nextStarted(extract, ExtractPasswordActivity.class));
        confirm(password, phone, PAY);
        waitForToast("提币申请已提交");
        assertTrue(password.isFinishing());
        // The ledger loses the full 3 typed, not the 2.7 that arrives: 10 - 3 = 7.
        assertEquals(7, server.wallets.balance(id), 0);
    }

    @Test
    public void bindAnOutsideWallet() {
        String phone = newPhone();
        logIn(phone);
        ExtractCoinActivity extract = tappedEarly(ExtractCoinActivity.class, R.id.textView_choose_address).get();
        waitUntil(() -> loaded(extract));
        click(extract, R.id.textView_choose_address);
        // Confirming the popup's prompt leads to the bind screen.
        popup().getContentView().findViewById(R.id.textView_sure_prompt).performClick();
        WalletActivity wallet = open(WalletActivity.class, nextStarted(extract, WalletActivity.class));
        // The phone is masked as its first three digits, four stars and everything from index 7,
        // so an 11-digit number keeps its last four.
        assertEquals("验证码将会被发送到" + phone.substring(0, 3) + "****" + phone.substring(7), text(wallet, R.id.textView_send_phone));

        // An empty address is refused before any code is asked for.
        click(wallet, R.id.textView_confirm);
        assertToast("请输入钱包地址");
        type(wallet, R.id.textView_input_wallet_address, address(phone));
        type(wallet, R.id.textView_input_keystore, "{\"version\":3}");
        click(wallet, R.id.tv_get_auth_code);
        waitForToast("验证码已发送");
        type(wallet, R.id.et_code, smsCode(phone));
        click(wallet, R.id.textView_confirm);
        waitForToast("钱包绑定成功");
        assertTrue(wallet.isFinishing());

        // A new extract screen fills the account from the bound wallet once choose-address is
        // tapped.
        ExtractCoinActivity again = open(ExtractCoinActivity.class);
        waitUntil(() -> loaded(again));
        click(again, R.id.textView_choose_address);
        assertEquals(address(phone), text(again, R.id.textView_account));
    }

    @Test
    public void transferCoinsToAnotherUser() {
        String phone = newPhone();
        String id = logIn(phone);
        String receiver = newPhone();
        // The receiver only needs to be registered; no pay password is set for them.
        String receiverId = registerUser(receiver, "secret1").getUser_id();
        server.wallets.credit(id, 50, Wallets.PLATFORM, 1, "消费奖励", "");
        TransferActivity transfer = open(TransferActivity.class);
        waitForText(transfer, R.id.textView_number_dke, "您可用的DKE：50.0000");
        type(transfer, R.id.textView_input_name, receiver);
        type(transfer, R.id.textView_transfer_number, "12.5");
        click(transfer, R.id.textView_sure);

        Intent sure = nextStarted(transfer, SurePasswordActivity.class);
        // The receiver's phone travels to the confirm screen as the name extra.
        assertEquals(receiver, sure.getStringExtra("name"));
        SurePasswordActivity password = open(SurePasswordActivity.class, sure);
        assertEquals("划转", text(password, R.id.tv_middle));
        confirm(password, phone, PAY);
        waitForToast("划转成功");
        assertTrue(password.isFinishing());
        // 50 - 12.5 = 37.5 is left, and the receiver gets the whole 12.5.
        assertEquals(37.5, server.wallets.balance(id), 0);
        assertEquals(12.5, server.wallets.balance(receiverId), 0);
    }

    @Test
    public void seeMyWalletAddressAndQr() {
        String phone = newPhone();
        logIn(phone);
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = controller.get();
        // A user with no wallet gets the no-data view and a bind button.
        waitUntil(() -> wallet.findViewById(R.id.linearLayout_no_data).getVisibility() == View.VISIBLE);
        click(wallet, R.id.textView_bind_immediately);
        nextStarted(wallet, WalletActivity.class);

        bind(phone, address(phone));
        controller.pause().resume();
        // After binding and resuming, the screen swaps to the have-data view.
        waitUntil(() -> wallet.findViewById(R.id.linearLayout_have_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wallet.findViewById(R.id.linearLayout_no_data).getVisibility());
        assertEquals(address(phone), text(wallet, R.id.textView_wallet_address));
        assertNotNull(((BitmapDrawable) ((ImageView) wallet.findViewById(R.id.image_erweima)).getDrawable()).getBitmap());
        click(wallet, R.id.textView_copy_address);
        assertToast("成功");
        assertEquals(address(phone), ((ClipboardManager) wallet.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void seeMyRecords() {
        String id = logIn(newPhone());
        // Sixteen fill entries of 1 to 16, plus one platform credit that the fill records leave
        // out.
        for (int i = 1; i <= 16; i++) {
            server.wallets.credit(id, i, Wallets.FILL, 97, "充币", "");
        }
        server.wallets.credit(id, 5, Wallets.PLATFORM, 1, "消费奖励", "");
        TransferActivity transfer = open(TransferActivity.class);
        click(transfer, R.id.iv_right);
        RecordingActivity transfers = open(RecordingActivity.class, nextStarted(transfer, RecordingActivity.class));
        assertEquals("划转记录", text(transfers, R.id.tv_middle));
        // The transfer records are empty, since no transfers were made.
        waitUntil(() -> transfers.findViewById(R.id.linearLayout_no_data).getVisibility() == View.VISIBLE);

        FillCoinActivity fill = open(FillCoinActivity.class);
        click(fill, R.id.iv_right);
        RecordingActivity fills = open(RecordingActivity.class, nextStarted(fill, RecordingActivity.class));
        assertEquals("充币记录", text(fills, R.id.tv_middle));
        // Newest first: 16, then 15.
        waitUntil(() -> rows(fills).startsWith("+16.0000 +15.0000"));
        RecyclerView list = find(fills.findViewById(R.id.xrv_my_comment));
        // A first page holds 15 of the 16 fills.
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollToPosition(14);
        waitUntil(() -> list.getAdapter().getItemCount() == 16);
        // The second page brings the last fill, and the screen reports there is no more data.
        waitForToast("没有更多数据");

        // A login the server no longer knows: the reply is a refusal.
        BaseApplication.getACache().put("user_id", "0");
        // Opened directly with the type extra, under a login the server does not know.
        RecordingActivity unknownUser = open(RecordingActivity.class, new Intent().putExtra("type", "充币"));
        // The loading dialog must close and the refresh spinner stop even though the reply is a
        // refusal.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(find(unknownUser.findViewById(R.id.xrv_my_comment), SwipeRefreshLayout.class).isRefreshing());
    }

    @Test
    public void harmlessMistakes() {
        String phone = newPhone();
        String id = logIn(phone);
        TotalAssetsActivity assets = open(TotalAssetsActivity.class);
        // With nothing credited the balance reads 0.0000, and extracting is refused while under
        // one DKE.
        waitForText(assets, R.id.textView_assets_number, "0.0000");
        click(assets, R.id.textView_assets_extract);
        assertToast("可用DKE不足1个，无法提币");

        server.wallets.credit(id, 5, Wallets.PLATFORM, 1, "消费奖励", "");
        ExtractCoinActivity extract = open(ExtractCoinActivity.class);
        waitForText(extract, R.id.textView_number_dke, "您可用的DKE：5.0000");
        // The amount field clamps as it is typed: 8 drops to the 5.0000 available, and 0.5 rises
        // to the 1.0000 minimum.
        type(extract, R.id.textView_extract_number, "8");
        assertEquals("5.0000", text(extract, R.id.textView_extract_number));
        type(extract, R.id.textView_extract_number, "0.5");
        assertEquals("1.0000", text(extract, R.id.textView_extract_number));
        // An address this short is refused on submit.
        type(extract, R.id.textView_account, "0x1234");
        click(extract, R.id.textView_sure);
        assertToast("请输入正确的钱包地址");

        TransferActivity transfer = open(TransferActivity.class);
        waitForText(transfer, R.id.textView_number_dke, "您可用的DKE：5.0000");
        // Transfer amounts are capped at the balance the same way: 9 becomes 5.0000.
        type(transfer, R.id.textView_transfer_number, "9");
        assertEquals("5.0000", text(transfer, R.id.textView_transfer_number));
        // A fresh phone that nobody registered, so the server refuses the transfer.
        type(transfer, R.id.textView_input_name, newPhone());
        click(transfer, R.id.textView_sure);
        waitForToast("划转账户不存在");

        String receiver = newPhone();
        registerUser(receiver, "secret1");
        // The confirm screen is built from these extras alone, without going through the transfer
        // screen.
        Intent intent = new Intent().putExtra("title", "划转").putExtra("name", receiver).putExtra("number", "2");
        SurePasswordActivity wrong = open(SurePasswordActivity.class, intent);
        // The wrong pay password is refused: the screen stays open and the balance stays at 5.
        confirm(wrong, phone, "654321");
        waitForToast("支付密码错误");
        assertFalse(wrong.isFinishing());
        assertEquals(5, server.wallets.balance(id), 0);
    }
}
