/*
 * Shows one merchant's store page, identified by the merchant_id intent extra. initData asks
 * HomeProvider for the store details and the first page of comments, and each reply comes back
 * through handleActionSuccess tagged with the action string it was sent under. The store-details
 * reply fills the header, popularity icons, image strip and follow state, then starts a Baidu
 * route search whose listener writes the distance and travel-time label. The click handlers reuse
 * the loaded details for navigation, dialing and the license preview, and send follow or unfollow
 * requests whose replies update the follow state. initData and initListener use the provider,
 * adapters and route search that initView creates, so initView must run first.
 */
package com.jalvilin.foldcity.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.ShopInformationAdapter;
import com.jalvilin.foldcity.adapter.StoreCommentAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.MapUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.widget.MyScrollView;
import com.jalvilin.foldcity.widget.NoScrollRecyclerView;
import com.jalvilin.foldcity.widget.pop.PopMapList;

import java.util.ArrayList;
import java.util.List;

public class ShopInformationActivity extends BaseActivity {
    @BindView(R.id.xrv_shop_list)
    NoScrollRecyclerView mOrderRecyclerView;
    @BindView(R.id.gridView_shop_image)
    RecyclerView myGridView;
    @BindView(R.id.textView_distance_time)
    TextView tv_distance_time;
    private StoreCommentAdapter storeCommentAdapter;
    private HomeProvider homeProvider;
    private String merchant_id;
    /**
     * The comment request asks for page 1 with mLimit items. The reply handler shows the "see
     * more" link only when the server total exceeds 3, which matches this limit.
     */
    private int mPage = 1;
    private int mLimit = 3;
    @BindView(R.id.textView_comment_number)
    TextView tv_number;
    @BindView(R.id.textView_store_name)
    TextView tv_storeName;
    @BindView(R.id.textView_shop_name_two)
    TextView tv_name;
    @BindView(R.id.textView_renqi)
    TextView tv_renqi;
    @BindView(R.id.imageView_one)
    ImageView iv_one;
    @BindView(R.id.imageView_two)
    ImageView iv_two;
    @BindView(R.id.imageView_three)
    ImageView iv_three;
    @BindView(R.id.textView_haoping)
    TextView tv_haoping;
    @BindView(R.id.textView_xiaofei)
    TextView tv_xiaofei;
    @BindView(R.id.textView_store_address)
    TextView tv_address;
    @BindView(R.id.textView_store_content)
    TextView tv_content;
    @BindView(R.id.imageView_shop_focus_two)
    ImageView iv_focus_two;
    private FocusShopBean res;
    /**
     * Each action tag is passed with a provider request and compared with equals in
     * handleActionSuccess to choose how the reply is parsed and shown.
     */
    private String STORE_LIST = "store_list";
    private String STORE_INFORMATION = "store_information";
    private String FOCUS_SHOP = "focus_shop";
    private String UNFOCUS_SHOP = "unfocus_shop";
    /**
     * Holds the store-details reply. It stays null until that reply arrives, which is why the
     * navigation, phone and license clicks check it first.
     */
    private LoginBeanRes loginBeanRes;
    private ShopInformationAdapter informationAdapter;
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Follow state: "1" means followed and "0" means not followed. While it is still null, before
     * the details load, a tap on the follow icon matches neither branch and does nothing.
     */
    private String isLick;

    @BindView(R.id.scrollView)
    MyScrollView myScrollView;
    @BindView(R.id.linearLayout_shop_title_two)
    RelativeLayout rl_title;
    @BindView(R.id.linearLayout_content)
    LinearLayout ly_content;
    /**
     * Scroll offset at which the store name appears in the title bar. It is recomputed on every
     * scroll event, not cached.
     */
    private int distanceScrollY;
    /**
     * Start point (cached current position) and end point (store) of the route search. The end
     * point is built with address_y as latitude and address_x as longitude.
     */
    private LatLng latLng;
    private LatLng endLng;
    private RoutePlanSearch mSearch;
    @BindView(R.id.linearLayout_no_data)
    LinearLayout ly_noDate;
    @BindView(R.id.textView_see_more)
    TextView tv_more;
    private PopMapList mapList;

    @Override
    public void initView() {
        // merchant_id is used by every request on this page, by the share link and by the "see
        // more" screen.
        merchant_id = getIntent().getStringExtra("merchant_id");
        homeProvider = new HomeProvider(mContext, this);

        // The comment adapter is created only when absent, so it is not replaced if initView runs
        // again.
        if (storeCommentAdapter == null) {
            storeCommentAdapter = new StoreCommentAdapter(mContext);
        }
        //为mRecyclerView设置适配器
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mOrderRecyclerView.setLayoutManager(manager);
        mOrderRecyclerView.setAdapter(storeCommentAdapter);

        mOrderRecyclerView.setNoTochEvent(false);

        // Horizontal strip of store images. Its adapter later receives dataList, and item clicks
        // preview the same list.
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        myGridView.setLayoutManager(manager1);
        informationAdapter = new ShopInformationAdapter(this);
        myGridView.setAdapter(informationAdapter);

        // The route search is created here and released in onDestroy. The listener field is
        // already set by field initialization before this method runs, so it is not null when it
        // is attached.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * Only the walking and driving callbacks do any work, matching the only two searches that
     * handleActionSuccess issues. Both read loginBeanRes, which is assigned before either search
     * is started.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            try {
                // The first route line supplies the duration. Any exception here, such as a null
                // result or an empty route list, falls to the catch, which writes the label
                // without a time value.
                WalkingRouteLine walkingRouteLine = result.getRouteLines().get(0);
                int time = walkingRouteLine.getDuration();
                tv_distance_time.setText("距您" + DateUtil.getDistance(loginBeanRes.getData().getDistance()) + "   步行约:" + DateUtil.getTime(time));
            } catch (Exception e) {
                tv_distance_time.setText("距您" + DateUtil.getDistance(loginBeanRes.getData().getDistance()) + "   步行约: 分钟");
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {


        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            try {
                DrivingRouteLine drivingRouteLine = result.getRouteLines().get(0);
                int time = drivingRouteLine.getDuration();
                // DateUtil.getDistance formats the distance from the store details, not the
                // route's own length, so the distance text is the same whichever route mode is
                // used.
                tv_distance_time.setText("距您" + DateUtil.getDistance(loginBeanRes.getData().getDistance()) + "   驾车约:" + DateUtil.getTime(time));
            } catch (Exception e) {
                tv_distance_time.setText("距您" + DateUtil.getDistance(loginBeanRes.getData().getDistance()) + "   驾车约: 分钟");
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the route search. A result that arrives after this point has no live search to
        // report through.
        mSearch.destroy();
    }

    @Override
    public void initData() {
        // The current position comes from the application cache as two strings under the keys
        // "lat" and "lng". The same keys are read again for the route search and for the web
        // directions.
        homeProvider.storeInformation(STORE_INFORMATION, URLs.STORE_INFORMATION, merchant_id, BaseApplication.getACache().getAsString("lat"),BaseApplication.getACache().getAsString("lng"));
        // Requests comment page mPage (1) with mLimit (3) items. Only this first page is loaded
        // here; "see more" opens a separate screen for the rest.
        homeProvider.storeCommentList(STORE_LIST, URLs.STORE_COMMENT_LIST, merchant_id, "1", mPage, mLimit);
    }

    @Override
    public void initListener() {

        myScrollView.setOnScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // Measured heights are zero until layout has happened, so the threshold is
                // recomputed on each scroll. For example, a name height of 60 and a content height
                // of 400 give 460, so the title-bar name shows once y reaches 460 and hides again
                // below it.
                distanceScrollY = tv_storeName.getMeasuredHeight() + ly_content.getMeasuredHeight();
                if (y >= distanceScrollY) {
                    tv_name.setVisibility(View.VISIBLE);
                } else {
                    tv_name.setVisibility(View.GONE);
                }
            }
        });
        informationAdapter.setOnItemClickListener(new ShopInformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes into dataList, the same list the strip adapter
                // displays, so the preview opens on the tapped image.
                IntentUtils.externalPicturePreview(ShopInformationActivity.this, position, dataList);
            }
        });
    }

    @OnClick({R.id.imageView_left_two, R.id.imageView_share_two, R.id.imageView_shop_che, R.id.imageView_shop_phone, R.id.imageView_shop_focus_two, R.id.linearLayout_find_address, R.id.relativeLayout_business_license, R.id.textView_see_more})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imageView_left_two:
                finish();
                break;
            case R.id.imageView_share_two:
                // The shared link is the configured base URL plus a page path that carries
                // merchant_id. The share board offers only the two media listed in setDisplayList,
                // and the result is reported through shareListener.
                String shareUrl = URLConfig.getBaseUrl() + "/web/dkelog/merchant.html?mall_id=" + merchant_id;
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle("精致生活分享给你！");
                web.setDescription("折叠城市精选万千精品商家，用美好点亮璀璨生活！");
                web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
                ShareAction action = new ShareAction(this)
                        .withText("hello")
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener);

                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("—分享给好友—");
                config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
                config.setTitleTextColor(getResources().getColor(R.color.black));
                action.open(config);
                break;
            case R.id.linearLayout_find_address:
                // Until the store information has loaded, a tap does nothing. If either map app is
                // installed, a popup lists the installed ones. Otherwise the device browser opens
                // web directions in driving mode.
                if (loginBeanRes == null || !"1111".equals(loginBeanRes.getCode())) {
                    break;
                }
                // If either of the two checked map app packages is installed, the popup receives
                // the store's x, y and address and lists whatever MapUtils.getApkList returns.
                if (MapUtils.isAppInstalled(mContext, "com.autonavi.minimap") || MapUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                    List<String> apkList = MapUtils.getApkList(this);
                    mapList = new PopMapList(mContext, apkList, loginBeanRes.getData().getAddress_x(), loginBeanRes.getData().getAddress_y(), loginBeanRes.getData().getAddress());
                    mapList.showAtLocation(rl_title, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    // In the web directions, the origin is the cached lat,lng pair and the
                    // destination is address_y,address_x, the same latitude-first order used for
                    // endLng.
                    intent2.setData(Uri.parse("http://api.map.baidu.com/direction?origin=latlng:" + BaseApplication.getACache().getAsString("lat") + "," + BaseApplication.getACache().getAsString("lng") +
                            "|name:我的位置&destination=latlng:" + loginBeanRes.getData().getAddress_y() + "," + loginBeanRes.getData().getAddress_x() + "|name:" + loginBeanRes.getData().getAddress() +
                            "&mode=driving&output=html&src=" + getPackageName() + "|FlodCity"));
                    startActivity(intent2);
                }

                break;
            // The car icon repeats the find-address logic step for step, so any change to
            // navigation must be made in both cases.
            case R.id.imageView_shop_che:
                if (loginBeanRes == null || !"1111".equals(loginBeanRes.getCode())) {
                    break;
                }
                if (MapUtils.isAppInstalled(mContext, "com.autonavi.minimap") || MapUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                    List<String> apkList = MapUtils.getApkList(this);
                    mapList = new PopMapList(mContext, apkList, loginBeanRes.getData().getAddress_x(), loginBeanRes.getData().getAddress_y(), loginBeanRes.getData().getAddress());
                    mapList.showAtLocation(rl_title, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("http://api.map.baidu.com/direction?origin=latlng:" + BaseApplication.getACache().getAsString("lat") + "," + BaseApplication.getACache().getAsString("lng") +
                            "|name:我的位置&destination=latlng:" + loginBeanRes.getData().getAddress_y() + "," + loginBeanRes.getData().getAddress_x() + "|name:" + loginBeanRes.getData().getAddress() +
                            "&mode=driving&output=html&src=" + getPackageName() + "|FlodCity"));
                    startActivity(intent2);
                }
                break;
            case R.id.imageView_shop_focus_two:
                // A tap sends the opposite of the current state. The matching reply in
                // handleActionSuccess then flips isLick, so repeated taps alternate between follow
                // and unfollow.
                if ("1".equals(isLick)) {
                    homeProvider.focusShop(UNFOCUS_SHOP, URLs.UNFOCUS_SHOP, merchant_id);
                } else if ("0".equals(isLick)) {
                    homeProvider.focusShop(FOCUS_SHOP, URLs.FOCUS_SHOP, merchant_id);
                }
                break;
            case R.id.imageView_shop_phone:
                if (loginBeanRes == null || !"1111".equals(loginBeanRes.getCode())) {
                    break;
                }
                // Without a SIM card, the handler shows a toast and returns before building the
                // intent. ACTION_DIAL only opens the dialer with the store number filled in; it
                // does not place the call.
                if (!DateUtil.hasSimCard(mContext)) {
                    ToastUtil.showMessage(mContext, "请插入SIM卡");
                    return;
                }
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + loginBeanRes.getData().getTelephone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.relativeLayout_business_license:
                if (loginBeanRes == null || !"1111".equals(loginBeanRes.getCode())) {
                    break;
                }
                // The license preview takes a list, so the single license image is wrapped in a
                // one-item list and opened at index 0.
                List<String> licenseImages = new ArrayList<>();
                licenseImages.add(loginBeanRes.getData().getMall_trade_img());
                IntentUtils.externalPicturePreview(this,0,licenseImages);
                break;
            case R.id.textView_see_more:
                // The comment-list screen receives only merchant_id and loads its own pages.
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", merchant_id);
                IntentUtils.JumpTo(mContext, ShopContentListActivity.class, bundle);

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_information_new;
    }

    /**
     * Only feedback toasts are shown here. The share itself is carried out by ShareAction, and
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showMessage(mContext, "成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showMessage(mContext, "失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showMessage(mContext, "取消了");
        }
    };

    @Override
    public void handleActionSuccess(String action, Object data) {
        // The base class handles the reply first, then this method dispatches on the action tag
        // that was sent with the request.
        super.handleActionSuccess(action, data);
        if (action.equals(STORE_INFORMATION)) {
            loginBeanRes = (LoginBeanRes) data;
            // "1111" is the code this activity treats as success in every reply. For store
            // details, any other code shows the server message and skips the rest of the setup.
            if (loginBeanRes.getCode().equals("1111")) {
                tv_storeName.setText(loginBeanRes.getData().getName());
                tv_name.setText(loginBeanRes.getData().getName());
                tv_address.setText(loginBeanRes.getData().getAddress());
                tv_renqi.setText("人气 " + loginBeanRes.getData().getPopularity());
                // Popularity maps to one, two or three visible icons. Values 0–32 show one icon,
                // 33–65 show two, and anything else, including 66 and above, shows three. For
                // example, 50 shows two icons.
                if (loginBeanRes.getData().getPopularity() >= 0 && loginBeanRes.getData().getPopularity() < 33) {
                    iv_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.GONE);
                    iv_three.setVisibility(View.GONE);
                } else if (33 <= loginBeanRes.getData().getPopularity() && loginBeanRes.getData().getPopularity() < 66) {
                    iv_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    iv_three.setVisibility(View.GONE);
                } else {
                    iv_one.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    iv_three.setVisibility(View.VISIBLE);
                }
                tv_haoping.setText("好评率" + loginBeanRes.getData().getWell_comment_rate());
                tv_xiaofei.setText("消费直返 " + loginBeanRes.getData().getCommission_rate());
                tv_content.setText(loginBeanRes.getData().getInfo());
                // Only "1" and "0" change the icon and isLick. Any other value leaves both as they
                // were.
                if (loginBeanRes.getData().getIs_like().equals("1")) {
                    iv_focus_two.setBackgroundResource(R.mipmap.icon_focus_shop);
                    isLick = "1";
                } else if (loginBeanRes.getData().getIs_like().equals("0")) {
                    iv_focus_two.setBackgroundResource(R.mipmap.icon_unfocus_shop);
                    isLick = "0";
                }

                // The logo, storefront and interior image URLs are joined with commas and then
                // split again. dataList therefore receives them in that order, minus any trailing
                // empty pieces, which String.split drops.
                String strUrl = loginBeanRes.getData().getLogo() + "," + loginBeanRes.getData().getMall_face_img() + "," + loginBeanRes.getData().getMall_in_img();
                if (strUrl.contains(",")) {
                    String[] split = strUrl.split(",");
                    for (int i = 0; i < split.length; i++) {
                        dataList.add(split[i]);
                    }
                } else {
                    dataList.add(loginBeanRes.getData().getMall_in_img());
                }
                informationAdapter.setData(dataList);

                //定位所用
                latLng = new LatLng(Double.valueOf(BaseApplication.getACache().getAsString("lat")), Double.valueOf(BaseApplication.getACache().getAsString("lng")));
                PlanNode start = PlanNode.withLocation(latLng);
                endLng = new LatLng(loginBeanRes.getData().getAddress_y(), loginBeanRes.getData().getAddress_x());
                PlanNode end = PlanNode.withLocation(endLng);

                // The server distance decides the route mode. For example, 2500 requests a walking
                // route and 3000 or more requests a driving route. Only the matching listener
                // callback then updates the label.
                if (loginBeanRes.getData().getDistance() >= 3000) {
                    //驾车线路
                    mSearch.drivingSearch(new DrivingRoutePlanOption().from(start).to(end));
                } else {
                    //步行线路
                    mSearch.walkingSearch(new WalkingRoutePlanOption().from(start).to(end));
                }

            } else {
                ToastUtil.showMessage(mContext, loginBeanRes.getMessage());
            }
        } else if (action.equals(STORE_LIST)) {
            // res is kept as a field. The visibility checks below read res even when the code is
            // not the success code.
            res = (FocusShopBean) data;
            if ("1111".equals(res.getCode())) {
                storeCommentAdapter.setData(res.getData().getData());
                tv_number.setText("(" + res.getData().getTotal() + ")");
            }
            // The comment list or the empty view is chosen by how many items the adapter holds.
            // The "see more" link depends on the server total: a total of 5 shows it, a total of 3
            // hides it.
            if (storeCommentAdapter != null && storeCommentAdapter.getItemCount() > 0) {
                mOrderRecyclerView.setVisibility(View.VISIBLE);
                ly_noDate.setVisibility(View.GONE);
                if (res.getData().getTotal()>3){
                    tv_more.setVisibility(View.VISIBLE);
                }else {
                    tv_more.setVisibility(View.GONE);
                }

            } else {
                mOrderRecyclerView.setVisibility(View.GONE);
                tv_more.setVisibility(View.GONE);
                ly_noDate.setVisibility(View.VISIBLE);
            }
        } else if (action.equals(FOCUS_SHOP)) {
            // A successful follow sets the followed icon and isLick to "1", so the next tap sends
            // an unfollow. On failure, the server message is shown and the state is left
            // unchanged.
            LoginBeanRes loginbean = (LoginBeanRes) data;
            if (loginbean.getCode().equals("1111")) {
                iv_focus_two.setBackgroundResource(R.mipmap.icon_focus_shop);
                isLick = "1";
                ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.关注成功));
            } else {
                ToastUtil.showMessage(mContext, loginbean.getMessage());
            }
        } else if (action.equals(UNFOCUS_SHOP)) {
            LoginBeanRes loginbean = (LoginBeanRes) data;
            // This mirrors the follow branch: a successful unfollow sets isLick to "0" and the
            // unfollowed icon, so the next tap sends a follow request.
            if (loginbean.getCode().equals("1111")) {
                iv_focus_two.setBackgroundResource(R.mipmap.icon_unfocus_shop);
                isLick = "0";
                ToastUtil.showMessage(mContext, mContext.getResources().getString(R.string.取消关注成功));
            } else {
                ToastUtil.showMessage(mContext, loginbean.getMessage());
            }
        }

    }
}
