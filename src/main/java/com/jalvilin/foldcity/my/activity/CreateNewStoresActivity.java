/*
 * Runs the screen for creating a new store or editing an existing one, collecting text fields, a
 * region, a map address, a business category, a logo, a homepage photo and a grid of shop photos
 * into one request bean, mCreateNewStoreReq. initView and initData pick the mode from the "MallId"
 * extra; in edit mode the store details are loaded and copied into both the form and the bean.
 * Each picture goes from the photo popup or camera, through a crop, to a Base64 upload whose
 * server address is written into the bean in handleActionSuccess. Region and category lists are
 * fetched on demand and answered through the same callback, told apart by action tags. Submitting
 * validates the form, checks that all three image fields hold server addresses, and sends the bean
 * through mHandler; the answer either opens the qualifications screen for a new store or closes
 * this one.
 */
package com.jalvilin.foldcity.my.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvilin.foldcity.R;
import com.jalvilin.foldcity.adapter.MyGridAdapter;
import com.jalvilin.foldcity.base.BaseActivity;
import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.base.URLs;
import com.jalvilin.foldcity.bean.CreateNewStoresBeanReq;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.bean.SelectAddressBean;
import com.jalvilin.foldcity.bean.UploadPhotoBeanRes;
import com.jalvilin.foldcity.http.HttpRequestProvider;
import com.jalvilin.foldcity.provider.HomeProvider;
import com.jalvilin.foldcity.utils.DateUtil;
import com.jalvilin.foldcity.utils.DialogUtils;
import com.jalvilin.foldcity.utils.FileUtils;
import com.jalvilin.foldcity.utils.IntentUtils;
import com.jalvilin.foldcity.utils.LoadingDialog;
import com.jalvilin.foldcity.utils.ToastUtil;
import com.jalvilin.foldcity.utils.imageutils.FastUtils;
import com.jalvilin.foldcity.utils.imageutils.ImageUtils;
import com.jalvilin.foldcity.widget.MyGridView;
import com.jalvilin.foldcity.widget.pop.PopupPhotoList;
import com.jalvilin.foldcity.widget.wheelview.OnWheelScrollListener;
import com.jalvilin.foldcity.widget.wheelview.WheelView;
import com.jalvilin.foldcity.widget.wheelview.adapters.ArrayWheelAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the popup's OnSelectPhoto so a picture chosen from the gallery comes back through
 * onSelectPhoto with its file path, while camera shots arrive through onActivityResult.
 */
public class CreateNewStoresActivity extends BaseActivity implements PopupPhotoList.OnSelectPhoto {

    @BindView(R.id.tv_middle)//Title
            TextView tv_title;
    @BindView(R.id.imageView_shop_logo)//店铺LOGO
            ImageView iv_shopLogo;
    @BindView(R.id.editText_shop_name)//店铺名称
            EditText et_shopName;
    @BindView(R.id.textView_area)//所在区域
            TextView tv_area;
    @BindView(R.id.textView_address)//所在地址
            TextView tv_address;
    @BindView(R.id.editText_detail_address)//详细地址
            EditText et_detail_address;
    @BindView(R.id.editText_phone)//门店电话
            EditText et_phone;
    @BindView(R.id.editText_business_category)//经营品类
            TextView tv_business;
    @BindView(R.id.editText_recommendation)//推荐语
            EditText et_recommendation;
    @BindView(R.id.editText_store_description)//店铺描述
            EditText et_description;
    @BindView(R.id.gridView_shop_image)//店铺照片
            MyGridView myGridView;
    @BindView(R.id.textView_sure_submit)
            TextView tv_submit;
    //上传照片弹出窗
    private PopupPhotoList mPopupWindow;

    private Intent mIntent;

    /**
     * Picture kind for the next selection: 0 for the logo, 1 for the homepage photo, 2 for a shop
     * photo. It is set before the popup opens and read in setPhotoImageView once a file comes
     * back, so it must be set again each time the popup is shown.
     */
    private int imgPosition = 0;
    /**
     * Request bean that collects values from the form, the uploads, the region picker, the
     * category dialog and, in edit mode, the loaded details; submit sends it as it stands.
     */
    private CreateNewStoresBeanReq mCreateNewStoreReq = null;
    /**
     * Request codes used to tell crop results apart in onActivityResult; they differ from 0, which
     * is used for the camera, and from 5, which is used for the map picker.
     */
    public static int CROP_REQUEST_LOGO = 100;//店铺logo返回码
    public static int CROP_REQUEST_ZHUYE = 200;//主页返回码
    public static int CROP_REQUEST_DIANPU = 300;//店铺照片返回码
    /**
     * Local paths of the latest crop outputs; mallInImg names the newest shop photo crop, so a
     * failed upload can remove exactly that entry from the grid.
     */
    private String logoImg = "";//logo
    private String mallFaceImg = "";//主页照片
    private String mallInImg = "";//店铺照片
    /**
     * Mode switch: "0" or an empty value means a new store, anything else is the id of the store
     * being edited.
     */
    private String mMallId = "";
    /**
     * Action tags passed with each homeProvider request and matched in handleActionSuccess and
     * handleActionError to tell which request answered.
     */
    private String CreateStoresDetails = "CreateStoresDetails";
    private String CreateNewStoreReq = "CreateNewStoreReq";
    private String LOGO = "logo";
    private String GETGETPROVINCE = "GetProvince";
    private String GETCITY = "GetCity";
    private String GETTOWN = "GetTown";
    private String GETMALLCATE = "GetMallCate";
    private String MALLFACEIMG = "mallFaceImg";
    private String MALLINIMG = "mallInImg";
    private HomeProvider homeProvider;
    /**
     * 阻止多次点击
     */
    private boolean isFlag = true;

    @BindView(R.id.imageView_homepage)//主页
            ImageView iv_zhuye;
    //地区选择框
    @BindView(R.id.address_pop)
    LinearLayout ly_address_pop;
    @BindView(R.id.id_province)
    WheelView idProvince;
    @BindView(R.id.id_city)
    WheelView idCity;
    @BindView(R.id.id_district)
    WheelView idDistrict;
    @BindView(R.id.imageView_homepage_delete)//主页删除
            ImageView iv_homepageDelete;
    @BindView(R.id.relativeLayout_homepage_add)//主页添加
            RelativeLayout rl_homepageAdd;
    @BindView(R.id.imageView_logo_delete)//logo删除
            ImageView iv_shopDelete;
    @BindView(R.id.relativeLayout_shop_add)//logo添加
            RelativeLayout rl_shopAdd;

    private MyGridAdapter gridAdapter;
    /**
     * Map names to ids so the name under a wheel can be turned back into an id; if two entries
     * share a name, only the last id put survives.
     */
    private Map<String, String> mProvinceMap = new HashMap<>();//省名称 -> 省Id
    private Map<String, String> mCityMap = new HashMap<>();//市名称 -> 市Id
    private Map<String, String> mTownMap = new HashMap<>();//区名称 -> 区Id
    /**
     * Wheel contents in server order, indexed like the wheels; a level is null when the server
     * returned no entries for it, and the region confirm then skips that level.
     */
    private String[] mProvinceStrs, mCityStrs, mTownStrs;
    private LoadingDialog msgDialog;
    /**
     * Parallel arrays for the category dialog: the name at index i belongs to the id at index i.
     */
    private String[] mType;
    private String[] mIds;
    /**
     * Items shown in the shop photo grid, which can be server addresses from a loaded store or
     * local crop paths.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Server addresses of shop photos only, in grid order; mall_in_img is always rebuilt by
     * joining this list.
     */
    private List<String> photo = new ArrayList<>();
    /**
     * Result of the map picker; it stays null until an address is chosen, and only then does
     * submit overwrite the coordinates.
     */
    private SelectAddressBean mSelectAddressBean;

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.店铺信息));
        // The popup reports gallery picks back to this activity through the listener registered on
        // the next line.
        mPopupWindow = new PopupPhotoList(this);
        mPopupWindow.setOnSelectPhoto(this);
        msgDialog = LoadingDialog.createMsgDialog(this);//loading框
        mIntent = getIntent();
        // Read before initData runs, which relies on it to choose between create and edit mode.
        mMallId = mIntent.getStringExtra("MallId");
        homeProvider = new HomeProvider(this, this);
        gridAdapter = new MyGridAdapter(this, dataList);
        myGridView.setAdapter(gridAdapter);
        BaseApplication.getInstance().setDefault_checked_counts(3);
    }

    @Override
    public void initData() {
        mCreateNewStoreReq = new CreateNewStoresBeanReq();
        // Edit mode puts the mall id into the bean so the same submit call updates that store, and
        // it loads the details; their answer arrives under the CreateStoresDetails tag and closes
        // the loading dialog.
        if ("0".equals(mMallId) || TextUtils.isEmpty(mMallId)) {
            tv_submit.setText(getResources().getString(R.string.保存提交));
        } else {
            msgDialog.setMessage(getResources().getString(R.string.加载中));
            msgDialog.show();
            mCreateNewStoreReq.setMall_id(mMallId);
            homeProvider.getStores(CreateStoresDetails, URLs.MAKE_MALL_INFO, mMallId);
            tv_submit.setText(getResources().getString(R.string.提交审核));
        }
    }

    @Override
    public void initListener() {
        /**
         * 获取地区信息
         */
        idProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // When the province wheel stops, cities are fetched for the id of the name now
                // selected; String.valueOf turns a missing id into the text "null" instead of
                // throwing.
                homeProvider.getCity(GETCITY, URLs.GET_CITY, String.valueOf(mProvinceMap.get(mProvinceStrs[wheel.getCurrentItem()])));
            }
        });
        idCity.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Same chain one level down: a stopped city wheel fetches the districts of the
                // selected city.
                homeProvider.getTown(GETTOWN, URLs.GET_TOWN, String.valueOf(mCityMap.get(mCityStrs[wheel.getCurrentItem()])));
            }
        });
        gridAdapter.setImageReMoveListener(new MyGridAdapter.ImageItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                // Deletes the same index from dataList, photo and the application-wide
                // checkedList, which holds only while the three lists stay index-aligned. Example:
                // with photos [a, b, c], deleting position 1 leaves [a, c], and mall_in_img is
                // joined again from those two.
                dataList.remove(position);
                photo.remove(position);
                mCreateNewStoreReq.setMall_in_img(DateUtil.listToString(photo));
                BaseApplication.getInstance().checkedList.remove(position);
                gridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdd(int position) {
                // Marks the next picture as a shop photo, so the file the popup returns is cropped
                // and uploaded as a grid entry.
                imgPosition = 2;
                mPopupWindow.showAtLocation(iv_shopLogo, Gravity.CENTER, 0, 0);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.editText_business_category,
            R.id.linearLayout_business_category, R.id.linearLayout_area, R.id.relativeLayout_shop_add,
            R.id.imageView_logo_delete, R.id.textView_sure_submit,
            R.id.relativeLayout_homepage_add, R.id.imageView_homepage_delete,
            R.id.btn_confirm, R.id.btn_cancel, R.id.linearLayout_address})
    public void onClick(View view) {
        // Dispatches every click bound above by view id; the popup, region and category entries
        // only start a request or selection, and the results are handled elsewhere.
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.relativeLayout_shop_add://添加LOGO
                imgPosition = 0;
                mPopupWindow.showAtLocation(iv_shopLogo, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_confirm://地区确定
                // Builds district_id by joining the selected province, city and district ids with
                // commas, and the shown area by joining their names with no separator. Example:
                // ids 11, 1101 and 110105 give "11,1101,110105". A level whose array is null is
                // skipped, and if anything throws, the previous district_id is kept.
                ly_address_pop.setVisibility(View.GONE);
                try {
                    int currentItemProvince = idProvince.getCurrentItem();
                    int currentItemCity = idCity.getCurrentItem();
                    int currentItemTown = idDistrict.getCurrentItem();
                    StringBuffer districtIds = new StringBuffer();
                    StringBuffer areaNames = new StringBuffer();
                    if (mProvinceStrs != null && currentItemProvince <= mProvinceStrs.length) {//选择省
                        districtIds.append(mProvinceMap.get(mProvinceStrs[currentItemProvince]));
                        areaNames.append(mProvinceStrs[currentItemProvince]);
                    }
                    if (mCityStrs != null && currentItemCity <= mCityStrs.length) {//选择市
                        districtIds.append("," + mCityMap.get(mCityStrs[currentItemCity]));
                        areaNames.append(mCityStrs[currentItemCity]);
                    }
                    if (mTownStrs != null && currentItemTown <= mTownStrs.length) {//选择区
                        districtIds.append("," + mTownMap.get(mTownStrs[currentItemTown]));
                        areaNames.append(mTownStrs[currentItemTown]);
                    }
                    mCreateNewStoreReq.setDistrict_id(districtIds.toString());
                    tv_area.setText(areaNames.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.btn_cancel://地区取消
                ly_address_pop.setVisibility(View.GONE);
                break;
            case R.id.relativeLayout_homepage_add://添加主页
                imgPosition = 1;
                mPopupWindow.showAtLocation(iv_zhuye, Gravity.CENTER, 0, 0);
                break;
            case R.id.linearLayout_business_category://选择类目
            case R.id.editText_business_category://选择类目
                // The category list is fetched through getProvince but under the GETMALLCATE tag,
                // so its answer opens the category dialog instead of the region wheels.
                homeProvider.getProvince(GETMALLCATE, URLs.GET_MALL_CATE);
                break;
            case R.id.linearLayout_address://地址
                // Opens the map picker with request code 5; the picked address comes back in
                // onActivityResult.
                IntentUtils.JumpToForResult(this, MapSelectAddressActivity.class, 5);
                break;
            case R.id.linearLayout_area://请选择区域
                msgDialog.setMessage("加载中...");
                msgDialog.show();
                // Only the province list is fetched here; its answer opens the region panel and
                // chains the city and district requests for the first entries.
                homeProvider.getProvince(GETGETPROVINCE, URLs.GET_PROVINCE);//展示省市区
                break;
            case R.id.imageView_homepage_delete://主页删除
                // Clears both the local path and the bean field, so submit asks for a homepage
                // photo until a new one has been uploaded.
                mallFaceImg = "";
                mCreateNewStoreReq.setMall_face_img("");
                iv_zhuye.setVisibility(View.GONE);
                iv_homepageDelete.setVisibility(View.GONE);
                rl_homepageAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.textView_sure_submit://保存并提交
                // isFlag is false while a submit is in progress; each validation failure and
                // handler cases 1 and 2 set it back to true, and until then further taps only show
                // a toast.
                if (FastUtils.isFastClick() && isFlag) {//设置不可连点
                    isFlag = false;
                    submitCreateNewStores();
                } else {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.正在提交));
                }
                break;
            case R.id.imageView_logo_delete://LOGO删除
                logoImg = "";
                mCreateNewStoreReq.setLogo("");
                iv_shopLogo.setVisibility(View.GONE);
                iv_shopDelete.setVisibility(View.GONE);
                rl_shopAdd.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 创建商铺
     */
    private void submitCreateNewStores() {
        /**
         * 将数据填入bean文件
         */
        try {
            // The user id comes from the application cache, not from the form.
            mCreateNewStoreReq.setUser_id(BaseApplication.getACache().getAsString("user_id"));
            String shopName = et_shopName.getText().toString().trim();
            // Fields are checked in screen order, and the first empty one shows its own toast,
            // resets isFlag and stops; the category is checked by its shown name, while its id was
            // already set by the dialog or the loaded details.
            if (TextUtils.isEmpty(shopName)) {
                isFlag = true;
                ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入店铺名称));
                return;
            }
            String address = tv_address.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                isFlag = true;
                ToastUtil.showMessage(mContext, getResources().getString(R.string.请选择所在地区));
                return;
            }
            String detailAddress = et_detail_address.getText().toString().trim();
            if (TextUtils.isEmpty(detailAddress)) {
                isFlag = true;
                ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入详细地址));
                return;
            }
            String phone = et_phone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                isFlag = true;
                ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入门店电话));
                return;
            }
            String business = tv_business.getText().toString().trim();
            if (TextUtils.isEmpty(business)) {
                isFlag = true;
                ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入经营品类));
                return;
            }
            String recommendation = et_recommendation.getText().toString().trim();
            if (TextUtils.isEmpty(recommendation)) {
                isFlag = true;
                ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入推荐语));
                return;
            }
            String description = et_description.getText().toString().trim();
            if (TextUtils.isEmpty(description)) {
                isFlag = true;
                ToastUtil.showMessage(mContext, getResources().getString(R.string.请输入店铺描述));
                return;
            }
            // The bean is written only after every text check passes, so an early return leaves
            // the previous values in it.
            mCreateNewStoreReq.setName(shopName);
            mCreateNewStoreReq.setAddress(address);
            mCreateNewStoreReq.setDetail_address(detailAddress);
            mCreateNewStoreReq.setTelephone(phone);
            mCreateNewStoreReq.setRecommend(recommendation);
            mCreateNewStoreReq.setInfo(description);
            // With no map address picked, an existing store keeps the coordinates loaded from the
            // server.
            if (mSelectAddressBean != null) {
                // The map result stores longitude as address_x and latitude as address_y.
                mCreateNewStoreReq.setAddress_x(String.valueOf(mSelectAddressBean.getmLatLng().longitude));
                mCreateNewStoreReq.setAddress_y(String.valueOf(mSelectAddressBean.getmLatLng().latitude));
            }
        } catch (Exception e) {
            // An exception while filling the bean resets isFlag but does not return, so the image
            // checks below still run.
            isFlag = true;
            e.printStackTrace();
        }

        /**
         * 判断必须上传的图片是否存在
         */
        if (TextUtils.isEmpty(mCreateNewStoreReq.getLogo())) {
            // Image fields hold server addresses and are set only when an upload answers, so a
            // picture that is still uploading, or whose upload failed, counts as missing here.
            isFlag = true;
            ToastUtil.showMessage(mContext, getResources().getString(R.string.请选择店铺LOGO));
            return;
        }
        if (TextUtils.isEmpty(mCreateNewStoreReq.getMall_face_img())) {
            isFlag = true;
            ToastUtil.showMessage(mContext, getResources().getString(R.string.请选择主页照片));
            return;
        }
        if (TextUtils.isEmpty(mCreateNewStoreReq.getMall_in_img())) {
            isFlag = true;
            ToastUtil.showMessage(mContext, getResources().getString(R.string.请选择店铺照片));
            return;
        }
        // By this point all three fields are non-empty; the request itself is sent from the
        // handler under message 3.
        if (!TextUtils.isEmpty(mCreateNewStoreReq.getLogo()) && !TextUtils.isEmpty(mCreateNewStoreReq.getMall_in_img()) && !TextUtils.isEmpty(mCreateNewStoreReq.getMall_face_img())) {
            mHandler.sendEmptyMessage(3);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    msgDialog.setMessage("正在提交...");
                    msgDialog.show();
                    break;
                // The failure path enables submitting again.
                case 1:
                    if (msgDialog != null) {
                        msgDialog.dismiss();
                    }
                    isFlag = true;
                    ToastUtil.showMessage(mContext, String.valueOf(msg.obj));
                    break;
                case 2:
                    if (msgDialog != null) {
                        msgDialog.dismiss();
                    }
                    isFlag = true;
                    break;
                case 3:
                    /**
                     * 判断必须上传的图片是否存在
                     */
                    if (TextUtils.isEmpty(mCreateNewStoreReq.getLogo())) {
                        // Case 3 checks the three image fields again and returns without sending
                        // if one has been emptied since validation.
                        return;
                    }
                    if (TextUtils.isEmpty(mCreateNewStoreReq.getMall_in_img())) {
                        return;
                    }
                    if (TextUtils.isEmpty(mCreateNewStoreReq.getMall_face_img())) {
                        return;
                    }
                    // Its answer returns to handleActionSuccess under the CreateNewStoreReq tag.
                    homeProvider.submitCreateNewStores(CreateNewStoreReq, URLs.MAKE_MALL, mCreateNewStoreReq);
                    break;
            }
        }
    };

    @Override
    public void handleActionSuccess(String action, Object result) {
        super.handleActionSuccess(action, result);
        if (action.equals(CreateNewStoreReq)) {
            LoginBeanRes mCreateNewStoresBeanRes = (LoginBeanRes) result;
            if ("1111".equals(mCreateNewStoresBeanRes.getCode())) {
                mHandler.sendEmptyMessage(2);
                // A new store moves on to the qualifications screen with the mall id returned by
                // the server; an edited store only shows a toast, and both close this screen.
                if ("0".equals(mMallId) || TextUtils.isEmpty(mMallId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("MallId", String.valueOf(mCreateNewStoresBeanRes.getData().getMall_id()));
                    IntentUtils.JumpTo(this, SubmitQualificationsActivity.class, bundle);
                    finish();
                } else {
                    ToastUtil.showMessage(getApplication(), getResources().getString(R.string.更新成功));
                    finish();
                }
            } else {
                // A refused submission cancels the requests still tied to this activity.
                cancelAllRequest();
                // The server's message goes to handler case 1, which closes the dialog and allows
                // another submit.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = mCreateNewStoresBeanRes.getMessage();
                mHandler.sendMessage(msg);
            }
        } else if (action.equals(MALLFACEIMG)) {
            // Only the first returned entry's img_address is used; a success code with an empty
            // data list leaves the field empty.
            UploadPhotoBeanRes upload = (UploadPhotoBeanRes) result;
            if ("1111".equals(upload.getCode())) {
                if (upload.getData() != null && upload.getData().size() >= 1) {
                    mCreateNewStoreReq.setMall_face_img(upload.getData().get(0).getImg_address());
                }
            } else {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = upload.getMassage();
                mHandler.sendMessage(msg);
            }
        } else if (action.equals(MALLINIMG)) {
            // Success here is judged by a non-empty data list rather than by the code: the new
            // address is appended to photo and mall_in_img is joined again, which brings back the
            // addresses cleared when the crop began.
            UploadPhotoBeanRes upload = (UploadPhotoBeanRes) result;
            if (upload.getData() != null && upload.getData().size() >= 1) {
                photo.add(upload.getData().get(0).getImg_address());
                mCreateNewStoreReq.setMall_in_img(DateUtil.listToString(photo));
            } else {
                // The local crop shown in the grid is removed again, because no server address was
                // added for it.
                dropShopPhoto();
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = upload.getMassage();
                mHandler.sendMessage(msg);
            }
        } else if (action.equals(LOGO)) {
            // Like the shop photo branch, the logo counts as uploaded only when a data entry comes
            // back.
            UploadPhotoBeanRes upload = (UploadPhotoBeanRes) result;
            if (upload.getData() != null && upload.getData().size() >= 1) {
                mCreateNewStoreReq.setLogo(upload.getData().get(0).getImg_address());
            } else {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = upload.getMassage();
                mHandler.sendMessage(msg);
            }
        } else if (CreateStoresDetails.equals(action)) {
            if (msgDialog != null) {
                msgDialog.dismiss();
            }
            LoginBeanRes mCreateNewStoresBeanRes = (LoginBeanRes) result;
            if ("1111".equals(mCreateNewStoresBeanRes.getCode())) {
                et_shopName.setText(mCreateNewStoresBeanRes.getData().getName());
                // Commas are removed from the district names so the text matches the form built by
                // the region confirm. Example: "A,B,C" becomes "ABC".
                tv_area.setText(mCreateNewStoresBeanRes.getData().getDistrict_name().replaceAll(",", ""));
                tv_address.setText(mCreateNewStoresBeanRes.getData().getAddress());
                et_detail_address.setText(mCreateNewStoresBeanRes.getData().getDetail_address());
                tv_business.setText(mCreateNewStoresBeanRes.getData().getCategory_name());
                et_recommendation.setText(mCreateNewStoresBeanRes.getData().getRecommend());
                et_description.setText(mCreateNewStoresBeanRes.getData().getInfo());
                et_phone.setText(mCreateNewStoresBeanRes.getData().getTelephone());

                // Both pictures are shown from their server addresses, and the add buttons are
                // hidden as if they had just been uploaded.
                iv_shopLogo.setVisibility(View.VISIBLE);
                iv_shopDelete.setVisibility(View.VISIBLE);
                rl_shopAdd.setVisibility(View.GONE);
                Glide.with(mContext).load(mCreateNewStoresBeanRes.getData().getLogo()).into(iv_shopLogo);

                iv_zhuye.setVisibility(View.VISIBLE);
                iv_homepageDelete.setVisibility(View.VISIBLE);
                rl_homepageAdd.setVisibility(View.GONE);
                Glide.with(mContext).load(mCreateNewStoresBeanRes.getData().getMall_face_img()).into(iv_zhuye);
                // The stored shop photos are split on commas and added to all three lists, keeping
                // them index-aligned for deletion. A value without a comma is added as a single
                // entry.
                if (mCreateNewStoresBeanRes.getData().getMall_in_img().contains(",")) {
                    String[] split = mCreateNewStoresBeanRes.getData().getMall_in_img().split(",");
                    for (int i = 0; i < split.length; i++) {
                        dataList.add(split[i]);
                        photo.add(split[i]);
                        BaseApplication.getInstance().checkedList.add(split[i]);
                    }
                } else {
                    dataList.add(mCreateNewStoresBeanRes.getData().getMall_in_img());
                    photo.add(mCreateNewStoresBeanRes.getData().getMall_in_img());
                    BaseApplication.getInstance().checkedList.add(mCreateNewStoresBeanRes.getData().getMall_in_img());
                }
                gridAdapter.notifyDataSetChanged();
                // The bean gets the loaded values, including the image addresses, so unchanged
                // fields and pictures are sent back as they are; the coordinates are replaced only
                // if the map picker is used.
                mCreateNewStoreReq.setName(mCreateNewStoresBeanRes.getData().getName());
                mCreateNewStoreReq.setDistrict_id(mCreateNewStoresBeanRes.getData().getDistrict_id());
                mCreateNewStoreReq.setAddress(mCreateNewStoresBeanRes.getData().getAddress());
                mCreateNewStoreReq.setAddress_x(String.valueOf(mCreateNewStoresBeanRes.getData().getAddress_x()));
                mCreateNewStoreReq.setAddress_y(String.valueOf(mCreateNewStoresBeanRes.getData().getAddress_y()));
                mCreateNewStoreReq.setTelephone(mCreateNewStoresBeanRes.getData().getTelephone());
                mCreateNewStoreReq.setCategory_id(mCreateNewStoresBeanRes.getData().getCategory_id());
                mCreateNewStoreReq.setMall_face_img(mCreateNewStoresBeanRes.getData().getMall_face_img());
                mCreateNewStoreReq.setMall_in_img(mCreateNewStoresBeanRes.getData().getMall_in_img());
                mCreateNewStoreReq.setLogo(mCreateNewStoresBeanRes.getData().getLogo());
                mCreateNewStoreReq.setInfo(mCreateNewStoresBeanRes.getData().getInfo());
                mCreateNewStoreReq.setRecommend(mCreateNewStoresBeanRes.getData().getRecommend());
            } else {
                ToastUtil.showMessage(mContext, mCreateNewStoresBeanRes.getMessage());
            }
        } else if (action.equals(GETGETPROVINCE)) {//获取省
            // Rebuilds the province map and array from scratch, shows the region panel, selects
            // the first province and fetches its cities; with an empty list no city request is
            // made.
            UploadPhotoBeanRes upload = (UploadPhotoBeanRes) result;
            if (msgDialog != null) {
                msgDialog.dismiss();
            }
            if ("1111".equals(upload.getCode())) {
                mProvinceMap.clear();
                mProvinceStrs = new String[upload.getData().size()];
                for (int i = 0; i < upload.getData().size(); i++) {
                    mProvinceMap.put(upload.getData().get(i).getName(), String.valueOf(upload.getData().get(i).getId()));
                    mProvinceStrs[i] = upload.getData().get(i).getName();
                }
                idProvince.setViewAdapter(new ArrayWheelAdapter<>(mContext, mProvinceStrs));
                ly_address_pop.setVisibility(View.VISIBLE);
                idProvince.setCurrentItem(0, true);
                if (upload.getData().size() > 0) {
                    homeProvider.getCity(GETCITY, URLs.GET_CITY, String.valueOf(upload.getData().get(0).getId()));
                }
            } else {
                ToastUtil.showMessage(mContext, upload.getMassage());
            }
        } else if (GETCITY.equals(action)) {//获取市
            UploadPhotoBeanRes upload = (UploadPhotoBeanRes) result;
            if (msgDialog != null) {
                msgDialog.dismiss();
            }
            if ("1111".equals(upload.getCode())) {
                // The city level is rebuilt, then districts are fetched for the first city, so the
                // lower wheel matches the default selection.
                mCityMap.clear();
                mCityStrs = new String[upload.getData().size()];
                if (upload.getData().size() > 0) {
                    idCity.setVisibility(View.VISIBLE);
                    for (int i = 0; i < upload.getData().size(); i++) {
                        mCityMap.put(upload.getData().get(i).getName(), String.valueOf(upload.getData().get(i).getId()));
                        mCityStrs[i] = upload.getData().get(i).getName();
                    }
                    idCity.setViewAdapter(new ArrayWheelAdapter<>(mContext, mCityStrs));
                    homeProvider.getTown(GETTOWN, URLs.GET_TOWN, String.valueOf(upload.getData().get(0).getId()));
                    idCity.setCurrentItem(0, true);
                } else {
                    // An empty city list hides both lower wheels and nulls mCityStrs and
                    // mTownStrs, so confirming stores the province alone.
                    mCityStrs = null;
                    mCityMap.clear();
                    mTownStrs = null;
                    mTownMap.clear();
                    idCity.setVisibility(View.GONE);
                    idDistrict.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.showMessage(mContext, upload.getMassage());
            }
        } else if (GETTOWN.equals(action)) {//获取区
            UploadPhotoBeanRes upload = (UploadPhotoBeanRes) result;
            if (msgDialog != null) {
                msgDialog.dismiss();
            }
            if ("1111".equals(upload.getCode())) {
                // A non-empty answer rebuilds the district wheel and selects its first entry; an
                // empty one hides the wheel and nulls mTownStrs, so the confirm stops at the city.
                if (upload.getData().size() > 0) {
                    idDistrict.setVisibility(View.VISIBLE);
                    mTownMap.clear();
                    mTownStrs = new String[upload.getData().size()];
                    for (int i = 0; i < upload.getData().size(); i++) {
                        mTownMap.put(upload.getData().get(i).getName(), String.valueOf(upload.getData().get(i).getId()));
                        mTownStrs[i] = upload.getData().get(i).getName();
                    }
                    idDistrict.setViewAdapter(new ArrayWheelAdapter<>(mContext, mTownStrs));
                    idDistrict.setCurrentItem(0, true);
                } else {
                    idDistrict.setVisibility(View.GONE);
                    mTownStrs = null;
                    mTownMap.clear();
                }
            } else {
                ToastUtil.showMessage(mContext, upload.getMassage());
            }
        } else if (GETMALLCATE.equals(action)) {//获取经营品类
            UploadPhotoBeanRes upload = (UploadPhotoBeanRes) result;
            if ("1111".equals(upload.getCode())) {
                // Both arrays are filled in the same loop so names and ids stay paired for the
                // dialog.
                mType = new String[upload.getData().size()];
                mIds = new String[upload.getData().size()];
                for (int i = 0; i < upload.getData().size(); i++) {
                    mType[i] = upload.getData().get(i).getName();
                    mIds[i] = upload.getData().get(i).getId();
                }
                createRulesDialog(tv_business, mType, mIds);
            } else {
                ToastUtil.showMessage(mContext, upload.getMassage());
            }
        }
    }

    @Override
    public void handleActionError(String action, String errorMsg, Exception e, Object result) {
        super.handleActionError(action, errorMsg, e, result);
        if (action.equals(MALLINIMG)) {
            dropShopPhoto();
        }
    }

    /**
     * Takes the shop photo whose upload failed out of the grid, so dataList stays aligned with
     * photo, and joins mall_in_img again from the photos uploaded before.
     */
    private void dropShopPhoto() {
        // remove(Object) drops the first entry equal to the newest crop path; photo is left as it
        // is because it never got an address for this crop.
        dataList.remove(mallInImg);
        BaseApplication.getInstance().checkedList.remove(mallInImg);
        gridAdapter.notifyDataSetChanged();
        mCreateNewStoreReq.setMall_in_img(DateUtil.listToString(photo));
    }

    /**
     * Shows a bottom dialog with one wheel over mRulesList; confirm writes the selected name to
     * textView and the id at the same index into the bean's category_id, and cancel only closes
     * the dialog.
     */
    public void createRulesDialog(final TextView textView, final String[] mRulesList, final String[] mIdList) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_create_rules, null);
        final Dialog dialog = DialogUtils.showDialogByselfe(mContext, view);
        final WheelView create_rules = view.findViewById(R.id.create_rules);
        create_rules.setViewAdapter(new ArrayWheelAdapter<>(mContext, mRulesList));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                textView.setText(mRulesList[create_rules.getCurrentItem()]);
                mCreateNewStoreReq.setCategory_id(mIdList[create_rules.getCurrentItem()]);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The window is adjusted after show() so the dialog sits at the bottom without padding and
        // spans the full width.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_stores;
    }

    @Override
    public void onBack() {

    }

    public void cancelAllRequest() {
        // Cancels the requests tied to this activity through the HTTP layer.
        HttpRequestProvider.cancleAllRequest(this);
    }

    @Override
    public void onSelectPhoto(String filePath) {
        // The popup is closed before cropping starts; the crop target is decided by the current
        // imgPosition.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        setPhotoImageView(new File(filePath));
    }

    /**
     * 对获取到的图片进行裁剪
     *
     * @param filePath 图片路径
     */
    private void setPhotoImageView(File filePath) {
        // Empties the bean field of the kind being replaced, so submit is blocked until the new
        // upload answers. The crop output goes next to the source file, named by the current time
        // in milliseconds; for example, a pick at /dir/a.jpg crops to /dir/<millis>.jpeg. The four
        // numbers passed to ChoosePhotoZoom differ by kind: 1, 1, 800, 800 for the logo, 16, 9,
        // 960, 540 for the homepage, and 4, 3, 937, 712 for shop photos.
        if (imgPosition == 0) {
            mCreateNewStoreReq.setLogo("");
            logoImg = filePath.getParent() + "/" + System.currentTimeMillis() + ".jpeg";
            ImageUtils.ChoosePhotoZoom(this, filePath.getAbsolutePath(), logoImg, 1, 1, 800, 800, CROP_REQUEST_LOGO);
        } else if (imgPosition == 1) {
            mCreateNewStoreReq.setMall_face_img("");
            mallFaceImg = filePath.getParent() + "/" + System.currentTimeMillis() + ".jpeg";
            ImageUtils.ChoosePhotoZoom(this, filePath.getAbsolutePath(), mallFaceImg, 16, 9, 960, 540, CROP_REQUEST_ZHUYE);
        } else if (imgPosition == 2) {
            // Clearing mall_in_img drops the whole joined list, not one entry. The MALLINIMG
            // answer rebuilds it from photo, so earlier uploaded photos come back together with
            // the new one; a cancelled crop or a failed upload rebuilds it without the new one.
            mCreateNewStoreReq.setMall_in_img("");
            mallInImg = filePath.getParent() + "/" + System.currentTimeMillis() + ".jpeg";
            ImageUtils.ChoosePhotoZoom(this, filePath.getAbsolutePath(), mallInImg, 4, 3, 937, 712, CROP_REQUEST_DIANPU);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the camera shot started by the photo popup; only a taken photo
        // (RESULT_OK) is used. It is added to the media store, the gallery is told to scan it, and
        // then it is cropped like a picked photo.
        if (requestCode == 0 && resultCode == RESULT_OK) {//拍照回调
            if (mPopupWindow != null) {
                File file = mPopupWindow.getFilePhotoPath();
                // The popup keeps the path of the shot it started; without it there is nothing to
                // crop.
                if (file == null) {
                    ToastUtil.showMessage(mContext, getResources().getString(R.string.图片获取失败));
                    return;
                }
                try {
                    // A failed insert into the media store is only printed; the scan broadcast and
                    // the crop still run.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                //通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
                mPopupWindow.dismiss();
                //裁剪拍摄的图片
                setPhotoImageView(file);
            }
        } else if (requestCode == CROP_REQUEST_LOGO && resultCode == RESULT_OK) {//LOGO裁剪完后
            // The local crop is shown at once, then decoded, Base64-encoded and uploaded under the
            // LOGO tag; the server address reaches the bean only in handleActionSuccess. If this
            // throws, the preview stays but the field stays empty, so submit still asks for a
            // logo.
            iv_shopLogo.setVisibility(View.VISIBLE);
            iv_shopDelete.setVisibility(View.VISIBLE);
            rl_shopAdd.setVisibility(View.GONE);
            Glide.with(this).load(logoImg).into(iv_shopLogo);
            try {
                Uri contentUri = FileUtils.getUriForFile(this, new File(logoImg));
                InputStream in = getContentResolver().openInputStream(contentUri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // The stream is closed once the bitmap is decoded, and the bitmap is recycled only
                // after it has been encoded.
                in.close();
                homeProvider.upLoadImg(LOGO, URLs.UP_DATA_HEAD, ImageUtils.getInstance().Bitmap2StrByBase64(bitmap));
                bitmap.recycle();
            }catch (Exception e){
                ToastUtil.showMessage(mContext,e.toString());
            }


        } else if (requestCode == CROP_REQUEST_LOGO && resultCode == RESULT_CANCELED) {//LOGO未裁剪完成
            // The logo field was already emptied when the crop began, so a cancelled crop leaves
            // it empty and submit asks for a logo again.
            logoImg = "";
            ToastUtil.showMessage(mContext, getResources().getString(R.string.请保存裁剪结果));
        } else if (requestCode == CROP_REQUEST_ZHUYE && resultCode == RESULT_OK) {//主页裁剪完后
            // Same upload path as the logo, under the MALLFACEIMG tag, whose branch also checks
            // the answer code.
            iv_zhuye.setVisibility(View.VISIBLE);
            iv_homepageDelete.setVisibility(View.VISIBLE);
            rl_homepageAdd.setVisibility(View.GONE);
            Glide.with(this).load(mallFaceImg).into(iv_zhuye);
            try {
                Uri contentUri = FileUtils.getUriForFile(this, new File(mallFaceImg));
                InputStream in = getContentResolver().openInputStream(contentUri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                homeProvider.upLoadImg(MALLFACEIMG, URLs.UP_DATA_HEAD, ImageUtils.getInstance().Bitmap2StrByBase64(bitmap));
                bitmap.recycle();
            }catch (Exception e){
                ToastUtil.showMessage(mContext,e.toString());
            }

        } else if (requestCode == CROP_REQUEST_ZHUYE && resultCode == RESULT_CANCELED) {//主页未裁剪完成
            // As with the logo, the homepage field stays empty after a cancelled crop.
            mallFaceImg = "";
            ToastUtil.showMessage(mContext, getResources().getString(R.string.请保存裁剪结果));
        } else if (requestCode == CROP_REQUEST_DIANPU && resultCode == RESULT_OK) {//店铺照片裁剪完后
            // The grid shows the local crop at once; its server address joins photo only when the
            // upload answers, and a failed upload takes it out of the grid again.
            dataList.add(mallInImg);
            BaseApplication.getInstance().checkedList.add(mallInImg);
            gridAdapter.notifyDataSetChanged();
            try {
                Uri contentUri = FileUtils.getUriForFile(this, new File(mallInImg));
                InputStream in = getContentResolver().openInputStream(contentUri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                homeProvider.upLoadImg(MALLINIMG, URLs.UP_DATA_HEAD, ImageUtils.getInstance().Bitmap2StrByBase64(bitmap));
                bitmap.recycle();
            }catch (Exception e){
                // A read or encode failure removes the grid entry added just above, keeping
                // dataList aligned with photo.
                dropShopPhoto();
                ToastUtil.showMessage(mContext,e.toString());
            }
        } else if (requestCode == CROP_REQUEST_DIANPU && resultCode == RESULT_CANCELED) {//店铺照片未裁剪完成
            // The shop photo path is cleared, but the grid was not changed for this crop, so only
            // the field needs restoring.
            mallInImg = "";
            // The photos uploaded before stay, so the field is joined from them again.
            mCreateNewStoreReq.setMall_in_img(DateUtil.listToString(photo));
            ToastUtil.showMessage(mContext, getResources().getString(R.string.请保存裁剪结果));
        } else if (requestCode == 5 && data != null && data.hasExtra("selectAddress")) {
            // The map picker returns its choice under the "selectAddress" extra; only the address
            // text is shown now, and the coordinates are read at submit.
            mSelectAddressBean = data.getParcelableExtra("selectAddress");
            if (mSelectAddressBean != null) {
                tv_address.setText(String.valueOf(mSelectAddressBean.getAdress()));
            }
        }
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // The loading dialog is closed so it is not left attached to a finished activity.
        super.onDestroy();
        //loading框
        if (msgDialog != null) {
            msgDialog.dismiss();
        }
        mHandler = null;
        // checkedList lives in the application and is filled by this screen, so it is emptied here
        // to keep the next screen from starting with these photos.
        BaseApplication.getInstance().checkedList.clear();
    }
}
