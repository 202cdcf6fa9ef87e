/*
 * Lets the user pick an address on a map and returns it to the calling screen as a
 * SelectAddressBean. The first usable location fix centres the map, records the city for searches
 * and stores a first address. Moving the map makes its centre the chosen point and
 * reverse-geocodes it. Typing in the search box runs a city POI search whose hits fill a list.
 * Choosing a hit or pressing submit finishes with result code 5 and the bean under
 * "selectAddress"; back also uses code 5 but with no data. selectAddressBean is the shared state
 * that every one of these paths writes into.
 */
package com.jalvilin.foldcity.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.MapSelectAddressAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.bean.SelectAddressBean;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.utils.location.LocationService;

import java.util.List;

public class MapSelectAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, MapSelectAddressAdapter.OnItemClickListener {
    @BindView(R.id.map_recycler_ll)
    RelativeLayout mRecyclerLl;
    @BindView(R.id.act_map_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.address_message)
    TextView addressMessage;
    @BindView(R.id.act_map_search)
    EditText mapSearch;
    @BindView(R.id.map_view)
    MapView mMapView;
    private BaiduMap mBaiduMap;
    private GeoCoder geoCoder;
    public MapSelectAddressAdapter mapSelectAddressAdapter;
    private PoiSearch mPoiSearch;
    private LocationService locationService;
    private SelectAddressBean selectAddressBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_select_adress;
    }


    @Override
    public void initView() {
        mBaiduMap = mMapView.getMap();
        // The map view's second child is hidden only when it is an ImageView or ZoomControls; a
        // child of any other type is left as it is.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        //隐藏比例尺
        mMapView.showScaleControl(false);
        //隐藏缩放按钮
        mMapView.showZoomControls(false);

        // The location service is shared through the application object, so this screen registers
        // its own listener here and must unregister it in onDestroy.
        locationService = ((BaseApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(myListener);
        //设置定位图标
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei_gray);
        // Compass mode with direction enabled draws the custom grey marker; both accuracy-circle
        // colour arguments are android.R.color.transparent.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.COMPASS,true, mCurrentMarker,android.R.color.transparent,android.R.color.transparent);
        mBaiduMap.setMyLocationConfiguration(config);
        mBaiduMap.setMyLocationEnabled(true);
        // restart starts a fresh fix; the reply arrives in MyLocationListener.onReceiveLocation.
        locationService.restart();
    }

    @Override
    public void initData() {

        // A new bean per initData call starts with neither point nor address, so submitting before
        // any fix, drag or pick is refused by returnResult.
        selectAddressBean = new SelectAddressBean();
        // The geocoder and POI search created here report back to this activity's callbacks and
        // are destroyed in onDestroy.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mapSelectAddressAdapter = new MapSelectAddressAdapter(this);
        mapSelectAddressAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mapSelectAddressAdapter);

    }

    @Override
    public void initListener() {
        //监听地图视图的状态
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            //地图状态改变结束后，对地图中心点做逆地理编码
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The map centre becomes the chosen point at once. Its address only comes with the
                // reverse geocode's reply, so until then the bean has none and submitting is
                // refused.
                LatLng latLng = mBaiduMap.getMapStatus().target;
                selectAddressBean.setmLatLng(latLng);
                selectAddressBean.setAdress(null);
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        });

        mapSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank input, including the clear done by the cancel button, starts no search and
                // leaves the current list as it is.
                if (editable.toString().trim().length() == 0) {
                    return;
                }
                // The search is limited to the located city, using "" before any fix has set one,
                // and asks for the first result page only.
                mPoiSearch.searchInCity(new PoiCitySearchOption().city(cityName == null?"":cityName).keyword(editable.toString().trim()).pageNum(0));


            }
        });
    }

    /**
     * Starts as "" and is set by the first fix that passes the location-type check.
     */
    private String cityName = "";
    private MyLocationListener myListener = new MyLocationListener();

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only a GPS (61), network (161) or offline (66) fix is used. Failures are ignored
            // without stopping the service, so it keeps trying.
            if (bdLocation == null || (bdLocation.getLocType() != 61 && bdLocation.getLocType() != 161 && bdLocation.getLocType() != 66)) {
                return;
            }
            // The service is stopped after the first usable fix, so later movement does not keep
            // recentring the map.
            locationService.stop();

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();

            //设置定位数据
            mBaiduMap.setMyLocationData(locData);

            StringBuffer sb = new StringBuffer();

            // cityName is written before the empty check, so a fix without a city leaves it empty
            // for searches until a later fix succeeds.
            cityName = bdLocation.getAddress().city;

            //未取到城市时重新定位
            if (TextUtils.isEmpty(cityName)) {
                locationService.restart();
                locationService.start();
                return;
            }

            // Centres on the fix at zoom level 18 with an animation.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), Float.parseFloat("18"));
            mBaiduMap.animateMapStatus(msu);


            // City, district, street and street number are joined with no separators and then
            // trimmed, e.g. "A", "B", "C", "5" gives "ABC5".
            sb.append(bdLocation.getAddress().city);
            sb.append("" + bdLocation.getAddress().district);
            sb.append("" + bdLocation.getAddress().street);
            sb.append(bdLocation.getAddress().streetNumber);
            addressMessage.setText(sb.toString().trim());

            // The fix fills both point and address, so submit works even if the user never moves
            // the map.
            selectAddressBean.setmLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            selectAddressBean.setAdress(sb.toString().trim());
        }
    }

    @OnClick({R.id.act_map_back, R.id.address_submit, R.id.address_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_map_back:
                // Back also returns code 5, but with null data, so the caller can tell it from a
                // real selection only by the missing intent.
                setResult(5, null);
                finish();
                break;
            case R.id.address_cancel:
                // Clearing the text starts no search, because afterTextChanged ignores blank
                // input; the list is hidden directly.
                mapSearch.setText("");
                mRecyclerLl.setVisibility(View.GONE);
                break;
            case R.id.address_submit:
                returnResult();
                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed reply keeps the old address text; the bean stays without an address.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showMessage(mContext, "抱歉，未能找到结果");
            return;
        }
        // On success, existing overlays are cleared and the map is set to the geocoded location.
        // The address is built the same way as in the location listener and becomes the bean's
        // address.
        mBaiduMap.clear();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        StringBuffer sb = new StringBuffer();
        sb.append("" + result.getAddressDetail().city);
        sb.append("" + result.getAddressDetail().district);
        sb.append("" + result.getAddressDetail().street);
        sb.append(result.getAddressDetail().streetNumber);
        addressMessage.setText(sb.toString().trim());

        selectAddressBean.setAdress(sb.toString().trim());

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Any search error leaves the list unchanged; a successful reply with no POI list hides
        // it.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> infos = poiResult.getAllPoi();
            if (infos == null) {
                mRecyclerLl.setVisibility(View.GONE);
            } else {
                mRecyclerLl.setVisibility(View.VISIBLE);
                mapSelectAddressAdapter.setPoiInfos(infos);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onItemClick(int position) {
        // A picked POI replaces both point and address, the address being its city followed by its
        // name, and returns at once without needing submit.
        PoiInfo poi = mapSelectAddressAdapter.getPoi(position);
        selectAddressBean.setmLatLng(poi.location);
        selectAddressBean.setAdress(poi.city + poi.name);
        returnResult();
    }

    public void returnResult() {
        // A result is returned only when both a point and a non-empty address are set; otherwise a
        // toast is shown and the screen stays open.
        if (selectAddressBean == null || selectAddressBean.getmLatLng() == null
                || TextUtils.isEmpty(selectAddressBean.getAdress())) {
            ToastUtil.showMessage(mContext, "未获取到地址");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("selectAddress", selectAddressBean);
        setResult(5, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the service stopped before teardown, so no late fix reaches
        // this destroyed screen's map. The geocoder, POI search and map view are then released.
        locationService.unregisterListener(myListener);
        locationService.stop();
        super.onDestroy();
        geoCoder.destroy();
        mPoiSearch.destroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        // The map view is given the activity's resume and pause so its rendering follows the
        // screen's lifecycle.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
