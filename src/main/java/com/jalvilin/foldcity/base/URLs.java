/*
 * Builds every server endpoint address as one string constant, each made of the shared API prefix
 * followed by a path. Callers pass these strings to their requests. Nothing else in the class
 * runs.
 */
package com.jalvilin.foldcity.base;

/**
 * Server addresses: the base setting of {@link URLConfig} plus "/api/" and the name in lower case.
 * They are fixed when this class is first used, so the setting must be in place before that.
 */
public class URLs {
    /**
     * Computed once when the class initializes. URLConfig reads the property afresh on each call,
     * but none of these constants calls it again, so a base URL changed later never reaches them.
     */
    private static final String API = URLConfig.getBaseUrl() + "/api/";

    /**
     * The fields are public and not final, so any code can reassign one. Each holds the prefix it
     * got at class initialization until that happens.
     */
    public static String ADD_CODE = API + "add_code";
    public static String ADD_COMMENT = API + "add_comment";
    public static String ASSET_BREAK = API + "asset_break";
    public static String BING_WALLET = API + "bing_wallet";
    public static String BUNIND_WALLET = API + "bunind_wallet";
    public static String CHANGE_BIND_PHONE = API + "change_bind_phone";
    public static String CHANGE_LOGIN_PASSWORD = API + "change_login_password";
    public static String CHANGE_PAY_PASSWORD = API + "change_pay_password";
    public static String CHECK_USERNAME = API + "check_username";
    public static String COMMENT_INFORMATION = API + "comment_information";
    public static String COUPON_LIST = API + "coupon_list";
    public static String CUSTOMFIND = API + "customfind";
    public static String ENTERED_MERCHANT = API + "entered_merchant";
    public static String ENTROPY_VALUE = API + "entropy_value";
    public static String EXTRACT = API + "extract";
    public static String FINF_PASSWORD = API + "finf_password";
    public static String FOCUS_SHOP = API + "focus_shop";
    public static String GET_CITY = API + "get_city";
    public static String GET_MALL_CATE = API + "get_mall_cate";
    public static String GET_PROVINCE = API + "get_province";
    public static String GET_TOWN = API + "get_town";
    public static String GET_VERSION = API + "get_version";
    public static String GOODS_HOME = API + "goods_home";
    public static String HOME = API + "home";
    public static String ITEM_HOME = API + "item_home";
    /**
     * Example: with base B, LOGIN is B + "/api/" + "login", which gives B/api/login.
     */
    public static String LOGIN = API + "login";
    public static String MAKE_MALL = API + "make_mall";
    public static String MAKE_MALL_INFO = API + "make_mall_info";
    public static String MALL_IN = API + "mall_in";
    public static String MY_ASSETS = API + "my_assets";
    public static String MY_COMMENT = API + "my_comment";
    public static String MY_FOCUS_SHOP = API + "my_focus_shop";
    public static String MY_RECOMMEND = API + "my_recommend";
    public static String MY_WALLET_ADDRESS = API + "my_wallet_address";
    public static String ORDER_MESSAGE = API + "order_message";
    public static String PASSWORDLOGIN = API + "passwordlogin";
    public static String PAYMENTRECORD = API + "paymentrecord";
    public static String PAY_GOODS = API + "pay_goods";
    public static String PHONE_CODE = API + "phone_code";
    public static String REGISTER = API + "register";
    public static String SHOP_INFORMATION = API + "shop_information";
    public static String SHOP_SUBLECT = API + "shop_sublect";
    public static String START_PAY = API + "start_pay";
    public static String STORE_COMMENT_LIST = API + "store_comment_list";
    public static String STORE_INFORMATION = API + "store_information";
    public static String TRANDFERIN = API + "trandferin";
    public static String TRANSFER = API + "transfer";
    public static String UNFOCUS_SHOP = API + "unfocus_shop";
    public static String UP_DATA_HEAD = API + "up_data_head";
    public static String UP_USER_HEAD = API + "up_user_head";
    public static String USER_INFO = API + "user_info";
    public static String WITHDRAWALS = API + "withdrawals";
    public static String WITHDRAW_MONEY = API + "withdraw_money";
    public static String YESTERDAY_RANKING = API + "yesterday_ranking";
    public static String YESTERDAY_VALUE = API + "yesterday_value";
}
