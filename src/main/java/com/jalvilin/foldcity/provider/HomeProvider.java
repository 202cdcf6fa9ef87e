/*
 * Builds the form parameters for each home, account, shop, payment and wallet request. Each map is
 * handed to the inherited postRequest together with the caller's tag and call strings and the bean
 * class the response should be parsed into. Every method that identifies the user reads user_id
 * from the application's ACache at call time, so that entry must be present before those calls for
 * the request to carry it. Numeric arguments become strings by concatenation before going into the
 * String-to-String map. No method returns a value or keeps state; each builds a fresh map.
 */
package com.jalvilin.foldcity.provider;

import android.content.Context;

import com.jalvilin.foldcity.base.BaseApplication;
import com.jalvilin.foldcity.bean.BaseBean;
import com.jalvilin.foldcity.bean.CreateNewStoresBeanReq;
import com.jalvilin.foldcity.bean.FocusShopBean;
import com.jalvilin.foldcity.bean.HomeBean;
import com.jalvilin.foldcity.bean.LoginBeanRes;
import com.jalvilin.foldcity.bean.MyShopCustomFindBean;
import com.jalvilin.foldcity.bean.ShopGoodsHomeBean;
import com.jalvilin.foldcity.bean.ShopPaymentRecordBean;
import com.jalvilin.foldcity.bean.SubmitQualificationsBeanReq;
import com.jalvilin.foldcity.bean.TransferBean;
import com.jalvilin.foldcity.bean.UploadPhotoBeanRes;
import com.jalvilin.foldcity.bean.UserInformationBean;
import com.jalvilin.foldcity.http.HttpActionHandle;
import com.jalvilin.foldcity.http.RequestBaseProvider;
import com.jalvilin.foldcity.utils.BeanToMapUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeProvider extends RequestBaseProvider {
    /**
     * The context and action handler go straight to RequestBaseProvider; this class keeps no
     * fields of its own.
     */
    public HomeProvider(Context context, HttpActionHandle actionHandle) {
        super(context, actionHandle);
    }

    /**
     * @Title: newHome
     * @Decription: 首页接口
     * @param: tag
     * @param: call
     * @param: lng
     * @param: lat
     * @return: void
     */
    public void newHome(String tag, String call, String lng, String lat, int page, int limits, String cityName) {
        // Pages the home feed around a location. lng and lat are sent as given, and page and
        // limits are stringified, so page 2 and limits 10 give "2" and "10". The page-size key is
        // "limits", unlike the "limit" used by the other paged calls here.
        Map<String, String> params = new HashMap<>();
        // Read from the cache on each call, so a changed or removed user_id takes effect on the
        // next request.
        params.put("user_id", BaseApplication.getACache().getAsString(
                "user_id"));// 用户ID
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("page", page + "");
        params.put("limits", limits + "");
        params.put("city_name", cityName);
        postRequest(params, tag, call, HomeBean.class);

    }

    /**
     * @Title: SendCode
     * @Decription: 获取验证码接口
     * @param: tag
     * @param: call
     * @param: phone:手机号
     * @param: type:验证码类型
     * @return: void    返回类型
     */
    public void SendCode(String tag, String call, String phone, String type) {
        // The token is derived here, not passed in: the inherited md5 helper is applied to a fixed
        // string, then the result is trimmed and lowercased, so every code request sends the same
        // token whatever the phone or type.
        String sign = md5("YOUR_SEND_CODE_SECRET").trim().toLowerCase();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        // Appending "" leaves sign unchanged; it is already a String.
        params.put("token", sign + "");
        postRequest(params, tag, call, BaseBean.class);

    }

    /**
     * @Title: register
     * @Description: 注册
     */
    public void register(String tag, String call, String phone, String password, String invitation, String code) {
        // Sends no user_id. The inviter is identified by a mobile number under invite_user_mobile,
        // and the response is parsed as LoginBeanRes like the login calls.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("invite_user_mobile", invitation);
        params.put("code", code);
        postRequest(params, tag, call, LoginBeanRes.class);

    }

    /**
     * @Title: loginPassword
     * @Description: 登录——密码
     */
    public void loginPassword(String tag, String call, String phone, String password) {
        // Password login sends only mobile and password, and its LoginBeanRes reply type matches
        // register and loginMessage.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        postRequest(params, tag, call, LoginBeanRes.class);

    }

    /**
     * @Title: findPassword
     * @Description: 找回密码
     */
    public void findPassword(String tag, String call, String phone, String code, String password) {
        // Resets by phone and verification code rather than user_id. The new password goes under
        // new_password, and only a BaseBean is parsed from the reply.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("new_password", password);
        postRequest(params, tag, call, BaseBean.class);

    }

    /**
     * @Title: loginMessage
     * @Description: 登录——验证码
     */
    public void loginMessage(String tag, String call, String phone, String code) {
        // Uses the same mobile key as loginPassword, with the verification code under code in
        // place of a password.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        postRequest(params, tag, call, LoginBeanRes.class);

    }

    /**
     * @Title: getUserInfo
     * @Description: 根据userId获取用户信息
     */
    public void getUserInfo(String tag, String call) {
        // Sends only the cached user_id; the caller supplies nothing but tag and call.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString(
                "user_id"));// 用户ID
        postRequest(params, tag, call, LoginBeanRes.class);

    }

    /**
     * @Title: bunindWallet
     * @Description: 绑定钱包
     */
    public void bunindWallet(String tag, String call) {
        // Its Javadoc matches bindWallet's, but this sends only user_id and expects a
        // TransferBean, whereas bindWallet posts address, keystore and code and expects a
        // BaseBean.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString(
                "user_id"));// 用户ID
        postRequest(params, tag, call, TransferBean.class);
    }


    /**
     * @param tag
     * @param call
     * @Title: getStores
     * @Description: 查询商家详情
     */
    public void getStores(String tag, String call, String merchantId) {
        // The merchantId argument is sent under mall_id, the key storeInformation and getPayGoods
        // also use, while focusShop and the list calls use merchant_id.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("mall_id", merchantId);
        postRequest(params, tag, call, LoginBeanRes.class);
    }

    /**
     * @Title: submitCreateNewStores
     * @Description: 商铺入驻
     */
    public void submitCreateNewStores(String tag, String call, CreateNewStoresBeanReq createNewStoresBeanReq) {
        // No map is built here: BeanToMapUtils.reflect derives it from the request bean, so the
        // bean's contents decide what is posted.
        postRequest(BeanToMapUtils.reflect(createNewStoresBeanReq), tag, call, LoginBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: getProvince
     * @Description: 获取省
     */
    public void getProvince(String tag, String call) {
        // Posts an empty map, so only tag, call and the response class distinguish this request.
        Map<String, String> params = new HashMap<>();
        postRequest(params, tag, call, UploadPhotoBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: submitQualifications
     * @Description: 提交资质
     */
    public void submitQualifications(String tag, String call, SubmitQualificationsBeanReq api) {

        // Same bean-to-map route as submitCreateNewStores, but the reply is parsed only as a
        // BaseBean.
        postRequest(BeanToMapUtils.reflect(api), tag, call, BaseBean.class);
    }


    /**
     * @param tag
     * @param call
     * @Title: getCity
     * @Description: 获取市
     */
    public void getCity(String tag, String call, String provinceId) {
        // Filters by province_id. getProvince, getCity and getTown all parse into
        // UploadPhotoBeanRes, the same type upLoadImg uses.
        Map<String, String> params = new HashMap<>();
        params.put("province_id", provinceId);
        postRequest(params, tag, call, UploadPhotoBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: getTown
     * @Description: 获取区
     */
    public void getTown(String tag, String call, String cityId) {
        // Filters by city_id; a null argument is stored as-is because HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        postRequest(params, tag, call, UploadPhotoBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: upLoadImg
     * @Description: 上传图片
     */
    public void upLoadImg(String tag, String call, String imageCode) {
        // Sends the image only as the imageCode string under imgcode; this method attaches no file
        // or stream.
        Map<String, String> params = new HashMap<>();
        params.put("imgcode", imageCode);
        postRequest(params, tag, call, UploadPhotoBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: upUserHead
     * @Description: 设置个人信息
     */
    public void upUserHead(String tag, String call, String nick_name, String head_image, String user_sign) {
        // The head_image argument goes out under headImg, while nick_name and user_sign keep their
        // parameter names as keys.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("nick_name", nick_name);
        params.put("headImg", head_image);
        params.put("user_sign", user_sign);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: getNewGoodsHome
     * @Description: 系统首页商品列表
     */
    public void getNewGoodsHome(String tag, String call, int page, int limit, String cate_id, String sort) {
        // Paged goods list filtered by cate_id and ordered by sort. Page 1 and limit 20 are sent
        // as "1" and "20".
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("page", page + "");
        params.put("limit", limit + "");
        params.put("cate_id", cate_id);
        params.put("sort", sort);
        postRequest(params, tag, call, ShopGoodsHomeBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: changeBindPhone
     * @Description: 更换绑定手机
     */
    public void changeBindPhone(String tag, String call, String new_mobile, String code) {
        // Identifies the account by the cached user_id and sends the new number with its
        // verification code; the old number is not sent.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("new_mobile", new_mobile);
        params.put("code", code);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: updataPassword
     * @Description: 修改密码
     */
    public void updataPassword(String tag, String call, String code, String new_password) {
        // Unlike findPassword, both user_id and mobile come from the cache, mobile from the
        // "phone" key, so that entry must hold the account's number before this call.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("new_password", new_password);
        params.put("code", code);
        params.put("mobile", BaseApplication.getACache().getAsString("phone"));
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: focusShop
     * @Description: 关注商铺
     */
    public void focusShop(String tag, String call, String merchantId) {
        // Sends merchant_id with user_id; the reply is parsed as LoginBeanRes.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("merchant_id", merchantId);
        postRequest(params, tag, call, LoginBeanRes.class);
    }


    /**
     * @param tag
     * @param call
     * @Title: storeInformation
     * @Description: 商铺详情
     */
    public void storeInformation(String tag, String call, String merchantId, String lat, String lng) {
        // Like getStores it sends mall_id and user_id, and it adds coordinates. Callers must pass
        // lat before lng, as in homeItemList but the reverse of newHome and arrangedList; swapping
        // them sends the wrong coordinates.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("mall_id", merchantId);
        params.put("lat", lat);
        params.put("lng", lng);
        postRequest(params, tag, call, LoginBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: storeCommentList
     * @Description: 商铺评论列表
     */
    public void storeCommentList(String tag, String call, String merchantId, String order, int page, int limit) {
        // order is passed through as text under order; page and limit are stringified like the
        // other paged calls.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("merchant_id", merchantId);
        params.put("order", order);
        params.put("page", page + "");
        params.put("limit", limit + "");
        postRequest(params, tag, call, FocusShopBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: shopGetMoneyList
     * @Description: 商家交易记录
     */
    public void shopGetMoneyList(String tag, String call, String merchantId, int page, int limit) {
        // Paged transaction records of one merchant, parsed as ShopPaymentRecordBean; page 3 with
        // limit 10 sends "3" and "10".
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("merchant_id", merchantId);
        params.put("page", page + "");
        params.put("limit", limit + "");
        postRequest(params, tag, call, ShopPaymentRecordBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: getPayGoods
     * @Description: 交易
     */
    public void getPayGoods(String tag, String call, String merchantId, String payMethod, String orderAmount, String balanceAmount,
                            String dke_numbert, String dke_price, String payPassword) {
        // All amounts arrive as strings and are sent unchanged, so their formatting is the
        // caller's job. The count key is dke_numbert, and the payment password goes under
        // password.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("mall_id", merchantId);
        params.put("pay_method", payMethod);
        params.put("order_amount", orderAmount);
        params.put("balance_amount", balanceAmount);
        params.put("dke_numbert", dke_numbert);
        params.put("dke_price", dke_price);
        params.put("password", payPassword);
        postRequest(params, tag, call, LoginBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: getOrderPay
     * @Description: 检验是否支付成功
     */
    public void getOrderPay(String tag, String call, String orderCode) {
        // Checks an order by order_code alone, without user_id.
        Map<String, String> params = new HashMap<>();
        params.put("order_code", orderCode);
        postRequest(params, tag, call, LoginBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: userCouponList
     * @Description: 用户优惠卷
     */
    public void userCouponList(String tag, String call, int page, int limit) {
        // Shares its name with UserProvider.userCouponList and sends the same keys, but parses the
        // reply as FocusShopBean instead of EntropyValueBean.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("page", page + "");
        params.put("limit", limit + "");
        postRequest(params, tag, call, FocusShopBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: getAddComment
     * @Description: 添加评论
     */
    public void getAddComment(String tag, String call, String order_id, String content, String star, String is_anonymous) {
        // star and is_anonymous are strings, so the caller chooses their encoding; the comment is
        // tied to order_id, not to a merchant.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("order_id", order_id);
        params.put("content", content);
        params.put("star", star);
        params.put("is_anonymous", is_anonymous);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: getCommentInformation
     * @Description: 评论回显
     */
    public void getCommentInformation(String tag, String call, String order_id) {
        // Reads back a comment by order_id and user_id, parsed as LoginBeanRes.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("order_id", order_id);
        postRequest(params, tag, call, LoginBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: couponList
     * @Description: 优惠券列表
     */
    public void couponList(String tag, String call, String isComment, int page, int limit) {
        // Sends isComment under is_comment alongside the paging values; like userCouponList it is
        // parsed as FocusShopBean.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("is_comment", isComment);
        params.put("page", page + "");
        params.put("limit", limit + "");
        postRequest(params, tag, call, FocusShopBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: homeItemList
     * @Description: 条目
     */
    public void homeItemList(String tag, String call, String lat, String lng, String content, String cate_id, int page, int limit, String sort) {
        // Sends content and cate_id with lat, lng, paging and sort. content is passed through
        // unchanged, so an empty search string is sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("content", content);
        params.put("cate_id", cate_id);
        params.put("limit", limit + "");
        params.put("page", page + "");
        params.put("sort", sort);
        postRequest(params, tag, call, FocusShopBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: arrangedList
     * @Description: 客官请随意
     */
    public void arrangedList(String tag, String call, String lng, String lat, int page, int limit, String cityName) {
        // Same parameters as newHome except the page-size key is limit rather than limits, and the
        // reply is parsed as FocusShopBean instead of HomeBean.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("page", page + "");
        params.put("limit", limit + "");
        params.put("city_name", cityName);
        postRequest(params, tag, call, FocusShopBean.class);
    }

    /**
     * @param tag
     * @param call
     * @return void    返回类型
     * @Title: shopInformatiom
     * @Description: 店铺信息
     */
    public void shopInformatiom(String tag, String call, String mall_id) {
        // Looks up a shop by mall_id only; unlike getStores, it sends no user_id.
        Map<String, String> params = new HashMap<>();
        params.put("mall_id", mall_id);
        postRequest(params, tag, call, LoginBeanRes.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: customFind
     * @Description: 条目
     */
    public void customFind(String tag, String call, String merchant_id, String start_time, String end_time, String page, String limit) {
        // page and limit are already strings here and go in unchanged, unlike the int paging of
        // the other list calls. start_time and end_time are sent in whatever format the caller
        // supplies.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("merchant_id", merchant_id);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("page", page);
        params.put("limit", limit);
        postRequest(params, tag, call, MyShopCustomFindBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: withdrawMoney
     * @Description: 我的提现
     */
    public void withdrawMoney(String tag, String call, String merchant_id, String type, int bank_id, String to_type, String value, String pay_password) {
        // bank_id is the only int and is stringified, so bank_id 7 sends "7". type, to_type and
        // value are passed through, and the reply is parsed as UserInformationBean.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("merchant_id", merchant_id);
        params.put("type", type);
        params.put("bank_id", bank_id + "");
        params.put("to_type", to_type);
        params.put("value", value);
        params.put("pay_password", pay_password);
        postRequest(params, tag, call, UserInformationBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: transferInOut
     * @Description: 转入转出
     */
    public void transferInOut(String tag, String call, String value, String password) {
        // Sends the password under password, while transfer and extract use pay_password.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("value", value);
        params.put("password", password);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: transfer
     * @Description: 转账
     */
    public void transfer(String tag, String call, String mobile, String value, String pay_password, String code) {
        // Sends to a recipient identified by mobile, with pay_password and a verification code.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("mobile", mobile);
        params.put("value", value);
        params.put("pay_password", pay_password);
        params.put("code", code);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: extract
     * @Description: 提取到钱包
     */
    public void extract(String tag, String call, String address, String value, String pay_password, String code) {
        // Same shape as transfer, with a wallet address in place of the recipient mobile.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("address", address);
        params.put("value", value);
        params.put("pay_password", pay_password);
        params.put("code", code);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @Title: bindWallet
     * @Description: 绑定钱包
     */
    public void bindWallet(String tag, String call, String address, String keystore, String code) {
        // Posts address and keystore together with a verification code; the keystore string is
        // sent unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", BaseApplication.getACache().getAsString("user_id"));// 用户ID
        params.put("address", address);
        params.put("keystore", keystore);
        params.put("code", code);
        postRequest(params, tag, call, BaseBean.class);
    }

    /**
     * @param tag
     * @param call
     * @param mobile
     * @Title: checkUsername
     * @Description: 校验用户名
     */
    public void checkUsername(String tag, String call, String mobile) {
        // Identical request to UserProvider.checkUsername: only mobile is sent and the reply is a
        // TransferBean.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        postRequest(params, tag, call, TransferBean.class);
    }
}
