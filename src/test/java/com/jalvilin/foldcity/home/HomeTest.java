/*
 * Robolectric tests of the home tab and the screens it opens, run against the backend's seeded
 * shops. Each test starts the app with home(), which waits until the feed has filled in. The tests
 * then tap views and check texts, list rows and the intents the activity starts. homeTab pulls the
 * HomeFragment out of the activity, so a test can hand it a location fix or a home response
 * directly. Some tests log in first, because promotion tiles and sharing behave differently for a
 * guest.
 */
package com.jalvilin.foldcity.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.HomeBean;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.home.activity.HomeItemActivity;
import com.jalvilin.foldcity.home.activity.RemindActivity;
import com.jalvilin.foldcity.home.activity.ShopInformationActivity;
import com.jalvilin.foldcity.home.activity.YesterdayRankingActivity;
import com.jalvilin.foldcity.home.fragment.HomeFragment;
import com.jalvilin.foldcity.login.LoginVerificationCodeActivity;
import com.jalvilin.foldcity.main.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends HomeTestBase {

    /**
     * Returns the first HomeFragment among the activity's fragments. It throws an AssertionError
     * instead of returning null, so a missing tab fails here and not later as a
     * NullPointerException.
     */
    private static HomeFragment homeTab(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                return (HomeFragment) tab;
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void guestTappingAPromotionIsSentToLogIn() {
        MainActivity main = home();
        // No login happens in this test, so the tile is expected to lead to the verification-code
        // login screen rather than to WebActivity, as it does in promotionTilesOpenTheirPages.
        click(main, R.id.imageView_activity_one);
        nextStarted(main, LoginVerificationCodeActivity.class);
    }

    @Test
    public void homeTabShowsTheFeedForMyLocation() {
        MainActivity main = home();
        assertEquals("深圳市", text(main, R.id.tv_location_name));
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.dot_Layout)).getChildCount());
        ViewFlipper news = main.findViewById(R.id.marquee_view);
        assertTrue(news.getChildCount() >= 3);
        assertEquals("福田印象粤菜馆", text(main, R.id.textView_user_name));
        assertEquals("人气 100", text(main, R.id.textView_message_content));
        assertEquals("消费直返 10%", text(main, R.id.textView_xiaofei));
        RecyclerView ranking = main.findViewById(R.id.recyclerView_ranking);
        // With page size 15, the feed fills one highlight card (shop 1) and 14 ranking rows, so
        // ranking row 0 is the second seeded shop.
        assertEquals(14, ranking.getAdapter().getItemCount());
        assertEquals("星河精品酒店", row(ranking, 0));
        // 62: the location service could make no fix.
        homeTab(main).new MyLocationListener().onReceiveLocation(new BDLocation(62, 4.9E-324, 4.9E-324, new Address("", "", "", "")));
        MapView map = main.findViewById(R.id.map_view);
        // A fix with error code 62 and coordinates of Double.MIN_VALUE must not move the map. The
        // map's first child still carries the default latitude 22.543096 as its LatLng tag, within
        // 1e-6.
        assertEquals("a failed fix is not my position", 22.543096, ((LatLng) map.getChildAt(0).getTag()).latitude, 1e-6);
    }

    @Test
    public void homeWithNoRankedShopsStillShowsTheRest() {
        MainActivity main = home();
        // Fetches the same first page the tab loads: the default coordinates, page 1, size 15.
        HomeBean none = (HomeBean) ask(provider -> provider.newHome("home", URLs.HOME, "114.057865", "22.543096", 1, 15, ""));
        none.getData().getBanking_list().getData().clear();
        // The emptied banking list is delivered through the fragment's success callback under the
        // getHomeList tag. The card and the 14 ranking rows must stay as they were.
        homeTab(main).handleActionSuccess("getHomeList", none);
        assertEquals("福田印象粤菜馆", text(main, R.id.textView_user_name));
        assertEquals(14, ((RecyclerView) main.findViewById(R.id.recyclerView_ranking)).getAdapter().getItemCount());
    }

    @Test
    public void bannerOpensItsLinkOnlyWhenItHasOne() throws Exception {
        MainActivity main = home();
        // The Banner's first child is its ViewPager, and each page is clicked as a pager child.
        // Page 1 is expected to have no link; page 0 is expected to have one.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        pager.getChildAt(0).performClick();
        Intent intent = nextStarted(main, WebActivity.class);
        // page() opens the WebActivity this intent starts and returns the content of the URL its
        // WebView loaded.
        assertEquals("首页轮播图跳转", intent.getStringExtra("AmountPublic"));
        assertTrue(page(intent).contains("新店开业"));
    }

    @Test
    public void promotionTilesOpenTheirPages() throws Exception {
        // A fresh phone user is logged in first, so the tiles open web pages instead of the login
        // screen.
        logIn(newPhone(), "");
        MainActivity main = home();
        click(main, R.id.imageView_activity_one);
        assertTrue(page(nextStarted(main, WebActivity.class)).contains("消费直返"));
        click(main, R.id.imageView_activity_three);
        assertTrue(page(nextStarted(main, WebActivity.class)).contains("DKE兑换"));
    }

    @Test
    public void categoryListsItsShopsSortedAndPaged() {
        MainActivity main = home();
        click(main, R.id.rb_meishi);
        Intent intent = nextStarted(main, HomeItemActivity.class);
        assertEquals("1", intent.getStringExtra("cate_id"));
        HomeItemActivity shops = open(HomeItemActivity.class, intent);
        RecyclerView list = list(shops.findViewById(R.id.xrv_my_comment));
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("福田印象粤菜馆", row(list, 0));
        click(shops, R.id.textView_fanli);
        waitUntil(() -> "西北面馆".equals(row(list, 0)));
        assertEquals(shops.getResources().getColor(R.color.red), ((TextView) shops.findViewById(R.id.textView_fanli)).getCurrentTextColor());
        // Scrolling to the last of the 15 rows loads page 2, which brings the total to 17.
        // Scrolling to row 16 then finds no page 3: a toast appears and the count stays at 17.
        list.scrollToPosition(14);
        waitUntil(() -> list.getAdapter().getItemCount() == 17);
        list.scrollToPosition(16);
        waitForToast("没有更多数据");
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("the second page keeps the order", "云南米线", row(list, 16));
        click(shops, R.id.textView_juli);
        // This waits on "not 17" rather than "equals 15", so the assertion below reports the count
        // the reload actually gave.
        waitUntil(() -> list.getAdapter().getItemCount() != 17);
        assertEquals("another order starts again at page 1", 15, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        // Idling the main looper lets the list lay out its top rows, so row 1 has a view holder
        // for row().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("潮汕牛肉火锅", row(list, 1));
    }

    @Test
    public void yesterdaysRankingListsTheShops() {
        MainActivity main = home();
        click(main, R.id.textView_yesterday_arranged);
        YesterdayRankingActivity ranking = open(YesterdayRankingActivity.class, nextStarted(main, YesterdayRankingActivity.class));
        assertEquals("优质商家推荐", text(ranking, R.id.tv_middle));
        RecyclerView list = list(ranking.findViewById(R.id.xrv_my_comment));
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("福田印象粤菜馆", row(list, 0));
    }

    @Test
    public void recommendedShopsOpenTheirPages() {
        MainActivity main = home();
        click(main, R.id.relativeLayout_shop_information);
        assertEquals("1", nextStarted(main, ShopInformationActivity.class).getStringExtra("merchant_id"));
        RecyclerView ranking = main.findViewById(R.id.recyclerView_ranking);
        ranking.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2", nextStarted(main, ShopInformationActivity.class).getStringExtra("merchant_id"));
    }

    @Test
    public void inviteFriendsSharesTheInvitationPage() throws Exception {
        String vipCode = logIn(newPhone(), "").getVip_code();
        // Registers a fake target for ACTION_SEND with type text/plain, so the package manager
        // resolves an app and the recommend button can start its chooser.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.chat";
        app.activityInfo.name = "Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        HomeItemActivity shops = open(HomeItemActivity.class, new Intent().putExtra("title", "美食").putExtra("cate_id", "1"));
        click(shops, R.id.textView_want_recommend);
        // Peeking leaves the intent in the queue, so getNextStartedActivity can still take it on
        // the next line.
        waitUntil(() -> shadowOf(shops).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(shops).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("/web/dkelog/wxshare.html?vipcode=" + vipCode));
        assertToast("成功了");
    }

    @Test
    public void titleOpensTheWebMapOfNearbyShops() throws Exception {
        MainActivity main = home();
        click(main, R.id.textView_title);
        Intent intent = nextStarted(main, WebActivity.class);
        assertEquals("首页地图", intent.getStringExtra("AmountPublic"));
        // The URL puts the latitude before the longitude. In the served page, shop 1's label comes
        // before shop 2's.
        assertEquals(server.baseUrl() + "/web/dkelog/map.html?lat=22.543096&lng=114.057865", intent.getStringExtra("urls"));
        String map = page(intent);
        assertTrue(map.indexOf("福田印象粤菜馆 · ") < map.indexOf("星河精品酒店 · "));
    }

    @Test
    public void bellOpensReminders() {
        MainActivity main = home();
        click(main, R.id.imageView_tixing);
        RemindActivity remind = open(RemindActivity.class, nextStarted(main, RemindActivity.class));
        assertEquals("提醒", text(remind, R.id.tv_middle));
    }
}
