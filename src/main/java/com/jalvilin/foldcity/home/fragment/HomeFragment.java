/*
 * Drives the home screen: it shows a locked Baidu map centred on the device's first location fix,
 * and fills a banner with dots, a news flipper, three activity tiles, a top-pick card and a
 * ranking list from one home request. initView registers the location listener and starts the
 * service. The first usable fix in MyLocationListener calls getLngAndLat, which caches the
 * coordinates and calls getData, and the GET_HOME_LIST reply is handled in handleActionSuccess.
 * That reply is kept in homeBean, which the click handlers read, so most taps do something only
 * after it has arrived. Scanned codes come back through onActivityResult and open the payment
 * screen.
 */
package com.jalvilin.foldcity.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.HomeRankingAdapter;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.BaseFragment;
import com.jalvilin.foldcity.base.ConstansString;
import com.jalvilin.foldcity.base.URLConfig;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.HomeBean;
import com.jalvilin.foldcity.common.WebActivity;
import com.jalvilin.foldcity.home.activity.HomeItemActivity;
import com.jalvilin.foldcity.home.activity.MapActivity;
import com.jalvilin.foldcity.home.activity.RemindActivity;
import com.jalvilin.foldcity.home.activity.ScanPaymentActivity;
import com.jalvilin.foldcity.home.activity.ShopInformationActivity;
import com.jalvilin.foldcity.home.activity.YesterdayRankingActivity;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.utils.imageutils.GlideImageLoader;
import com.jalvilin.foldcity.utils.location.LocationService;
import com.jalvilin.foldcity.widget.GlideRoundTransform;
import com.jalvilin.foldcity.widget.PullToRefrshLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * Fragment whose views are injected by ButterKnife from the ids below, so every bound field is
 * usable only between initView and onDestroyView.
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner              banner;
    @BindView(R.id.dot_Layout)
    LinearLayout        layout;
    @BindView(R.id.lin_refresh)
    PullToRefrshLinearLayout  linRefresh;
    @BindView(R.id.marquee_view)
    ViewFlipper         viewFlipper;
    @BindView(R.id.recyclerView_ranking)
    RecyclerView        rv_ranking;
    @BindView(R.id.map_view)
    MapView             mapView;
    @BindView(R.id.tv_location_name)
    TextView            tvLocationName;
    @BindView(R.id.imageView_comment_phone)
    ImageView           iv_photo;
    @BindView(R.id.textView_user_name)
    TextView            tv_name;
    @BindView(R.id.textView_message_content)
    TextView            tv_renqi;
    @BindView(R.id.imageView_one)
    ImageView           iv_one;
    @BindView(R.id.imageView_two)
    ImageView           iv_two;
    @BindView(R.id.imageView_three)
    ImageView           iv_three;
    @BindView(R.id.textView_xiaofei)
    TextView            tv_xiaofei;
    @BindView(R.id.textView_add_message)
    TextView            tv_add;
    @BindView(R.id.textView_time)
    TextView            tv_time;
    @BindView(R.id.imageView_activity_one)
    ImageView           iv_activity_one;
    @BindView(R.id.imageView_activity_two)
    ImageView           iv_activity_two;
    @BindView(R.id.imageView_activity_three)
    ImageView           iv_activity_three;
    /**
     * Map controller taken from mapView in initView and used by the location listener to place and
     * centre the position marker.
     */
    private BaiduMap mBaiduMap;
    /**
     * Marker image for the own-location layer; it is created before the MyLocationConfiguration
     * that uses it.
     */
    private BitmapDescriptor locationMarkersBitmap;
    /**
     * Passed to the ranking screen as city; the shown code never assigns it.
     */
    private String city;
    private String district;
    /**
     * City filter for the home request and the ranking screen; getData sends an empty string while
     * it is null or empty.
     */
    private String newCity;

    /**
     * Request code for the scanner; onActivityResult handles only results carrying this value.
     */
    private int REQUEST_CODE = 1;
    private int REQUEST_ADDRESS_CODE = 2;
    /**
     * A single listener instance, so the same object is registered in initView and unregistered in
     * onDestroyView.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private LocationService locationService;

    private LatLng latLng;
    /**
     * Coordinates sent with the home request as strings; they stay "0" until getLngAndLat finds
     * BaseApplication.mLatLng set.
     */
    private String Lng = "0", Lat = "0";
    private List<HomeBean.DataBeanX.BannerListBean> carouse_list;
    private ArrayList<String> carouse_img;
    /**
     * One dot per banner image, rebuilt by addPoint; it stays null until the first successful home
     * response, and the banner page listener reads it.
     */
    private ImageView[] dotViews;
    private Context mContext;
    /**
     * API name that tags the home request in getData and is matched in handleActionSuccess to pick
     * out its reply.
     */
    private static String GET_HOME_LIST = "getHomeList";
    private HomeProvider homeProvider;


    /**
     * True until the first usable location fix, so getLngAndLat runs at most once per fragment
     * instance.
     */
    private boolean isFrist = true;
    /**
     * Paging values sent with every home request; the shown code never changes them, so each
     * request asks for page 1 with 15 items.
     */
    private int page = 1;
    private int size = 15;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; the refresh callbacks use it to end the pull indicators.
     */
    Handler handler = new Handler();
    /**
     * Last home response, or null before one arrives; the click handlers read categories, rankings
     * and activities from it.
     */
    private HomeBean homeBean;
    /**
     * Broadcast sent when an activity tile is tapped with no user_id in the cache; its action is
     * set once in initView.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {

        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Context kept for the provider, adapters, Glide and navigation calls made later from
        // callbacks.
        mContext = getContext();
        locationMarkersBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei_gray);
        // The provider is given this fragment, and the GET_HOME_LIST reply is handled in
        // handleActionSuccess.
        homeProvider = new HomeProvider(mContext, this);
        intent = new Intent();
        intent.setAction("login_success_foldedcity");


        //设置轮播数据
        banner.setImageLoader(new GlideImageLoader());  //设置图片加载器
        // Style and animation have to be set before handleActionSuccess calls setImages and start.
        banner.setBannerStyle(7);//设置指示器的样式
        banner.setBannerAnimation(Transformer.DepthPage); //动画

        //设置热门排行的数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_ranking.setLayoutManager(layoutManager);
        // The adapter is created here because initListener attaches its item listener, so initView
        // must run first.
        rankingAdapter = new HomeRankingAdapter(mContext);
        rv_ranking.setAdapter(rankingAdapter);
        //默认
        tvLocationName.setText("全国");

        //百度地图
        mBaiduMap = mapView.getMap();
        //隐藏地图自带的logo或缩放控件
        View child = mapView.getChildAt(1);
        // The type check limits the hiding to a logo image or zoom control, so an unrelated child
        // at index 1 is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //禁止地图操作
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        //隐藏自带的比例尺和放大缩小
        mapView.showScaleControl(false);
        // Together with the disabled gestures above, the map is a fixed preview; taps on the title
        // or hotel card open a web map instead.
        mapView.showZoomControls(false);

        // The location service is shared through the application object, which is why
        // onDestroyView removes only this fragment's listener.
        locationService = BaseApplication.getInstance().locationService;
        // The listener is registered before start() so the first fix is not missed.
        locationService.registerListener(myListener);//注册监听
        // Compass mode with direction enabled, drawing locationMarkersBitmap as the own-position
        // marker.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.COMPASS, true, locationMarkersBitmap, android.R.color.transparent, android.R.color.transparent));
        // The own-location layer has to be enabled before fixes arrive, or setMyLocationData in
        // the listener draws nothing.
        mBaiduMap.setMyLocationEnabled(true);
        locationService.start();

    }


    /**
     * Wires pull-to-refresh; neither callback sends a request, they only close the indicators.
     */
    @Override
    public void initData() {
        //下拉刷新 上拉加载更多
        linRefresh.setOnHeaderRefreshListener(new PullToRefrshLinearLayout.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefrshLinearLayout view) {
                //模拟数据加载
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the header refresh 500 ms after the pull; the home data shown is
                        // left as it was.
                        linRefresh.onHeaderRefreshComplete();
                    }
                }, 500);
            }
        });
        linRefresh.setOnFooterRefreshListener(new PullToRefrshLinearLayout.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefrshLinearLayout view) {
                //模拟上拉加载
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A zero delay still posts to the queue, so the footer completes after the
                        // current gesture callback returns rather than inside it.
                        linRefresh.onFooterRefreshComplete();
                    }
                }, 0);
            }
        });


    }

    /**
     * Sends the home request with the current coordinates, page and size; a null or empty newCity
     * is sent as "", so the request has no city filter.
     */
    public void getData() {

        if (TextUtils.isEmpty(newCity)) {
            homeProvider.newHome(GET_HOME_LIST, URLs.HOME, Lng, Lat, page, size, "");
        } else {
            homeProvider.newHome(GET_HOME_LIST, URLs.HOME, Lng, Lat, page, size, newCity);
        }
    }

    @Override
    public void initListener() {
        // Tapping the news flipper shows only a toast; no detail screen is opened.
        viewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在此添加item布局点击事件
                ToastUtil.showMessage(mContext, "最新动态详情");
            }
        });

        //item里面的点击事件
        rankingAdapter.setOnItemClickListener(new HomeRankingAdapter.OnItemClickListener() {
            @Override
            public void onReplyClick(int position, HomeBean.DataBeanX.BankingListBean.DataBean dataBean) {
                // Opens the shop screen for the tapped ranking row, passing its merchant id as a
                // string.
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", String.valueOf(dataBean.getMerchant_id()));
                IntentUtils.JumpTo(mContext, ShopInformationActivity.class, bundle);
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Indexes the banner list of homeBean; banner clicks can only come after
                // handleActionSuccess has filled the banner, so homeBean is set by then.
                HomeBean.DataBeanX.BannerListBean bannerBean = homeBean.getData().getBanner_list().get(position);
                // Only banners with is_jump equal to 1 open their jump_url in WebActivity; other
                // values ignore the tap.
                if (bannerBean.getIs_jump() == 1) {
                    String url = bannerBean.getJump_url();
                    Bundle bundle = new Bundle();
                    bundle.putString("AmountPublic", "首页轮播图跳转");
                    bundle.putString("urls", url);
                    IntentUtils.JumpTo(mContext, WebActivity.class, bundle);


                }
            }
        });


        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                // Marks the dot at position as selected and clears the rest; with three images,
                // position 1 selects the second dot. A position of dotViews.length or more selects
                // none.
                for (int i = 0; i < dotViews.length; i++) {
                    if (position == i) {
                        dotViews[i].setSelected(true);
                    } else {
                        dotViews[i].setSelected(false);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {


            }
        });

    }

    private HomeRankingAdapter rankingAdapter;


    /**
     * One handler for all header, category, ranking and activity taps, dispatched on the view id.
     */
    @OnClick({R.id.tv_location_name, R.id.imageView_erweima, R.id.imageView_sousuo, R.id.imageView_tixing, R.id.rb_meishi, R.id.rb_jiudian, R.id.rb_yule, R.id.rb_my, R.id.rb_shangchao, R.id.textView_yesterday_arranged, R.id.relativeLayout_shop_information, R.id.relativeLayout_hotel_tuijian, R.id.textView_title,R.id.imageView_activity_one,R.id.imageView_activity_two,R.id.imageView_activity_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_erweima:

                //打开二维码页面
                startActivityForResult(new Intent(mContext, CaptureActivity.class), REQUEST_CODE);
                break;
            case R.id.textView_title:
            case R.id.relativeLayout_hotel_tuijian:
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("AmountPublic", "首页地图");
                    // Builds the web map address from the lat and lng values that getLngAndLat
                    // stores in the cache, so the page gets the position from the first usable
                    // fix.
                    String address = URLConfig.getBaseUrl() + "/web/dkelog/map.html?lat=" + BaseApplication.getACache().getAsString("lat") + "&lng=" + BaseApplication.getACache().getAsString("lng");
                    Log.e("地图的定位", address);
                    bundle.putString("urls", address);
                    // Any exception in building or opening the map page is caught, so the tap does
                    // nothing.
                    IntentUtils.JumpTo(mContext, WebActivity.class, bundle);
                } catch (Exception e) {

                }

                break;
            case R.id.imageView_sousuo:
                //搜索
                IntentUtils.JumpTo(mContext, MapActivity.class);
                break;
            case R.id.imageView_tixing:
                //提醒
                IntentUtils.JumpTo(mContext, RemindActivity.class);
                break;
            case R.id.rb_meishi:
                //跳转到商家列表
                try {
                    Bundle bundle_ms = new Bundle();
                    bundle_ms.putString("title", getResources().getString(R.string.美食));
                    // Category buttons map to fixed positions in cate_list: food 0, hotel 1,
                    // entertainment 2, supermarket 3, beauty 4. Before the home reply homeBean is
                    // null, and the exception is caught so the tap does nothing.
                    bundle_ms.putString("cate_id", homeBean.getData().getCate_list().get(0).getId() + "");
                    IntentUtils.JumpTo(mContext, HomeItemActivity.class, bundle_ms);
                } catch (Exception e) {

                }

                break;
            case R.id.rb_jiudian:
                //跳转到商家列表
                try {
                    Bundle bundle_jd = new Bundle();
                    bundle_jd.putString("title", getResources().getString(R.string.酒店));
                    bundle_jd.putString("cate_id", homeBean.getData().getCate_list().get(1).getId() + "");
                    IntentUtils.JumpTo(mContext, HomeItemActivity.class, bundle_jd);
                } catch (Exception e) {

                }

                break;
            case R.id.rb_yule:
                //跳转到商家列表
                try {
                    Bundle bundle_yl = new Bundle();
                    bundle_yl.putString("title", getResources().getString(R.string.娱乐));
                    bundle_yl.putString("cate_id", homeBean.getData().getCate_list().get(2).getId() + "");
                    IntentUtils.JumpTo(mContext, HomeItemActivity.class, bundle_yl);
                } catch (Exception e) {

                }
                break;
            case R.id.rb_my:
                //跳转到商家列表
                try {
                    Bundle bundle_mm = new Bundle();
                    bundle_mm.putString("title", getResources().getString(R.string.丽人美发));
                    // Beauty uses index 4 while supermarket below uses index 3, so these buttons
                    // depend on the order of cate_list in the reply.
                    bundle_mm.putString("cate_id", homeBean.getData().getCate_list().get(4).getId() + "");
                    IntentUtils.JumpTo(mContext, HomeItemActivity.class, bundle_mm);
                } catch (Exception e) {

                }
                break;
            case R.id.rb_shangchao:
                //跳转到商家列表
                try {
                    Bundle bundle_sc = new Bundle();
                    bundle_sc.putString("title", getResources().getString(R.string.商超));
                    bundle_sc.putString("cate_id", homeBean.getData().getCate_list().get(3).getId() + "");
                    IntentUtils.JumpTo(mContext, HomeItemActivity.class, bundle_sc);
                } catch (Exception e) {

                }
                break;
            case R.id.textView_yesterday_arranged:
                //跳转到昨日排行榜
                try {
                    // Passes the title, city filter and current coordinate strings to the ranking
                    // screen; the latitude goes under the key Lag as written.
                    Bundle bundle_tuijian = new Bundle();
                    bundle_tuijian.putString("title", "优质商家推荐");
                    bundle_tuijian.putString("city", city);
                    bundle_tuijian.putString("newCity", newCity);
                    bundle_tuijian.putString("Lng", Lng);
                    bundle_tuijian.putString("Lag", Lat);
                    IntentUtils.JumpTo(mContext, YesterdayRankingActivity.class, bundle_tuijian);
                } catch (Exception e) {

                }
                break;
            case R.id.relativeLayout_shop_information:
                //带我去看看(跳转到TA的详情页面)
                try {
                    // Opens the first ranking entry, the same merchant shown in the top-pick card;
                    // an empty list leaves the tap with no effect.
                    if (homeBean.getData().getBanking_list().getData().size() > 0) {
                        Bundle bundle_shop = new Bundle();
                        bundle_shop.putString("merchant_id", homeBean.getData().getBanking_list().getData().get(0).getMerchant_id() + "");
                        IntentUtils.JumpTo(mContext, ShopInformationActivity.class, bundle_shop);
                    }

                } catch (Exception e) {

                }
                break;
            case R.id.imageView_activity_one:
                try {
                    // A missing or empty user_id in the cache means no login, so the login
                    // broadcast is sent and the tile does not open.
                    if (TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                        mContext.sendBroadcast(intent);
                        return;
                    }
                    // Activity tiles map to positions 0, 1 and 2 of activity_list; a tile opens
                    // only when is_jump is 1.
                    if (homeBean.getData().getActivity_list().get(0).getIs_jump() == 1) {
                        String url = homeBean.getData().getActivity_list().get(0).getJump_url();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("AmountPublic", "活动1");
                        bundle1.putString("urls", url);
                        IntentUtils.JumpTo(mContext, WebActivity.class, bundle1);
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.imageView_activity_two:
                try {
                    if (TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                        mContext.sendBroadcast(intent);
                        return;
                    }
                    if (homeBean.getData().getActivity_list().get(1).getIs_jump() == 1) {
                        String url = homeBean.getData().getActivity_list().get(1).getJump_url();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("AmountPublic", "活动2");
                        bundle1.putString("urls", url);
                        IntentUtils.JumpTo(mContext, WebActivity.class, bundle1);
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.imageView_activity_three:
                try {
                    if (TextUtils.isEmpty(BaseApplication.getACache().getAsString("user_id"))) {
                        mContext.sendBroadcast(intent);
                        return;
                    }
                    // The third tile checks is_jump like the others but opens a fixed exchange
                    // page address.
                    if (homeBean.getData().getActivity_list().get(2).getIs_jump() == 1) {
                        String url = homeBean.getData().getActivity_list().get(2).getJump_url();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("AmountPublic", "活动3");
                        bundle1.putString("urls", "http://app.example/web/dkelog/exchange.html");
                        IntentUtils.JumpTo(mContext, WebActivity.class, bundle1);
                    }
                } catch (Exception e) {

                }
                break;

        }
    }


    @Override
    public void handleActionSuccess(String apiName, Object responseData) {
        super.handleActionSuccess(apiName, responseData);
        if (apiName.equals(GET_HOME_LIST)) {
            homeBean = (HomeBean) responseData;
            if (homeBean.getCode().equals("1111")) {
                //拿到轮播的list集合  实现轮播的定义
                carouse_list = homeBean.getData().getBanner_list();
                // The image list is reused and cleared rather than replaced, so a repeat reply
                // shows only the new banner images.
                if (carouse_img == null) {
                    carouse_img = new ArrayList<>();
                } else {
                    carouse_img.clear();
                }
                //拿到轮播图
                for (int i = 0; i < carouse_list.size(); i++) {
                    carouse_img.add(carouse_list.get(i).getImg());
                }
                banner.setImages(carouse_img);
                banner.start();
                // Dots are built after the images are set, so dotViews has one entry per banner
                // image before page callbacks read it.
                addPoint();

                //跑马灯
                for (int i = 0; i < homeBean.getData().getNews_list().size(); i++) {
                    View noticelayout = View.inflate(mContext, R.layout.noticelayout, null);
                    TextView textView_title = noticelayout.findViewById(R.id.textView_title);
                    textView_title.setText(homeBean.getData().getNews_list().get(i).getDescription());
                    viewFlipper.addView(noticelayout);
                }
                viewFlipper.startFlipping();

                //活动
                if (!TextUtils.isEmpty(homeBean.getData().getActivity_list().get(0).getImages())) {
                    Glide.with(mContext).load(homeBean.getData().getActivity_list().get(0).getImages()).transform(new GlideRoundTransform(mContext, 5)).into(iv_activity_one);
                } else {
                    Glide.with(mContext).load(R.mipmap.icon_default_image_two).transform(new GlideRoundTransform(mContext, 5)).into(iv_activity_one);
                }

                if (!TextUtils.isEmpty(homeBean.getData().getActivity_list().get(1).getImages())) {
                    Glide.with(mContext).load(homeBean.getData().getActivity_list().get(1).getImages()).transform(new GlideRoundTransform(mContext, 5)).into(iv_activity_two);
                } else {
                    Glide.with(mContext).load(R.mipmap.icon_default_image_two).transform(new GlideRoundTransform(mContext, 5)).into(iv_activity_two);
                }
                if (!TextUtils.isEmpty(homeBean.getData().getActivity_list().get(2).getImages())) {
                    Glide.with(mContext).load(homeBean.getData().getActivity_list().get(2).getImages()).transform(new GlideRoundTransform(mContext, 5)).into(iv_activity_three);
                } else {
                    Glide.with(mContext).load(R.mipmap.icon_default_image_two).transform(new GlideRoundTransform(mContext, 5)).into(iv_activity_three);
                }
                //今日推荐
                // The pick card is filled only when the ranking list has an entry.
                if (!homeBean.getData().getBanking_list().getData().isEmpty()) {
                    if (!TextUtils.isEmpty(homeBean.getData().getBanking_list().getData().get(0).getLogo())) {
                        Glide.with(mContext).load(homeBean.getData().getBanking_list().getData().get(0).getLogo()).transform(new GlideRoundTransform(mContext, 5)).into(iv_photo);
                    } else {
                        Glide.with(mContext).load(R.mipmap.icon_default_image_two).transform(new GlideRoundTransform(mContext, 5)).into(iv_photo);
                    }

                    tv_name.setText(homeBean.getData().getBanking_list().getData().get(0).getName());
                    tv_renqi.setText("人气 " + homeBean.getData().getBanking_list().getData().get(0).getPopularity());
                    // Popularity picks how many of the three icons show: 0 to 33 shows one, 34 to
                    // 66 shows two, and anything else shows all three. For example 50 shows two
                    // and 80 shows three, and a negative value also shows three because it fails
                    // both range tests.
                    if (homeBean.getData().getBanking_list().getData().get(0).getPopularity() >= 0 && homeBean.getData().getBanking_list().getData().get(0).getPopularity() <= 33) {
                        iv_one.setVisibility(View.VISIBLE);
                        iv_two.setVisibility(View.GONE);
                        iv_three.setVisibility(View.GONE);
                    } else if (33 < homeBean.getData().getBanking_list().getData().get(0).getPopularity() && homeBean.getData().getBanking_list().getData().get(0).getPopularity() <= 66) {
                        iv_one.setVisibility(View.VISIBLE);
                        iv_two.setVisibility(View.VISIBLE);
                        iv_three.setVisibility(View.GONE);
                    } else {
                        iv_one.setVisibility(View.VISIBLE);
                        iv_two.setVisibility(View.VISIBLE);
                        iv_three.setVisibility(View.VISIBLE);
                    }
                    tv_xiaofei.setText("消费直返 " + homeBean.getData().getBanking_list().getData().get(0).getCommission_rate());

                    tv_add.setText(homeBean.getData().getBanking_list().getData().get(0).getAddress());
                    // DateUtil.getDistance formats the raw distance value of the first entry into
                    // the text shown.
                    tv_time.setText(DateUtil.getDistance(homeBean.getData().getBanking_list().getData().get(0).getDistance()));
                }

                //热门排行 适配器
                rankingAdapter.setData(homeBean.getData().getBanking_list().getData());
                //商城链接
                BaseApplication.getACache().put("mall_link", homeBean.getData().getShop_address());
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra("codedContent");
                    // Takes everything after the first "=". If there is no "=", indexOf returns -1
                    // and the whole result is kept.
                    String money = result.substring(result.indexOf("=") + 1);
                    if (!TextUtils.isEmpty(result)) {
                        if (result.contains(ConstansString.PAY_HOME)) {
                            // A tail with no "&" is all merchant id and money is left empty. With
                            // the tail "12&m=30", the scan result becomes "12" and money becomes
                            // the text after the next "=", which is "30".
                            if (!money.contains("&")) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("scanResult", result.substring(result.indexOf("=") + 1));
                                bundle1.putString("money", "");
                                IntentUtils.JumpTo(mContext, ScanPaymentActivity.class, bundle1);
                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("scanResult", money.split("&")[0]);
                                bundle1.putString("money", money.substring(money.indexOf("=") + 1));
                                IntentUtils.JumpTo(mContext, ScanPaymentActivity.class, bundle1);

                            }

                        } else {
                            ToastUtil.showMessage(getContext(), "请扫描商家二维码");
                        }

                    }
                }
            }
        }
    }


    /**
     * Builds one 20 by 20 pixel dot with 10 pixel side margins for each banner image and selects
     * the first, so with three images three dots are added and the first is highlighted.
     */
    public void addPoint() {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.setMargins(10, 0, 10, 0);
        dotViews = new ImageView[carouse_img.size()];

        for (int i = 0; i < carouse_img.size(); i++) {
            ImageView view = new ImageView(mContext);
            view.setLayoutParams(params);
            view.setImageResource(R.drawable.dotselector);
            if (i == 0) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
            dotViews[i] = view;
            // Dots are appended to the container without removing earlier children.
            layout.addView(view);

        }


    }

    /**
     * City of the last usable fix; the shown code writes it but never reads it.
     */
    private String dingWeiChengShi;
    private double latitude;
    private double longitude;

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Null fixes and failures are dropped and the service keeps running: only a GPS (61),
         * network (161) or offline (66) fix is used. The first usable fix stops it, so the map
         * centres only once per start.
         */
        @Override
        public void onReceiveLocation(final BDLocation location) {
            if (location == null || (location.getLocType() != 61 && location.getLocType() != 161 && location.getLocType() != 66))
                return;
            // Stopping the service here means later fixes need a new start(); initView calls
            // start() only once.
            locationService.stop();
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            // The fix radius is used as accuracy, so the own-position marker is drawn with the
            // fix's precision.
            mBaiduMap.setMyLocationData(locData);
            // Centres on the fix at zoom level 18.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), Float.parseFloat("18"));
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            mBaiduMap.clear();
            dingWeiChengShi = location.getCity();
            //首次定位后请求首页数据
            if (isFrist) {
                // getLngAndLat reads BaseApplication.mLatLng rather than this fix; if that is null
                // no request is sent, and since isFrist is cleared here it is not called again.
                getLngAndLat();
                isFrist = false;
            }
            // The label keeps its default country-wide text when the fix carries no city name.
            if(!TextUtil.isEmpty(location.getCity())){
                tvLocationName.setText(location.getCity());
            }


        }

    }

    //读取经纬度并请求首页数据
    public void getLngAndLat() {
        // Copies the application-level coordinates into the numeric fields and the request
        // strings, and caches them as lng and lat for the web map link, before sending the home
        // request.
        if (BaseApplication.mLatLng != null) {
            longitude = BaseApplication.mLatLng.longitude;
            latitude = BaseApplication.mLatLng.latitude;
            Lng = String.valueOf(longitude);
            Lat = String.valueOf(latitude);
            BaseApplication.getACache().put("lng", String.valueOf(longitude));
            BaseApplication.getACache().put("lat", String.valueOf(latitude));
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        // The map is released before super.onDestroyView() unbinds mapView.
        mapView.onDestroy();
        super.onDestroyView();
        // The listener is removed after the views are released; the service is then stopped even
        // though it is shared through the application.
        locationService.unregisterListener(myListener); //注销掉监听
        locationService.stop(); //停止定位服务
    }

    @Override
    public void onResume() {
        // MapView must be told of resume and pause, so each call is forwarded before the
        // fragment's own handling.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

}
