package com.jalvilin.foldcity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.http.HttpActionHandle;
import com.jalvilin.foldcity.http.OkHttpClient;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs for the whole JVM, and these helpers drive
 * the screens against it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server = BackendServer.start();
    private static final AtomicLong phones = new AtomicLong(System.currentTimeMillis() % 100000000L);

    /**
     * A mobile number no other test uses.
     */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet() % 100000000L);
    }

    /**
     * Runs the main looper until the condition holds, letting HTTP replies arrive.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Waits until no request runs and no answer waits to be handled.
     */
    protected static void waitForReplies() {
        waitUntil(() -> OkHttpClient.getInstance().mOkHttpClient.dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void assertToast(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The next screen the activity started, which must be of the given class.
     */
    protected static Intent nextStarted(Activity activity, Class<?> cls) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The next intent the activity started for a result. Robolectric also keeps each start in the
     * list nextStarted reads, so it is taken from there too: a later nextStarted then waits for a
     * newer start instead of finding this one.
     */
    protected static Intent nextStartedForResult(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
        return intent;
    }

    /**
     * Installs an app that takes shared text, so a share reaches the system share sheet.
     */
    protected static void shareTarget(String packageName) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + ".ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
    }

    /**
     * The text a share handed to the system share sheet.
     */
    protected static String sharedText(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * A screen tapped here before its first reply has arrived, then shown.
     */
    protected static <T extends Activity> ActivityController<T> tappedEarly(Class<T> cls, int id) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).create();
        controller.get().findViewById(id).performClick();
        return controller.start().postCreate(null).resume().visible();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A tap, then a frame: ButterKnife takes one click per frame.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last SMS code the backend logged for this mobile.
     */
    protected static String smsCode(String mobile) {
        String code = null;
        Pattern pattern = Pattern.compile("SMS to " + mobile + " type \\d+ code (\\d{6})");
        for (String line : server.log()) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.matches()) {
                code = matcher.group(1);
            }
        }
        return code;
    }

    /**
     * Registers a user through the app's own provider calls; returns the reply's data.
     */
    protected static LoginBeanRes.DataBean registerUser(String mobile, String password) {
        return registerUser(mobile, password, "");
    }

    /**
     * The same, with an invitation (an inviter's vip code or mobile).
     */
    protected static LoginBeanRes.DataBean registerUser(String mobile, String password, String invite) {
        Recorder recorder = new Recorder();
        HomeProvider provider = new HomeProvider(RuntimeEnvironment.getApplication(), recorder);
        provider.SendCode("code", URLs.PHONE_CODE, mobile, "6");
        waitUntil(() -> recorder.result instanceof BaseBean);
        recorder.result = null;
        provider.register("register", URLs.REGISTER, mobile, DateUtil.md5(password), invite, smsCode(mobile));
        waitUntil(() -> recorder.result instanceof LoginBeanRes);
        return ((LoginBeanRes) recorder.result).getData();
    }

    /**
     * A new user (invited by the given vip code, or by no one), logged in as the login screens
     * leave the cache.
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
     * The server's answer to one call of the app's provider.
     */
    protected static Object ask(Consumer<HomeProvider> call) {
        Recorder recorder = new Recorder() {
        };
        call.accept(new HomeProvider(RuntimeEnvironment.getApplication(), recorder));
        waitUntil(() -> recorder.result != null);
        return recorder.result;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The page at this address, as the server serves it.
     */
    protected static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                out.write(b);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * The first view of the class in a view's tree.
     */
    protected static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static class Recorder implements HttpActionHandle {
        public Object result;

        @Override
        public void handleActionStart(String httpFlag) {
        }

        @Override
        public void handleActionSuccess(String httpFlag, Object object) {
            result = object;
        }

        @Override
        public void handleActionError(String httpFlag, String errorMsg, Exception e, Object result) {
            this.result = errorMsg;
        }

        @Override
        public void handleActionFinish(String httpFlag) {
        }
    }
}
