/*
 * Exercises the account-and-security screen for a logged-in user: avatar and profile editing,
 * login and pay password changes through an SMS code, and changing the bound phone. Each test
 * first follows the screen's toasts and flow. It then confirms the outcome with provider calls
 * made through ask or logInOnServer, so results come from the server and not from the UI. settle
 * waits for the latest dialog to close, and the tests call it before typing into a loaded screen
 * or after an upload. passwordScreen holds the code-screen steps that the login and pay password
 * tests share.
 */
package com.jalvilin.foldcity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.my.activity.AccountsAndSecurityActivity;
import com.jalvilin.foldcity.my.activity.ChangeBandPhoneActivity;
import com.jalvilin.foldcity.my.activity.ChangeLoginPasswordActivity;
import com.jalvilin.foldcity.my.activity.ResetPasswordActivity;
import com.jalvilin.foldcity.utils.DateUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /**
     * The account screen, once its profile has loaded.
     */
    private static AccountsAndSecurityActivity openAccount() {
        AccountsAndSecurityActivity account = open(AccountsAndSecurityActivity.class);
        // Fields are typed into only after this, once the profile request has answered.
        settle();
        return account;
    }

    /**
     * Waits until the screen's requests are answered (their loading dialog closes).
     */
    private static void settle() {
        // Polls until the most recent dialog is no longer showing. A test calls it only after an
        // action that opened the loading dialog.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static LoginBeanRes logInOnServer(String phone, String password) {
        // The password goes through DateUtil.md5 before the request, as the app's own login does.
        // The raw response is returned so callers can read its code ("1111" on success) or its
        // message.
        return (LoginBeanRes) ask(provider -> provider.loginPassword("login", URLs.PASSWORDLOGIN, phone, DateUtil.md5(password)));
    }

    /**
     * From a row of the account screen through the code screen, which must bear this title, to the
     * new-password screen.
     */
    private static ResetPasswordActivity passwordScreen(AccountsAndSecurityActivity account, int row, String title,
                                                        String phone) {
        click(account, row);
        ChangeLoginPasswordActivity change = open(ChangeLoginPasswordActivity.class,
                nextStarted(account, ChangeLoginPasswordActivity.class));
        // One code screen serves login-password and pay-password changes; the title tells which
        // flow the row opened.
        assertEquals(title, text(change, R.id.tv_middle));
        // Confirming with no code must fail on the screen before any code is requested.
        click(change, R.id.textView_confirm);
        assertToast("请输入验证码");
        click(change, R.id.tv_get_auth_code);
        waitForToast("验证码已发送");
        type(change, R.id.editText_code, smsCode(phone));
        click(change, R.id.textView_confirm);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, nextStarted(change, ResetPasswordActivity.class));
        // The code screen finishes once it hands over to the new-password screen.
        assertTrue(change.isFinishing());
        return reset;
    }

    private static void submit(ResetPasswordActivity reset, String password, String again) {
        type(reset, R.id.textView_new_password, password);
        type(reset, R.id.textView_sure_password, again);
        click(reset, R.id.textView_change_password);
    }

    @Test
    public void editProfile() throws Exception {
        // The server logins below use secret1, so that is the password the account behind this
        // helper has.
        logIn(newPhone(), "");
        AccountsAndSecurityActivity account = openAccount();
        click(account, R.id.imageView_head);
        // The head image asks for a gallery pick with ACTION_PICK; the test answers that request
        // with its own file.
        Intent pick = nextStartedForResult(account);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("avatar", ".png");
        // An 8×8 red PNG in a temp file, returned as the pick's data URI.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits for the avatar upload's dialog before typing into the profile fields.
        settle();
        type(account, R.id.editText_nick_name, "小城");
        type(account, R.id.editText_user_sign, "慢慢走");
        click(account, R.id.textView_save);
        waitForToast("更新成功");

        // The profile is read back from the server, not from the screen.
        LoginBeanRes.DataBean profile = ((LoginBeanRes) ask(provider -> provider.getUserInfo("info", URLs.USER_INFO))).getData();
        assertEquals("小城", profile.getNick_name());
        assertEquals("慢慢走", profile.getUser_sign());
        HttpURLConnection avatar = (HttpURLConnection) new URL(profile.getAvatar()).openConnection();
        // A PNG was picked, but the stored avatar is served as JPEG: its first two bytes 0xFF 0xD8
        // are the JPEG start-of-image marker.
        assertEquals("image/jpeg", avatar.getContentType());
        try (InputStream in = avatar.getInputStream()) {
            assertEquals(0xff, in.read());
            assertEquals(0xd8, in.read());
        }
    }

    @Test
    public void changeLoginPassword() {
        String phone = newPhone();
        logIn(phone, "");
        ResetPasswordActivity reset = passwordScreen(openAccount(), R.id.textView_login_password, "登录密码修改", phone);
        // Mismatch is tried first (newpass1 vs newpass2). Then "abc12" at five characters hits the
        // six-character minimum, and only the third pair succeeds.
        submit(reset, "newpass1", "newpass2");
        assertToast("密码不一致");
        submit(reset, "abc12", "abc12");
        assertToast("密码最低6位");
        submit(reset, "newpass1", "newpass1");
        waitForToast("登录密码修改成功");
        assertTrue(reset.isFinishing());

        // After the change the old password is refused with the wrong-password message, and the
        // new one returns the success code "1111".
        assertEquals("密码错误", logInOnServer(phone, "secret1").getMessage());
        assertEquals("1111", logInOnServer(phone, "newpass1").getCode());
    }

    @Test
    public void setPayPassword() {
        String phone = newPhone();
        logIn(phone, "");
        AccountsAndSecurityActivity account = openAccount();
        ResetPasswordActivity reset = passwordScreen(account, R.id.textView_pay_password, "设置支付密码", phone);
        submit(reset, "654321", "654321");
        waitForToast("支付密码设置成功");
        assertTrue(reset.isFinishing());
        // is_password moves from the "0" a fresh login leaves to "1".
        assertEquals("1", BaseApplication.getACache().getAsString("is_password"));
        // The server confirms the pay password through has_pay_pwd in the login data.
        assertEquals(1, logInOnServer(phone, "secret1").getData().getHas_pay_pwd());

        // With a pay password in place, the same row opens the code screen titled for changing it,
        // not setting it.
        click(account, R.id.textView_pay_password);
        assertEquals("支付密码修改", nextStarted(account, ChangeLoginPasswordActivity.class).getStringExtra("title"));
    }

    @Test
    public void changeBoundPhone() {
        String oldPhone = newPhone();
        String newPhone = newPhone();
        logIn(oldPhone, "");
        AccountsAndSecurityActivity account = openAccount();
        click(account, R.id.textView_change_phone);
        ChangeBandPhoneActivity change = open(ChangeBandPhoneActivity.class,
                nextStarted(account, ChangeBandPhoneActivity.class));
        // The code goes to the new number, so smsCode below reads it for newPhone.
        type(change, R.id.textView_input_phone, newPhone);
        click(change, R.id.tv_get_auth_code);
        waitForToast("验证码已发送");
        // Confirming before typing the code is refused on the screen.
        click(change, R.id.btn_confirm);
        assertToast("请输入验证码");
        type(change, R.id.et_code, smsCode(newPhone));
        click(change, R.id.btn_confirm);
        waitForToast("手机号已更换");
        assertTrue(change.isFinishing());

        // The account now answers only to the new number: its login succeeds, and the old number
        // is unknown to the server.
        assertEquals("1111", logInOnServer(newPhone, "secret1").getCode());
        assertEquals("用户不存在", logInOnServer(oldPhone, "secret1").getMessage());
    }
}
