/*
 * Drives the login, SMS-code, sign-up and password-recovery screens end to end, checking toasts,
 * which screen starts next, and what the app's cache holds afterwards. Most tests make a fresh
 * phone number and register it through a helper. Each test then reaches the login hub the way a
 * guest does: MainActivity answers the login broadcast. Cache checks go through cached, so they
 * see exactly what the screens stored. A failed login must leave user_id absent. The hub stays
 * alive after the recovery screen finishes, so the last test returns to it for a password login.
 */
package com.jalvilin.foldcity.login;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * The login hub, as a guest reaches it: a members-only entry broadcasts, MainActivity opens it.
     */
    private static LoginVerificationCodeActivity openLoginHub() {
        MainActivity main = open(MainActivity.class);
        // The hub's start is read from main's started activities on the next line, so the
        // broadcast has to follow open(MainActivity) and come before nextStarted.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MainActivity.LOGIN_ACTION));
        return open(LoginVerificationCodeActivity.class, nextStarted(main, LoginVerificationCodeActivity.class));
    }

    private static String cached(String key) {
        // The assertNull check after a wrong password relies on this giving null for a key the
        // screens never wrote.
        return BaseApplication.getACache().getAsString(key);
    }

    @Test
    public void logInWithPhoneAndPassword() {
        String phone = newPhone();
        // Registered with secret1; its user id and vip code are compared with the cache after the
        // successful login below.
        LoginBeanRes.DataBean user = registerUser(phone, "secret1");
        LoginVerificationCodeActivity hub = openLoginHub();
        click(hub, R.id.textView_phone_password);
        LoginPasswordActivity login = open(LoginPasswordActivity.class, nextStarted(hub, LoginPasswordActivity.class));
        // The hub finishes when it hands over to password login.
        assertTrue(hub.isFinishing());

        // The empty phone is caught on the screen itself, so the toast is asserted at once; the
        // wrong password below needs the server's answer and is waited for.
        click(login, R.id.btn_confirm);
        assertToast("请输入手机号");
        type(login, R.id.editText_tel_number, phone);
        type(login, R.id.editText_password, "wrong12");
        click(login, R.id.btn_confirm);
        waitForToast("密码错误");
        // A rejected password must not leave a user id in the cache.
        assertNull(cached("user_id"));

        type(login, R.id.editText_password, "secret1");
        click(login, R.id.btn_confirm);
        // Success shows first as MainActivity being started, then as the toast and the finished
        // screen.
        nextStarted(login, MainActivity.class);
        assertToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(user.getUser_id(), cached("user_id"));
        assertEquals(phone, cached("phone"));
        // "0" here is the value for a user without a pay password; AccountTest expects "1" after
        // one is set.
        assertEquals("0", cached("is_password"));
        assertEquals(user.getVip_code(), cached("vip_code"));
    }

    @Test
    public void logInWithSmsCode() {
        String phone = newPhone();
        registerUser(phone, "secret1");
        LoginVerificationCodeActivity login = openLoginHub();
        TextView getCode = login.findViewById(R.id.tv_get_auth_code);

        // Five digits are too short for a mobile, so the code request is refused locally: the
        // button stays enabled and keeps its label.
        type(login, R.id.editText_tel_number, "12345");
        getCode.performClick();
        assertToast("请输入有效手机号");
        assertTrue(getCode.isEnabled());
        assertEquals("发送验证码", getCode.getText().toString());

        type(login, R.id.editText_tel_number, phone);
        getCode.performClick();
        waitForToast("验证码已发送");
        // Once the server accepts, the button stays disabled while its countdown runs.
        assertFalse(getCode.isEnabled());
        type(login, R.id.editText_verification_code, smsCode(phone));
        click(login, R.id.btn_confirm);
        nextStarted(login, MainActivity.class);
        assertToast("登录成功");
        assertTrue(login.isFinishing());
        assertNotNull(cached("user_id"));
    }

    @Test
    public void registerWithSmsCodeAndInviter() {
        String inviter = newPhone();
        // The inviter is registered first; its vip code is typed below as the invitation code.
        LoginBeanRes.DataBean first = registerUser(inviter, "secret1");
        String phone = newPhone();
        LoginVerificationCodeActivity hub = openLoginHub();
        click(hub, R.id.textView_sign_up);
        RegisterActivity register = open(RegisterActivity.class, nextStarted(hub, RegisterActivity.class));
        type(register, R.id.editText_tel_number, phone);
        click(register, R.id.tv_get_auth_code);
        waitForToast("验证码已发送");
        type(register, R.id.editText_verification_code, smsCode(phone));
        type(register, R.id.editText_invitation_code, first.getVip_code());
        // Five characters fall below the six-character minimum. With "secret2" that check passes,
        // and the next failure is the unaccepted user rules.
        type(register, R.id.editText_set_password, "12345");
        click(register, R.id.btn_confirm);
        assertToast("密码最低6位");
        type(register, R.id.editText_set_password, "secret2");
        click(register, R.id.btn_confirm);
        assertToast("请阅读并同意折叠城市用户条例");

        // Tapping this image accepts the user rules, the only missing condition, so the next
        // confirm registers.
        click(register, R.id.imageView_home);
        click(register, R.id.btn_confirm);
        nextStarted(register, MainActivity.class);
        assertToast("注册成功");
        assertNotNull(cached("user_id"));
        assertEquals(phone, cached("phone"));
    }

    @Test
    public void readUserRulesFromSignUp() throws Exception {
        LoginVerificationCodeActivity hub = openLoginHub();
        click(hub, R.id.textView_sign_up);
        RegisterActivity register = open(RegisterActivity.class, nextStarted(hub, RegisterActivity.class));
        click(register, R.id.textView_user_agreement);
        WebActivity web = open(WebActivity.class, nextStarted(register, WebActivity.class));
        assertEquals("折叠城市用户条例", ((TextView) web.findViewById(R.id.tv_middle)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is built from the test server's base URL, so the page is fetched from the same
        // server below.
        assertEquals(server.baseUrl() + "/web/index/registration_agreement", url);
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token, so the check
            // covers the full page.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>折叠城市用户条例</h1>"));
        }
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        String phone = newPhone();
        registerUser(phone, "secret1");
        LoginVerificationCodeActivity hub = openLoginHub();
        click(hub, R.id.textView_forget_password);
        FindPasswordActivity find = open(FindPasswordActivity.class, nextStarted(hub, FindPasswordActivity.class));

        // An unregistered number: the server answers that the user does not exist, yet the
        // button's countdown has begun.
        type(find, R.id.editText_tel_number, newPhone());
        click(find, R.id.tv_get_auth_code);
        waitForToast("用户不存在");

        // The countdown has started: the user waits it out before asking again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 61 seconds of idle main-looper time lets the countdown end, restoring the enabled button
        // and its original label.
        assertTrue(find.findViewById(R.id.tv_get_auth_code).isEnabled());
        assertEquals("发送验证码", text(find, R.id.tv_get_auth_code));
        type(find, R.id.editText_tel_number, phone);
        click(find, R.id.tv_get_auth_code);
        waitForToast("验证码已发送");
        type(find, R.id.editText_verification_code, smsCode(phone));
        type(find, R.id.editText_new_password, "newpass");
        click(find, R.id.btn_confirm);
        waitForToast("密码已重置，请重新登录");
        // Only the recovery screen finishes; the hub below it is still open and is reused next.
        assertTrue(find.isFinishing());

        click(hub, R.id.textView_phone_password);
        LoginPasswordActivity login = open(LoginPasswordActivity.class, nextStarted(hub, LoginPasswordActivity.class));
        type(login, R.id.editText_tel_number, phone);
        type(login, R.id.editText_password, "newpass");
        click(login, R.id.btn_confirm);
        nextStarted(login, MainActivity.class);
        assertToast("登录成功");
    }
}
