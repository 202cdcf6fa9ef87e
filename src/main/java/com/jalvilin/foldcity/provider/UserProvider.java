/*
 * Builds parameter maps for account-side requests (entropy and asset records, feedback, referrals,
 * assets, username check, map points, identity code and version). Each map is passed to the
 * inherited postRequest with the caller's tag and call and the bean class for the reply. Most
 * methods read user_id from the application's ACache at call time; checkUsername, mapList and
 * getVersion do not, and mapList takes its coordinates from that cache too. Each call builds a
 * fresh map and keeps no state.
 */
package com.jalvilin.foldcity.provider;

import android.content.Context;

import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.bean.AssetBean;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.EntropyValueBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.bean.MyRecommendBean;
import com.jalvilin.foldcity.bean.TransferBean;
import com.jalvilin.foldcity.bean.VersionBeanRes;
import com.jalvilin.foldcity.http.HttpActionHandle;
import com.jalvilin.foldcity.http.RequestBaseProvider;

import java.util.HashMap;
import java.util.Map;

public class UserProvider extends RequestBaseProvider {
    public UserProvider(Context context, HttpActionHandle actionHandle) {
        super(context, actionHandle);
    }

    /**
     * @param tag
     * @param call
     * @return void    返回类型
     * @Title: userCouponList
     * @Description: 熵值明细列表
     */
    public void userCouponList(String tag, String call, int page, int limit) {
        // The reply is parsed as EntropyValueBean, unlike HomeProvider.userCouponList, which sends
        // the same keys but expects FocusShopBean.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("page", page + "");
        params.put("limit", limit + "");
        postRequest(params, tag, call, EntropyValueBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: assetType
     * @Description: 资产流水
     */
    public void assetType(String tag, String call, String type, int page, int size) {
        // The page size goes out under size, not limit, so page 1 with size 20 sends "1" and "20";
        // type is passed through as text.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("type", type);
        params.put("page", page + "");
        params.put("size", size + "");
        postRequest(params, tag, call, AssetBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: subjectSuggestions
     * @Description: 意见反馈
     */
    public void subjectSuggestions(String tag, String call, String object_id, String remark, String cate) {
        // object_id, remark and cate are all passed through unchanged alongside user_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("object_id", object_id);
        params.put("remark", remark);
        params.put("cate", cate);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @param page
     * @param limit
     * @Title: myRecommendList
     * @Description: 我的推荐列表
     */
    public void myRecommendList(String tag, String call, int page, int limit) {
        // Paged like userCouponList with page and limit, parsed as MyRecommendBean.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("page", page + "");
        params.put("limit", limit + "");
        postRequest(params, tag, call, MyRecommendBean.class);
    }

    /**
     * @Title: getAssets
     * @Description: 根据userId获取资产
     */
    public void getAssets(String tag, String call) {
        // Sends the same single user_id as HomeProvider.getUserInfo and also parses a
        // LoginBeanRes, so the two differ only in the tag and call the caller passes.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString(
                "user_id"));// 用户ID
        postRequest(params, tag, call, LoginBeanRes.class);

    }

    /**
     * @param tag
     * @param call
     * @param mobile
     * @Title: checkUsername
     * @Description: 校验用户名
     */
    public void checkUsername(String tag, String call, String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        postRequest(params, tag, call, TransferBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: mapList
     * @Description: 地图列表
     */
    public void mapList(String tag, String call) {
        Map<String, String> params = new HashMap<>();
        // Coordinates come from the "lat" and "lng" cache entries, not from arguments, so they
        // must be stored before this call; the reply type AssetBean is shared with assetType.
        params.put("lat", BaseApplication.getACache().getAsString("lat"));
        params.put("lng", BaseApplication.getACache().getAsString("lng"));
        postRequest(params, tag, call, AssetBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: addCode
     * @Description: 添加渡客身份码
     */
    public void addCode(String tag, String call, String vipcode) {
        // Sends the vipcode argument with the cached user_id and parses only a BaseBean.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));
        params.put("vipcode", vipcode);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: getVersion
     * @Description: 获取版本
     */
    public void getVersion(String tag, String call) {
        // Posts an empty map with no user or app version, and parses the reply as VersionBeanRes.
        Map<String, String> params = new HashMap<>();
        postRequest(params, tag, call, VersionBeanRes.class);
    }
}
