package com.jalvilin.foldcity.my;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.CreateNewStoresBeanReq;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.bean.SubmitQualificationsBeanReq;
import com.jalvilin.foldcity.bean.UploadPhotoBeanRes;
import com.jalvilin.foldcity.utils.DateUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the merchant side's tests: users, photos from the gallery, shops made through the
 * app's own provider calls, payments to them.
 */
abstract class MerchantTestBase extends MyTabTestBase {
    private static boolean payerReady;

    /**
     * The device's gallery: the photos the test put there.
     */
    public static class Gallery extends ContentProvider {
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.DESCRIPTION});
            byte[] path = (photo.getAbsolutePath() + "\0").getBytes(StandardCharsets.UTF_8);
            cursor.addRow(new Object[]{photo.getName(), path, null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * A tap on a button that lets one tap a second through, once the photos' uploads have answered.
     */
    static void tap(Activity activity, int id) throws InterruptedException {
        Thread.sleep(1000);
        waitForReplies();
        click(activity, id);
    }

    /**
     * A new user, logged in as the login screens leave the cache; returns the mobile.
     */
    static String logIn() {
        String phone = newPhone();
        logIn(phone, "");
        return phone;
    }

    static LoginBeanRes.DataBean profile() {
        return ((LoginBeanRes) ask(provider -> provider.getUserInfo("info", URLs.USER_INFO))).getData();
    }

    /**
     * A small photo in the device's storage, which is also the gallery's only photo.
     */
    static File photo(int color) throws Exception {
        // Each test has its own storage folder, which the file provider must not remember.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        File file = File.createTempFile("photo", ".png", dir);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.photo = file;
        // The photo list reads the gallery on a background thread and shows its old cells until
        // then; read at once, it holds this photo by the time pickPhoto taps one.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(Gallery.class, "media");
        return file;
    }

    /**
     * Picks the gallery's photo in the photo list the screen shows.
     */
    static void pickPhoto() {
        RecyclerView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.photo_list_recycler_view);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> true);
    }

    /**
     * Taps the camera cell of the photo list the screen shows, then backs out of the camera.
     */
    static void cancelCamera(Activity activity) {
        // As on a device, the camera's folder lies in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        RecyclerView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.photo_list_recycler_view);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(activity).receiveResult(nextStartedForResult(activity), Activity.RESULT_CANCELED, null);
    }

    /**
     * Plays the system's crop screen that the activity started: the crop is the whole photo.
     */
    static void crop(Activity activity, File photo) throws Exception {
        Intent crop = nextStartedForResult(activity);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(photo.toPath(), new File(out.getPath()).toPath());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
    }

    static String upload(int color) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        String code = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        return ((UploadPhotoBeanRes) ask(provider -> provider.upLoadImg("img", URLs.UP_DATA_HEAD, code))).getData().get(0).getImg_address();
    }

    /**
     * The logged-in user's new shop in Beijing, as the store form sends it; returns its id.
     */
    static String newShop() throws IOException {
        CreateNewStoresBeanReq store = new CreateNewStoresBeanReq();
        store.setUser_id(BaseApplication.getACache().getAsString("user_id"));
        store.setName("京味小馆");
        store.setDistrict_id("11,1101,110101");
        store.setAddress("北京市东城区王府井大街");
        store.setDetail_address("1号");
        store.setTelephone("010-65120000");
        store.setCategory_id("5");
        store.setRecommend("老北京风味");
        store.setInfo("炸酱面与卤煮");
        store.setAddress_x("116.4109");
        store.setAddress_y("39.9139");
        store.setLogo(upload(Color.RED));
        store.setMall_face_img(upload(Color.GREEN));
        store.setMall_in_img(upload(Color.BLUE));
        return String.valueOf(((LoginBeanRes) ask(provider -> provider.submitCreateNewStores("make", URLs.MAKE_MALL, store))).getData().getMall_id());
    }

    /**
     * Hands in the shop's qualifications with the contact phone's code, as the qualifications screen does.
     */
    static String qualify(String mallId, String phone, String front, String back, String licence) {
        ask(provider -> provider.SendCode("code", URLs.PHONE_CODE, phone, "8"));
        SubmitQualificationsBeanReq request = new SubmitQualificationsBeanReq();
        request.setMall_id(mallId);
        request.setMobile(phone);
        request.setCode(smsCode(phone));
        request.setPlatform_rate("10");
        request.setId_front_img(front);
        request.setId_back_img(back);
        request.setMall_trade_img(licence);
        return ((com.jalvilin.foldcity.bean.BaseBean) ask(provider -> provider.submitQualifications("in", URLs.MALL_IN, request))).getMessage();
    }

    /**
     * A new merchant with an approved shop and a pay password, logged in with the shop's id
     * cached as the My tab caches it; returns the id.
     */
    static String approvedShop() throws IOException {
        String phone = logIn();
        String mallId = newShop();
        qualify(mallId, phone, upload(Color.CYAN), upload(Color.MAGENTA), upload(Color.YELLOW));
        ask(provider -> provider.SendCode("code", URLs.PHONE_CODE, phone, "4"));
        ask(provider -> provider.updataPassword("pay", URLs.CHANGE_PAY_PASSWORD, smsCode(phone), DateUtil.md5("123456")));
        BaseApplication.getACache().put("mall_id", mallId);
        return mallId;
    }

    /**
     * A customer pays the shop this many yuan in DKE, as the pay screen does.
     */
    static void pay(String mallId, String yuan) {
        String merchant = BaseApplication.getACache().getAsString("user_id");
        LoginBeanRes.DataBean payer = ((LoginBeanRes) ask(provider -> provider.loginPassword("login", URLs.PASSWORDLOGIN,
                "13800000004", DateUtil.md5("123456")))).getData();
        BaseApplication.getACache().put("user_id", payer.getUser_id());
        if (!payerReady) {
            ask(provider -> provider.SendCode("code", URLs.PHONE_CODE, "13800000004", "4"));
            ask(provider -> provider.updataPassword("pay", URLs.CHANGE_PAY_PASSWORD, smsCode("13800000004"), DateUtil.md5("123456")));
            payerReady = true;
        }
        assertEquals("1111", ((LoginBeanRes) ask(provider -> provider.getPayGoods("pay", URLs.PAY_GOODS, mallId, "2", yuan,
                "0", "0", "1.0", DateUtil.md5("123456")))).getCode());
        BaseApplication.getACache().put("user_id", merchant);
    }
}
