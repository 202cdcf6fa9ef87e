/*
 * Robolectric tests of the merchant map and the shop detail screens against the seeded backend.
 * Before each test the default coordinates are put in the ACache; the screens' distances and
 * direction links come out from that point. openShop returns only once both the shop name and the
 * review count have loaded. Local helpers find map markers by content description, read which
 * drawable the follow button uses, and force a list layout so row view holders exist. Outgoing
 * actions are checked as the intents the shop screen starts.
 */
package com.jalvilin.foldcity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.jalvilin.foldcity.AppTest;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.home.activity.MapActivity;
import com.jalvilin.foldcity.home.activity.ShopContentListActivity;
import com.jalvilin.foldcity.home.activity.ShopInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map and the shop pages against the backend's seeded shops: 1 福田印象粤菜馆 (18 reviews),
 * 2 星河精品酒店, 3 欢乐时光KTV, 4 鲜丰生活超市, all near the default location.
 */
public class ShopTest extends AppTest {

    /**
     * The home tab caches the first fix before any of these screens opens.
     */
    @Before
    public void atDefaultPlace() {
        // Both values are stored as strings. The direction links below embed them as
        // latlng:22.543096,114.057865.
        BaseApplication.getACache().put("lat", "22.543096");
        BaseApplication.getACache().put("lng", "114.057865");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Matches the map view's children by content description. It returns null when nothing
     * matches, so waitUntil can poll until a marker appears.
     */
    private static View marker(MapView map, String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            if (title.equals(map.getChildAt(i).getContentDescription())) {
                return map.getChildAt(i);
            }
        }
        return null;
    }

    private static ShopInformationActivity openShop(String id) {
        ShopInformationActivity shop = open(ShopInformationActivity.class, new Intent().putExtra("merchant_id", id));
        View page = shop.getWindow().getDecorView();
        // Waiting for the review count as well means the review list has arrived before any test
        // reads it.
        waitUntil(() -> !text(page, R.id.textView_store_name).isEmpty() && !text(page, R.id.textView_comment_number).isEmpty());
        return shop;
    }

    private static int focusIcon(Activity shop) {
        // Returns the resource id the follow button's background drawable was created from, so a
        // test can compare it with the followed and unfollowed icons.
        return shadowOf(shop.findViewById(R.id.imageView_shop_focus_two).getBackground()).getCreatedFromResId();
    }

    /**
     * The list's row, laid out.
     */
    private static View row(RecyclerView list, int position) {
        // An exact width of 1000 with an unspecified height lets the list measure and lay out
        // every row. findViewHolderForAdapterPosition then finds a holder for any position, not
        // only rows that would fit on a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void seeMerchantsNearMeOnTheMap() {
        MapActivity map = open(MapActivity.class);
        MapView view = map.findViewById(R.id.map_view);
        // Waits for the last seeded shop, then expects the other three and one marker for the
        // user's own position.
        waitUntil(() -> marker(view, "鲜丰生活超市") != null);
        for (String name : new String[]{"福田印象粤菜馆", "星河精品酒店", "欢乐时光KTV"}) {
            assertTrue(name, marker(view, name) != null);
        }
        assertEquals("my position and four shops", 5, view.getChildCount());
        // 62: the location service could make no fix.
        map.new MyLocationListener().onReceiveLocation(new BDLocation(62, 4.9E-324, 4.9E-324, null));
        // A failed fix with a null address must neither add nor remove markers.
        assertEquals("a failed fix changes nothing", 5, view.getChildCount());
    }

    @Test
    public void previewAMerchantFromItsMarkerAndOpenItsShop() {
        MapActivity map = open(MapActivity.class);
        MapView view = map.findViewById(R.id.map_view);
        waitUntil(() -> marker(view, "星河精品酒店") != null);
        marker(view, "星河精品酒店").performClick();

        // Clicking a marker shows a card popup for that shop, with its distance of 816m and its
        // score.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View card = popup.getContentView();
        assertTrue(popup.isShowing());
        assertEquals("星河精品酒店", text(card, R.id.textView_user_name));
        assertEquals("816m", text(card, R.id.textView_distance));
        assertEquals("4分", text(card, R.id.textView_number_score));
        card.findViewById(R.id.relativeLayout_item).performClick();
        // Tapping the card opens merchant 2 and dismisses the popup.
        assertEquals("2", nextStarted(map, ShopInformationActivity.class).getStringExtra("merchant_id"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void viewAShopsPage() {
        ShopInformationActivity shop = openShop("1");
        View page = shop.getWindow().getDecorView();
        assertEquals("福田印象粤菜馆", text(page, R.id.textView_store_name));
        assertEquals("广东省深圳市福田区深南大道6009号", text(page, R.id.textView_store_address));
        assertEquals("人气 100", text(page, R.id.textView_renqi));
        // The badge image is visible for shop 1. The page shows the positive-review rate and the
        // 18-review count, but only three reviews, with a see-more link.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.imageView_three).getVisibility());
        assertEquals("好评率89%", text(page, R.id.textView_haoping));
        assertEquals("消费直返 10%", text(page, R.id.textView_xiaofei));
        assertEquals("(18)", text(page, R.id.textView_comment_number));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.textView_see_more).getVisibility());
        assertEquals(4, ((RecyclerView) shop.findViewById(R.id.gridView_shop_image)).getAdapter().getItemCount());
        // Shop 1 is 202m away and gets a walking estimate. Shop 4, at 3.0km, gets a driving
        // estimate, so the mode depends on the distance.
        waitUntil(() -> text(page, R.id.textView_distance_time).startsWith("距您202m   步行约:"));

        RecyclerView reviews = shop.findViewById(R.id.xrv_shop_list);
        assertEquals(3, reviews.getAdapter().getItemCount());
        View newest = row(reviews, 0);
        assertEquals("李女士", text(newest, R.id.textView_user_name));
        assertEquals("甜品双皮奶很好吃。", text(newest, R.id.textView_message_content));
        // Row 2's reviewer name is masked with asterisks.
        assertEquals("******", text(row(reviews, 2), R.id.textView_user_name));

        ShopInformationActivity quiet = openShop("4");
        // Shop 4 has no reviews, so its empty-state view is visible.
        assertEquals(View.VISIBLE, quiet.findViewById(R.id.linearLayout_no_data).getVisibility());
        waitUntil(() -> text(quiet.getWindow().getDecorView(), R.id.textView_distance_time).startsWith("距您3.0km   驾车约:"));
    }

    @Test
    public void followAndUnfollowAShop() {
        // Following needs a logged-in user. A freshly registered one starts with shop 2
        // unfollowed.
        BaseApplication.getACache().put("user_id", registerUser(newPhone(), "secret1").getUser_id());
        ShopInformationActivity shop = openShop("2");
        assertEquals(R.mipmap.icon_unfocus_shop, focusIcon(shop));
        click(shop, R.id.imageView_shop_focus_two);
        waitForToast("关注成功");
        assertEquals(R.mipmap.icon_focus_shop, focusIcon(shop));
        // Reopening the shop reloads it from the server, so the follow state shown is the stored
        // one, not only the tapped view.
        assertEquals("the server keeps it", R.mipmap.icon_focus_shop, focusIcon(openShop("2")));

        click(shop, R.id.imageView_shop_focus_two);
        waitForToast("取消关注成功");
        assertEquals(R.mipmap.icon_unfocus_shop, focusIcon(shop));
        assertEquals(R.mipmap.icon_unfocus_shop, focusIcon(openShop("2")));
    }

    @Test
    public void shareAShop() throws Exception {
        shareTarget("com.tencent.mm");
        ShopInformationActivity shop = openShop("3");
        click(shop, R.id.imageView_share_two);

        String text = sharedText(shop);
        String link = server.baseUrl() + "/web/dkelog/merchant.html?mall_id=3";
        assertTrue(text, text.endsWith(link));
        assertToast("成功了");
        // The shared link is also fetched directly. Scanner with the \A delimiter reads the whole
        // stream as one token, and the page must show the shop's name as its heading.
        try (InputStream in = new URL(link).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>欢乐时光KTV</h1>"));
        }
    }

    @Test
    public void getDirectionsToAShop() {
        ShopInformationActivity shop = openShop("1");
        click(shop, R.id.linearLayout_find_address);
        // With no map app installed, the address row opens a web direction URL from the cached
        // origin to shop 1 at 22.5441,114.0595.
        Intent web = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString(), web.getDataString().startsWith(
                "http://api.map.baidu.com/direction?origin=latlng:22.543096,114.057865|name:我的位置&destination=latlng:22.5441,114.0595|"));

        PackageInfo mapApp = new PackageInfo();
        mapApp.packageName = "com.baidu.BaiduMap";
        // Installing the com.baidu.BaiduMap package makes the car icon offer a chooser with
        // exactly one map app.
        shadowOf(shop.getPackageManager()).installPackage(mapApp);
        click(shop, R.id.imageView_shop_che);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView apps = popup.getContentView().findViewById(R.id.popup_window_layout_recycler_view);
        assertEquals(1, apps.getAdapter().getItemCount());
        row(apps, 0).performClick();
        // The native map URI uses the URL-encoded address as the destination name, and picking the
        // app closes the popup.
        assertTrue(shadowOf(shop).getNextStartedActivity().getDataString().startsWith(
                "baidumap://map/direction?destination=latlng:22.5441,114.0595|name:" + Uri.encode("广东省深圳市福田区深南大道6009号") + "&"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void callAShop() {
        ShopInformationActivity shop = openShop("1");
        click(shop, R.id.imageView_shop_phone);
        Intent dial = shadowOf(shop).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the seeded number and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-83210001", dial.getDataString());
    }

    @Test
    public void aShopThatFailsToLoadIgnoresItsControls() {
        // Merchant 999 does not exist. After the error toast, the address, car, phone and licence
        // controls must all start nothing.
        ShopInformationActivity shop = open(ShopInformationActivity.class, new Intent().putExtra("merchant_id", "999"));
        waitForToast("商家不存在");
        for (int id : new int[]{R.id.linearLayout_find_address, R.id.imageView_shop_che, R.id.imageView_shop_phone, R.id.relativeLayout_business_license}) {
            click(shop, id);
        }
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void callingWithoutASimCardSaysSo() {
        ShopInformationActivity shop = openShop("1");
        // With the SIM absent, the phone button shows a toast instead of starting a dial intent.
        shadowOf(shop.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        click(shop, R.id.imageView_shop_phone);
        assertToast("请插入SIM卡");
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void viewShopPhotosFullScreen() {
        ShopInformationActivity shop = openShop("1");
        row(shop.findViewById(R.id.gridView_shop_image), 1).performClick();
        Intent photo = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, photo.getAction());
        assertEquals(server.baseUrl() + "/images/face.png", photo.getDataString());
        assertEquals("image/*", photo.getType());

        click(shop, R.id.relativeLayout_business_license);
        assertEquals(server.baseUrl() + "/images/licence.png", shadowOf(shop).getNextStartedActivity().getDataString());
    }

    @Test
    public void readAllReviewsOfAShopPageByPage() {
        ShopInformationActivity shop = openShop("1");
        click(shop, R.id.textView_see_more);
        ActivityController<ShopContentListActivity> screen = Robolectric.buildActivity(ShopContentListActivity.class, nextStarted(shop, ShopContentListActivity.class)).setup();
        ShopContentListActivity list = screen.get();
        // The review RecyclerView is nested two ViewGroup levels inside xrv_my_comment.
        RecyclerView rows = (RecyclerView) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.xrv_my_comment)).getChildAt(0)).getChildAt(0);
        waitUntil(() -> rows.getAdapter().getItemCount() == 15);
        // A plain wall-clock pause: settled is fixed once, then waitUntil holds until 300 ms have
        // passed after the first page arrived, before the title is checked.
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("评价列表 (18)", text(list.getWindow().getDecorView(), R.id.tv_middle));

        rows.scrollBy(0, 100000);
        // Scrolling far down loads page 2, for 18 rows in all. A second scroll finds no more and
        // leaves the count at 18.
        waitUntil(() -> rows.getAdapter().getItemCount() == 18);
        rows.scrollBy(0, 100000);
        waitForToast("没有更多数据");
        assertEquals(18, rows.getAdapter().getItemCount());
        // Pausing and resuming the activity reloads the reviews from page 1, so the count drops
        // back to 15.
        screen.pause().resume();
        waitUntil(() -> rows.getAdapter().getItemCount() != 18);
        assertEquals("a return reloads from page 1", 15, rows.getAdapter().getItemCount());
    }
}
