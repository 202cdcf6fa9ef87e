/*
 * Offers a choice of installed navigation apps for one destination and launches the chosen one
 * through its URI scheme. The constructor stores the package list, coordinates and address, then
 * initView builds list entries only for the supported packages found in that list. initListener
 * depends on the adapter that initView creates. A tap on an entry starts the app's navigation
 * intent, and if that fails it opens the app's store page; in every case the popup then dismisses.
 */
package com.jalvilin.foldcity.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.utils.ContextUtil;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.MapListAdapter;
import com.jalvilin.foldcity.bean.CityBean;
import com.jalvilin.foldcity.utils.MapUtils;
import com.jalvilin.foldcity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PopMapList extends PopupWindow {
    private View mContentView;
    private LayoutInflater mInflater;
    private Context mContext;
    private MapListAdapter mapListAdapter;
    private ArrayList<CityBean> mapList;

    @BindView(R.id.popup_window_layout_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Keys stored in each CityBean and matched in the click switch, so entry keys and case labels
     * must stay identical.
     */
    private static final String TYPE_A = "gaode";
    private static final String TYPE_B = "baidu";
    private static final String TYPE_T = "tenxun";

    private String mAddress;
    /**
     * Longitude and latitude in that order, since the Baidu URI writes y before x as latlng.
     */
    private double mAddress_x;
    private double mAddress_y;
    /**
     * Package names of installed apps supplied by the caller; it must be non-null because initView
     * calls contains on it.
     */
    private List<String> mApkList;

    public PopMapList(Context context, List<String> apkList,double address_x, double address_y,String address) {
        super(context);
        this.mContext = context;
        this.mApkList = apkList;
        this.mAddress_x = address_x;
        this.mAddress_y = address_y;
        this.mAddress = address;


        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = mInflater.inflate(R.layout.popup_map_list, null);
        setContentView(mContentView);
        ButterKnife.bind(this, mContentView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.MyPopupWindow);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchable(true);

        initView();
        initListener();
    }

    private void initView() {
        if (mContentView != null) {

            mapList = new ArrayList<>();
            // Baidu is listed before Amap. If neither package is present the list is empty and
            // only the cancel text works.
            if (mApkList.contains("com.baidu.BaiduMap")) {
                CityBean bean = new CityBean();
                bean.setKey(TYPE_B);
                bean.setName("百度地图");
                mapList.add(bean);
            }

            if (mApkList.contains("com.autonavi.minimap")) {
                CityBean bean = new CityBean();
                bean.setKey(TYPE_A);
                bean.setName("高德地图");
                mapList.add(bean);
            }

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            mapListAdapter = new MapListAdapter(mContext, mapList);
            mRecyclerView.setAdapter(mapListAdapter);

        }
    }

    /**
     * Must run after initView, because mapListAdapter is created there.
     */
    private void initListener() {
        if (mContentView != null) {
            mapListAdapter.setOnItemClickListener(new MapListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String key) {
                    // A key that matches neither case does nothing. A null key would throw,
                    // because switch on a String dereferences it.
                    switch (key) {
                        case TYPE_A:
                            try {
                                // Passes y then x to MapUtils.bdToGaoDe, and its two results fill
                                // lat and lon in that order in the URI.
                                double[] doubles = MapUtils.bdToGaoDe(mAddress_y,mAddress_x);
                                Intent intent = new Intent();
                                intent.setData(Uri.parse("androidamap://navi?sourceApplication=FlodCity&lat="+doubles[0]+"&lon="+doubles[1]+"&dev=0&style=2&pkg="+ ContextUtil.getPackageName()));
                                mContext.startActivity(intent);
                                dismiss();
                            } catch (Exception e) {
                                ToastUtil.showMessage(mContext, "您尚未安装高德地图或地图版本过低");
                                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                mContext.startActivity(intent);
                                e.printStackTrace();
                                dismiss();
                            }
                            break;

                        case TYPE_B:
                            try {
                                Intent intent = new Intent();
                                // For example, y = 39.9 and x = 116.4 give
                                // "latlng:39.9,116.4|name:<address>". The address is URI-encoded.
                                intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"+mAddress_y+","+mAddress_x+"|name:"+Uri.encode(mAddress)+"&mode=driving&src="+ ContextUtil.getPackageName()));
                                mContext.startActivity(intent);
                                dismiss();
                            } catch (Exception e) {
                                ToastUtil.showMessage(mContext, "您尚未安装百度地图或地图版本过低");
                                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                mContext.startActivity(intent);
                                e.printStackTrace();
                                dismiss();
                            }
                            break;
                    }
                }
            });

            // The cancel text is looked up directly rather than bound, so the layout must contain
            // textView_cancel.
            mContentView.findViewById(R.id.textView_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }
}
