/*
 * Shows a map centred on the device's position, with a pin for each merchant returned by the
 * map_list request. initView sets up the map, registers MyLocationListener with the location
 * service held by the application, and restarts that service. A usable fix stops the service,
 * zooms the map there and clears overlays; while isLocation is true, it also asks UserProvider for
 * merchants. handleActionSuccess adds a marker per entry holding its details, and tapping a marker
 * shows them in a popup. The locate button sets isLocation and restarts the service, reloading the
 * pins.
 */
package com.jalvilin.foldcity.home.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.AssetBean;
import com.jalvilin.foldcity.provider.UserProvider;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.utils.location.LocationService;
import com.jalvilin.foldcity.widget.pop.PopMapShopInformation;

/**
 * Description：地图界面
 */
public class MapActivity extends BaseActivity {

    @BindView(R.id.act_map_food_list)
    LinearLayout mFoodList;//商家列表
    @BindView(R.id.act_map_search)
    EditText mapSearch;//搜索框
    @BindView(R.id.map_view)
    MapView mapView;//地图view
    @BindView(R.id.map_mark)
    ImageView mapMark;//地图标志
    @BindView(R.id.act_map_location)
    ImageView mMapLocation;//选择定位
    private BaiduMap mBaiduMap;

    /**
     * The same instance is registered in initView and unregistered in onDestroy, so both calls
     * must use this field.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private LatLng latLng;
    private LocationService locationService;
    private BitmapDescriptor locationMarkersBitmap;
    private BitmapDescriptor inMarkBitmap;

    private UserProvider userProvider;
    private String MAP_LIST = "map_list";
    /**
     * Allows one merchant request per locate cycle: true at start and after each locate tap, and
     * set to false when the request is sent.
     */
    private boolean isLocation = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initView() {
        locationMarkersBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_gray);//初始化我的位置图标
        inMarkBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_black);//初始化动点位置图标
        mBaiduMap = mapView.getMap();
        // The map view's child at index 1 is hidden only when it is an ImageView or ZoomControls;
        // a child of any other type stays visible.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.getUiSettings().setCompassEnabled(true);//显示指南针
        mapView.showScaleControl(false);//去除比例尺
        mapView.showZoomControls(false);//去除缩放控件
        locationService = ((BaseApplication) getApplication()).locationService;
        // The listener is registered before restart so that the first fix reaches it.
        locationService.registerListener(myListener);//注册监听
        //自定义定位图标
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.COMPASS, true, locationMarkersBitmap, android.R.color.transparent, android.R.color.transparent));
        mBaiduMap.setMyLocationEnabled(true);
        locationService.restart();
        userProvider = new UserProvider(mContext, this);
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.act_map_back, R.id.act_map_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_map_back:
                finish();
                break;
            case R.id.act_map_location:
                isLocation = true;
                locationService.restart();
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // Reads back the six keys that handleActionSuccess put in each marker's bundle, then shows
        // the popup centred, with no offset, over the window holding mapSearch. Returning true
        // consumes the tap.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle shop = marker.getExtraInfo();
                PopMapShopInformation popMapShopInformation = new PopMapShopInformation(mContext, shop.getString("merchant_id"), shop.getString("name"), shop.getString("logo"), shop.getString("distance"), shop.getString("address"), shop.getString("star"));
                popMapShopInformation.showAtLocation(mapSearch, Gravity.CENTER, 0, 0);
                return true;
            }
        });
    }

    /*地图定位监听*/
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only a GPS (61), network (161) or offline (66) fix is used. A null location or any
            // failure type is ignored, and the service keeps running until a usable fix arrives.
            if (location != null && (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66)) {//定位成功
                // Stopping here means one fix per restart, so later updates do not keep
                // re-centring the map.
                locationService.stop();//暂停定位
                //设置我的位置
                MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius()).
                        latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locationData);

                //让地图在点击定位后显示中心位置
                String zoomLevel = "18";//缩放比例
                // The zoom string parses to 18.0f, and the map animates to the fix at that level.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), Float.parseFloat(zoomLevel));
                mBaiduMap.animateMapStatus(mapStatusUpdate);

                // Removes every overlay, including pins from an earlier request, before the new
                // list is requested.
                mBaiduMap.clear();
                //请求商家列表，用于设置动点的位置
                if (isLocation) {
                    // Cleared before sending, so a later fix does not send a second request.
                    isLocation = false;
                    userProvider.mapList(MAP_LIST, URLs.ENTERED_MERCHANT);
                }
            }
        }
    }

    /**
     * handleActionStart, handleActionFinish and handleActionError only pass through to
     * BaseActivity.
     */
    @Override
    public void handleActionStart(String action) {
        super.handleActionStart(action);
    }

    @Override
    public void handleActionFinish(String action) {
        super.handleActionFinish(action);
    }

    @Override
    public void handleActionSuccess(String action, Object object) {
        if (action.equals(MAP_LIST)) {
            AssetBean assetBean = (AssetBean) object;
            // Only a code equal to "1111" adds markers; otherwise the server's message is shown as
            // a toast.
            if (assetBean.getCode().equals("1111")) {
                // One try covers the whole loop, so an exception on any entry stops it and keeps
                // only the markers already added; the trace is printed and the user sees nothing.
                try {
                    for (int i = 0; i < assetBean.getData().size(); i++) {
                        // Each entry becomes one marker with its own bundle of details, the black
                        // pin icon, zIndex 9 and a drop animation.
                        Bundle bundle = new Bundle();
                        bundle.putString("merchant_id", assetBean.getData().get(i).getMerchant_id());
                        bundle.putString("name", assetBean.getData().get(i).getName());
                        bundle.putString("logo", assetBean.getData().get(i).getLogo());
                        bundle.putString("distance", assetBean.getData().get(i).getDistance());
                        bundle.putString("address", assetBean.getData().get(i).getAddress());
                        bundle.putString("star", assetBean.getData().get(i).getStar());
                        // address_y is used as the latitude and address_x as the longitude.
                        latLng = new LatLng(assetBean.getData().get(i).getAddress_y(), assetBean.getData().get(i).getAddress_x());
                        //构建MarkerOption，用于在地图上添加marker
                        MarkerOptions overlayOptions = new MarkerOptions().position(latLng)
                                .icon(inMarkBitmap)
                                .extraInfo(bundle)
                                .title(assetBean.getData().get(i).getName())
                                .zIndex(9)
                                .period(1)
                                .animateType(MarkerOptions.MarkerAnimateType.drop);
                        //将marker添加到地图上
                        mBaiduMap.addOverlay(overlayOptions);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showMessage(mContext, assetBean.getMessage());
            }
        }
    }

    @Override
    public void handleActionError(String action, String error, Exception e, Object object) {
        super.handleActionError(action, error, e, object);
    }

    /**
     * Unregisters the listener and stops the shared service so that no further fixes reach this
     * activity, then releases the map view after the base teardown.
     */
    @Override
    protected void onDestroy() {
        // 释放定位监听
        locationService.unregisterListener(myListener);
        locationService.stop();

        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        // The map view's lifecycle is forwarded here and in onPause.
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields and the onClick handler after the base onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
