/*
 * Walks a logged-in user through applying as a merchant: the sign-up web page, the store form with
 * its photos, area wheels, map address and category, then the qualifications screen with SMS code
 * and commission wheel, and the review-result screen. Photo slots are filled through
 * MerchantTestBase's gallery provider, pickPhoto, cancelCamera and crop helpers. Shops and
 * qualifications that a test needs only as setup are made directly with provider calls (newShop,
 * qualify, upload). Many tests end by reading the server through ask, so both the screen's
 * behaviour and what was stored are checked. Timing matters: tap sleeps and waits for replies
 * before a submit, and waitUntil polls while lists or dialogs load.
 */
package com.jalvilin.foldcity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.AssetBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.main.MainActivity;
import com.jalvilin.foldcity.my.activity.CreateNewStoresActivity;
import com.jalvilin.foldcity.my.activity.MapSelectAddressActivity;
import com.jalvilin.foldcity.my.activity.ReviewResultActivity;
import com.jalvilin.foldcity.my.activity.SubmitQualificationsActivity;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.widget.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying for a shop: sign-up page, store form, map, qualifications, review result (J53-J59).
 */
public class MerchantTest extends MerchantTestBase {

    /**
     * Wraps one string extra in an intent; used for the MallId and result values the screens read
     * when opened.
     */
    private static Intent extras(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return new Intent().putExtras(bundle);
    }

    private static String loadedUrl(Activity web) {
        // Robolectric's WebView shadow records the URL it was asked to load, which is what the
        // tests check.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void signUpPageOpensTheStoreForm() throws Exception {
        logIn();
        // A new user without a shop is led from the join row to the sign-up web page.
        WebActivity web = enter(R.id.relativeLayout_merchants_join, WebActivity.class);
        assertEquals("商家入驻申请", text(web, R.id.tv_middle));
        String page = page(loadedUrl(web));
        assertTrue(page.contains("href=\"foldcity://create_store\""));
        WebView view = web.findViewById(R.id.webView);
        // The link uses the app's own foldcity scheme. The test hands it to the page's
        // WebViewClient as a tap on the link would, and the client starts the store form with
        // MallId "0" and closes the page.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "foldcity://create_store");
        assertEquals("0", nextStarted(web, CreateNewStoresActivity.class).getStringExtra("MallId"));
        assertTrue(web.isFinishing());
    }

    /**
     * Picks a photo for the slot the view opens and crops it.
     */
    private static void storePhoto(CreateNewStoresActivity form, View slot, int color) throws Exception {
        // The photo is made before the tap, so the gallery already holds it when the photo list
        // reads it.
        File photo = photo(color);
        slot.performClick();
        pickPhoto();
        crop(form, photo);
        // Clears Robolectric's record of dialogs, so a later wait on the latest dialog sees only
        // one opened afterwards.
        ShadowDialog.reset();
    }

    /**
     * The wheel dialog the last tap opened: confirms its first row.
     */
    private static void confirmWheel() {
        // The wheel dialog may appear after its data loads, so the wait needs both the dialog and
        // its confirm button. Confirming untouched keeps the first row, which the category check
        // expects to be "美食".
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void createStore() throws Exception {
        logIn();
        CreateNewStoresActivity form = open(CreateNewStoresActivity.class, extras("MallId", "0"));
        // A form opened with MallId "0" is a new store, and its submit button carries this label.
        assertEquals("保存提交", text(form, R.id.textView_sure_submit));
        // On an empty form the shop name is the first field reported missing.
        tap(form, R.id.textView_sure_submit);
        assertToast("请输入店铺名称");

        storePhoto(form, form.findViewById(R.id.relativeLayout_shop_add), Color.RED);
        form.findViewById(R.id.relativeLayout_homepage_add).performClick();
        cancelCamera(form);
        // Backing out of the camera starts nothing further, so no crop request is waiting.
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        storePhoto(form, form.findViewById(R.id.relativeLayout_homepage_add), Color.GREEN);
        // A crop screen that saved nothing: the photo can't be uploaded and leaves the grid.
        GridView grid = form.findViewById(R.id.gridView_shop_image);
        photo(Color.BLUE);
        grid.findViewById(R.id.relativeLayout_add).performClick();
        pickPhoto();
        shadowOf(form).receiveResult(nextStartedForResult(form), Activity.RESULT_OK, null);
        // The crop answered with no saved file, so the grid gains no cell.
        assertEquals(1, grid.getAdapter().getCount());
        // The same add cell then works normally, and the shop ends up with one interior image
        // (checked below).
        storePhoto(form, grid.findViewById(R.id.relativeLayout_add), Color.BLUE);
        type(form, R.id.editText_shop_name, "城南小馆");

        // A province with no cities, picked after one with cities, is stored alone.
        click(form, R.id.linearLayout_area);
        // The wheels have their lists once no request runs and no answer waits.
        waitForReplies();
        WheelView province = form.findViewById(R.id.id_province);
        // Moved to index 2 without animation. The touch down and up that follow act as a user's
        // touch on the wheel. The wait then shows the new province was taken: the city wheel
        // hides, because this province has no cities.
        province.setCurrentItem(2, false);
        province.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        province.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil(() -> form.findViewById(R.id.id_city).getVisibility() == View.GONE);
        click(form, R.id.btn_confirm);
        // With no city or district, the area text is the province alone.
        assertEquals("香港特别行政区", text(form, R.id.textView_area));
        click(form, R.id.linearLayout_area);
        // After the earlier pick, the wheels reload asynchronously, so confirm is pressed
        // repeatedly until the default first rows are back. The area then reads 广东省深圳市罗湖区, which
        // the server stores as 广东省,深圳市,罗湖区.
        waitUntil(() -> {
            form.findViewById(R.id.btn_confirm).performClick();
            return text(form, R.id.textView_area).equals("广东省深圳市罗湖区");
        });
        waitUntil(() -> true);

        click(form, R.id.linearLayout_address);
        Intent map = nextStarted(form, MapSelectAddressActivity.class);
        MapSelectAddressActivity picker = open(MapSelectAddressActivity.class, map);
        // The picker fills address_message once its location lookup answers; submitting earlier
        // would return no address.
        waitUntil(() -> !text(picker, R.id.address_message).isEmpty());
        click(picker, R.id.address_submit);
        // The picker's result is forwarded by hand as the form's activity result, and the form
        // must copy the same address text.
        shadowOf(form).receiveResult(map, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(text(picker, R.id.address_message), text(form, R.id.textView_address));

        type(form, R.id.editText_detail_address, "2号铺");
        type(form, R.id.editText_phone, "0755-88880000");
        click(form, R.id.linearLayout_business_category);
        confirmWheel();
        assertEquals("美食", text(form, R.id.editText_business_category));
        type(form, R.id.editText_recommendation, "家常菜");
        type(form, R.id.editText_store_description, "小店二十张桌");
        // tap waits a second and for pending replies, so the photos' uploads have answered before
        // the submit.
        tap(form, R.id.textView_sure_submit);
        Intent next = nextStarted(form, SubmitQualificationsActivity.class);

        // The qualifications screen receives the new shop's id; the shop is read back by it.
        LoginBeanRes.DataBean shop = ((LoginBeanRes) ask(provider -> provider.getStores("info", URLs.MAKE_MALL_INFO,
                next.getStringExtra("MallId")))).getData();
        assertEquals("城南小馆", shop.getName());
        // The wheel text is stored as its three names joined with commas.
        assertEquals("广东省,深圳市,罗湖区", shop.getDistrict_name());
        // Only the photo that went through a crop was kept as an interior image.
        assertEquals(1, shop.getMall_in_img().split(",").length);
        // The user's profile status is read from the server after the store is saved.
        assertEquals(3, profile().getStatus());
    }

    @Test
    public void aPhotoTapPicksThePhotoTheGridShows() throws Exception {
        CreateNewStoresActivity form = open(CreateNewStoresActivity.class, extras("MallId", "0"));
        File shown = photo(Color.RED);
        View slot = form.findViewById(R.id.relativeLayout_shop_add);
        slot.performClick();
        pickPhoto();
        // Consumes the crop request from the first pick, so the next read returns the one from the
        // second tap.
        nextStartedForResult(form);
        photo(Color.GREEN);
        // Shown again, the grid keeps its cells until the new list arrives: a tap picks what it shows.
        slot.performClick();
        android.support.v7.widget.RecyclerView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.photo_list_recycler_view);
        // Position 1 is the first photo cell; position 0 is the camera cell that cancelCamera
        // uses.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent crop = nextStartedForResult(form);
        waitUntil(() -> true);
        // The crop names the red photo the grid still showed, not the green one now in the
        // gallery.
        assertTrue(crop.getDataString().endsWith("/" + shown.getName()));
    }

    @Test
    public void mapSearchReturnsThePickedPlace() {
        MapSelectAddressActivity picker = open(MapSelectAddressActivity.class);
        waitUntil(() -> !text(picker, R.id.address_message).isEmpty());
        View map = picker.findViewById(R.id.map_view);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // A drag from (20, 20) to (60, 90). Submitting right after it is refused with a toast, and
        // the picker stays open.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 90, 0));
        click(picker, R.id.address_submit);
        assertToast("未获取到地址");
        assertFalse(picker.isFinishing());
        type(picker, R.id.act_map_search, "深南");
        android.support.v7.widget.RecyclerView results = picker.findViewById(R.id.act_map_recycler_view);
        // Search results arrive asynchronously; the wait holds until the first row is bound.
        waitUntil(() -> results.findViewHolderForAdapterPosition(0) != null);
        String name = ((android.widget.TextView) results.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.adapter_map_select_address_name)).getText().toString();
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a result finishes the picker at once, returning that row's name as the address.
        assertTrue(picker.isFinishing());
        assertEquals(name, ((com.jalvilin.foldcity.bean.SelectAddressBean) shadowOf(picker).getResultIntent()
                .getParcelableExtra("selectAddress")).getAdress());
    }

    @Test
    public void submitQualifications() throws Exception {
        String phone = logIn();
        String mallId = newShop();
        // Once the user has a shop, the join row opens the qualifications screen for that shop's
        // id.
        SubmitQualificationsActivity screen = enter(R.id.relativeLayout_merchants_join, SubmitQualificationsActivity.class);
        assertEquals(mallId, screen.getIntent().getStringExtra("MallId"));
        tap(screen, R.id.create_new_stores);
        // With nothing filled in, the missing front ID photo is the first thing reported.
        assertToast("请添加身份证正面");
        photo(Color.CYAN);
        click(screen, R.id.add_id_card_positive);
        cancelCamera(screen);
        // Cancelling the camera leaves the slot's add button in place.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_id_card_positive).getVisibility());
        // Fills all three slots, including the front one just cancelled.
        pickPhotos(screen);
        // "123" is too short for a mobile, so no code is requested.
        type(screen, R.id.input_phone_number, "123");
        click(screen, R.id.tv_get_auth_code);
        assertToast("请输入有效手机号");
        type(screen, R.id.input_phone_number, phone);
        click(screen, R.id.tv_get_auth_code);
        waitForToast("验证码已发送");
        // Submitting with photos and a sent code but an empty code field is refused.
        tap(screen, R.id.create_new_stores);
        assertToast("请填写验证码");
        type(screen, R.id.input_verification_code, smsCode(phone));
        click(screen, R.id.textView_return_proportion);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.create_rules)).setCurrentItem(94, false);
        // Index 94 yields "99%". This is consistent with rows starting at 5% in steps of one (5 +
        // 94 = 99) and with the 5% to 99% range on the commission rules page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("99%", text(screen, R.id.textView_return_proportion));
        tap(screen, R.id.create_new_stores);
        // A complete submission opens the review result in its pending state.
        assertEquals("审核中", nextStarted(screen, ReviewResultActivity.class).getStringExtra("result"));

        MainActivity main = myTab();
        // The My tab's label changes once the server knows the user as a merchant, so the test
        // polls for it.
        waitUntil(() -> "我是商家".equals(mineText(main, R.id.textView_merchants_join_num)));
        tap(main, R.id.relativeLayout_merchants_join);
        assertToast("您已是商家");
        // These are the coordinates newShop gave the shop (address_y 39.9139, address_x 116.4109),
        // so a nearby merchant list should include it.
        BaseApplication.getACache().put("lat", "39.9139");
        BaseApplication.getACache().put("lng", "116.4109");
        // The anonymous Recorder receives the provider's answer in result, which the wait below
        // polls.
        Recorder map = new Recorder() {
        };
        new UserProvider(RuntimeEnvironment.getApplication(), map).mapList("map", URLs.ENTERED_MERCHANT);
        waitUntil(() -> map.result != null);
        // Merchant ids are numbers on the list, so each is turned into a string to compare with
        // mallId.
        assertTrue(((AssetBean) map.result).getData().stream().anyMatch(shop -> mallId.equals(String.valueOf(shop.getMerchant_id()))));
    }

    /**
     * Picks a photo of its own colour for each of the three slots.
     */
    private static void pickPhotos(SubmitQualificationsActivity screen) throws Exception {
        // Pairs of slot view id and colour, one distinct colour per slot.
        int[][] slots = {{R.id.add_id_card_positive, Color.CYAN}, {R.id.add_id_card_negative, Color.MAGENTA},
                {R.id.add_business_license, Color.YELLOW}};
        for (int[] slot : slots) {
            // A new photo before each slot, so the gallery's only photo is that slot's colour when
            // it is picked.
            photo(slot[1]);
            click(screen, slot[0]);
            pickPhoto();
        }
    }

    @Test
    public void codeSentOnAnEarlierVisitStillSubmits() throws Exception {
        String phone = logIn();
        String mallId = newShop();
        // A code is sent before the screen opens. The screen's own request is then refused as too
        // frequent, but the earlier code still lets the submission through.
        ask(provider -> provider.SendCode("code", URLs.PHONE_CODE, phone, "8"));
        SubmitQualificationsActivity screen = open(SubmitQualificationsActivity.class, extras("MallId", mallId));
        pickPhotos(screen);
        type(screen, R.id.input_phone_number, phone);
        click(screen, R.id.tv_get_auth_code);
        waitForToast("验证码发送太频繁，请稍后再试");
        type(screen, R.id.input_verification_code, smsCode(phone));
        tap(screen, R.id.create_new_stores);
        assertEquals("审核中", nextStarted(screen, ReviewResultActivity.class).getStringExtra("result"));
    }

    @Test
    public void reviewResult() throws Exception {
        String phone = logIn();
        String mallId = newShop();
        String photo = upload(Color.GRAY);
        // The same gray photo stands for all three documents.
        qualify(mallId, phone, photo, photo, photo);
        ReviewResultActivity refused = enter(R.id.relativeLayout_merchants_join, ReviewResultActivity.class);
        assertEquals("审核失败", text(refused, R.id.texTView_result_content));
        // That submission comes back as a failed review with the server's reason.
        assertEquals("证件照片无效，请重新拍摄上传", text(refused, R.id.textView_result));
        click(refused, R.id.textView_sure);
        // Retrying from a failed review reopens the qualifications screen for the same shop.
        assertEquals(mallId, nextStarted(refused, SubmitQualificationsActivity.class).getStringExtra("MallId"));

        ReviewResultActivity pending = open(ReviewResultActivity.class, extras("result", "审核中"));
        assertEquals("审核中", text(pending, R.id.texTView_result_content));
        click(pending, R.id.textView_sure);
        // In the pending state, the button only closes the screen.
        assertTrue(pending.isFinishing());
    }

    @Test
    public void callCustomerService() {
        SubmitQualificationsActivity screen = open(SubmitQualificationsActivity.class, extras("MallId", "1"));
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // With no SIM the call is refused with a toast. With one ready, the icon starts
        // ACTION_DIAL with the service number.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        click(screen, R.id.iv_right);
        assertToast("请插入SIM卡");
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        click(screen, R.id.iv_right);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void commissionRules() throws Exception {
        SubmitQualificationsActivity screen = open(SubmitQualificationsActivity.class, extras("MallId", "1"));
        click(screen, R.id.return_rules);
        WebActivity web = open(WebActivity.class, nextStarted(screen, WebActivity.class));
        assertEquals("分佣规则", text(web, R.id.tv_middle));
        // The rules page is fetched from the loaded URL and must state the 5% to 99% commission
        // range.
        assertTrue(page(loadedUrl(web)).contains("返佣比例由商家在5%到99%之间选择"));
    }
}
