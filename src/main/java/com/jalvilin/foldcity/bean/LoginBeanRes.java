/*
 * Holds the reply of many calls in a single envelope of code, message and one data object with
 * dozens of fields. After binding, any field the reply did not carry reads as its Java default: 0
 * or 0.0 for numbers and null for strings. The classes do no work: each setter stores, each getter
 * returns, and nothing is checked, converted or derived. A caller should therefore read only the
 * fields that its own call is known to fill, because a 0 or a null in any other field says
 * nothing.
 */
package com.jalvilin.foldcity.bean;

/**
 * Reply of login, profile, wallet, assets, shop and order calls: one data object holding the
 * fields of all of them, each call filling its own.
 */
public class LoginBeanRes {
    /**
     * code is a String, so compare it with equals. It is null when never set.
     */
    private String code;
    private String message;
    /**
     * Null until set, so reading something like getData().getUser_id() without a check throws when
     * the reply had no data.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single holder serves every call, so whether a field means anything depends on the call
     * made, not on this class.
     */
    public static class DataBean {
        /**
         * user_id and id are Strings, while mall_id is an int, so the ids here are of mixed types
         * and need converting before they are compared.
         */
        private String user_id;
        /**
         * has_pay_pwd is an int flag defaulting to 0, so a reply that leaves it out reads the same
         * as an explicit 0.
         */
        private int has_pay_pwd;
        private String vip_code;
        private String avatar;
        private String nick_name;
        private String mobile;
        private String user_sign;
        /**
         * dke, my_earning_dke, user_dke, dke_today, dke_number and dke_reward are doubles
         * defaulting to 0.0, while dke_value is a String. Nothing here relates them to each other
         * or to dke_price.
         */
        private double dke;
        private double my_earning_dke;
        /**
         * original is text, unlike the numeric fields around it, and it is returned exactly as
         * stored.
         */
        private String original;
        /**
         * The level fields are Strings, not ints, so ordering them needs parsing first, and each
         * is null when absent.
         */
        private String user_level;
        private String mall_level;
        private String user_leader_level;
        /**
         * is_open, status and is_pass are int codes defaulting to 0, so a missing code and an
         * explicit 0 look the same.
         */
        private int is_open;
        private int status;
        private int is_pass;
        private int mall_id;
        /**
         * check_msg is free text, kept apart from is_pass, and nothing checks that the two agree.
         */
        private String check_msg;
        /**
         * mall_income_value, income_value and earning_today are separate doubles, and nothing here
         * sums or links them.
         */
        private double mall_income_value;
        private String withdraw_url;
        private String account;
        private String app_account;
        /**
         * usd is a double, while percentage is a String, so any use of percentage as a number
         * needs parsing first.
         */
        private double usd;
        private double user_dke;
        private String percentage;
        private String name;
        private String address;
        private String info;
        private String telephone;
        private String logo;
        private String mall_face_img;
        private String mall_in_img;
        private String mall_trade_img;
        /**
         * popularity and distance are ints, while well_comment_rate and commission_rate are
         * Strings, so rates and counts need different handling.
         */
        private int popularity;
        private String well_comment_rate;
        private String commission_rate;
        /**
         * is_like is a String flag, unlike the int flags above, so a test on it is a string
         * comparison, and null means it was absent.
         */
        private String is_like;
        private int distance;
        /**
         * address_x and address_y are doubles defaulting to 0.0. An unset pair reads as the point
         * (0, 0), which cannot be told apart from a real point there.
         */
        private double address_x;
        private double address_y;
        private String detail_address;
        private String recommend;
        /**
         * district_id and category_id are Strings. Their names sit beside them, and nothing checks
         * that an id and its name agree.
         */
        private String district_id;
        private String district_name;
        private String category_id;
        private String category_name;
        private String merchant_name;
        /**
         * order_count and order_today_count are ints with no enforced relation, so nothing here
         * checks that the count for today stays at or below the total.
         */
        private int order_count;
        private int order_today_count;
        private double income_value;
        private double earning_today;
        private double dke_today;
        private String leader_root;
        private String mall_log;
        private String dke_value;
        /**
         * dke_price and exchange_rate are doubles. Nothing here multiplies or divides them, and no
         * converted value is stored.
         */
        private double dke_price;
        private double exchange_rate;
        private String id;
        /**
         * order_code is kept as a String beside id, and the two are not compared here.
         */
        private String order_code;
        /**
         * pay_method, pay_status and pay_method_desc are all Strings. A code and its description
         * are stored side by side with no check that they match.
         */
        private String pay_method;
        /**
         * prepayid is kept as opaque text and returned as stored.
         */
        private String prepayid;
        private String coin;
        /**
         * order_amount defaults to 0.0, while coin just above it is text, so any amount stated in
         * coin needs parsing first.
         */
        private double order_amount;
        private String pay_status;
        private String pay_method_desc;
        private double dke_number;
        private double dke_reward;
        private String origin_add;

        /**
         * Returns null, not an empty string, when user_id was never set.
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getHas_pay_pwd() {
            return has_pay_pwd;
        }

        public void setHas_pay_pwd(int has_pay_pwd) {
            this.has_pay_pwd = has_pay_pwd;
        }

        public String getVip_code() {
            return vip_code;
        }

        public void setVip_code(String vip_code) {
            this.vip_code = vip_code;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUser_sign() {
            return user_sign;
        }

        public void setUser_sign(String user_sign) {
            this.user_sign = user_sign;
        }

        /**
         * Returns 0.0 both when dke was never set and when it was set to zero.
         */
        public double getDke() {
            return dke;
        }

        public void setDke(double dke) {
            this.dke = dke;
        }

        public double getMy_earning_dke() {
            return my_earning_dke;
        }

        public void setMy_earning_dke(double my_earning_dke) {
            this.my_earning_dke = my_earning_dke;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getUser_level() {
            return user_level;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public String getMall_level() {
            return mall_level;
        }

        public void setMall_level(String mall_level) {
            this.mall_level = mall_level;
        }

        public String getUser_leader_level() {
            return user_leader_level;
        }

        public void setUser_leader_level(String user_leader_level) {
            this.user_leader_level = user_leader_level;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_pass() {
            return is_pass;
        }

        public void setIs_pass(int is_pass) {
            this.is_pass = is_pass;
        }

        public int getMall_id() {
            return mall_id;
        }

        public void setMall_id(int mall_id) {
            this.mall_id = mall_id;
        }

        public String getCheck_msg() {
            return check_msg;
        }

        public void setCheck_msg(String check_msg) {
            this.check_msg = check_msg;
        }

        public double getMall_income_value() {
            return mall_income_value;
        }

        public void setMall_income_value(double mall_income_value) {
            this.mall_income_value = mall_income_value;
        }

        public String getWithdraw_url() {
            return withdraw_url;
        }

        public void setWithdraw_url(String withdraw_url) {
            this.withdraw_url = withdraw_url;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getApp_account() {
            return app_account;
        }

        public void setApp_account(String app_account) {
            this.app_account = app_account;
        }

        public double getUsd() {
            return usd;
        }

        public void setUsd(double usd) {
            this.usd = usd;
        }

        public double getUser_dke() {
            return user_dke;
        }

        public void setUser_dke(double user_dke) {
            this.user_dke = user_dke;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMall_face_img() {
            return mall_face_img;
        }

        public void setMall_face_img(String mall_face_img) {
            this.mall_face_img = mall_face_img;
        }

        public String getMall_in_img() {
            return mall_in_img;
        }

        public void setMall_in_img(String mall_in_img) {
            this.mall_in_img = mall_in_img;
        }

        public String getMall_trade_img() {
            return mall_trade_img;
        }

        public void setMall_trade_img(String mall_trade_img) {
            this.mall_trade_img = mall_trade_img;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public String getWell_comment_rate() {
            return well_comment_rate;
        }

        public void setWell_comment_rate(String well_comment_rate) {
            this.well_comment_rate = well_comment_rate;
        }

        public String getCommission_rate() {
            return commission_rate;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        /**
         * Returns 0.0 when never set, so a caller placing the point must first decide whether (0,
         * 0) counts as absent.
         */
        public double getAddress_x() {
            return address_x;
        }

        public void setAddress_x(double address_x) {
            this.address_x = address_x;
        }

        public double getAddress_y() {
            return address_y;
        }

        public void setAddress_y(double address_y) {
            this.address_y = address_y;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public int getOrder_today_count() {
            return order_today_count;
        }

        public void setOrder_today_count(int order_today_count) {
            this.order_today_count = order_today_count;
        }

        public double getIncome_value() {
            return income_value;
        }

        public void setIncome_value(double income_value) {
            this.income_value = income_value;
        }

        public double getEarning_today() {
            return earning_today;
        }

        public void setEarning_today(double earning_today) {
            this.earning_today = earning_today;
        }

        public double getDke_today() {
            return dke_today;
        }

        public void setDke_today(double dke_today) {
            this.dke_today = dke_today;
        }

        public String getLeader_root() {
            return leader_root;
        }

        public void setLeader_root(String leader_root) {
            this.leader_root = leader_root;
        }

        public String getMall_log() {
            return mall_log;
        }

        public void setMall_log(String mall_log) {
            this.mall_log = mall_log;
        }

        public String getDke_value() {
            return dke_value;
        }

        public void setDke_value(String dke_value) {
            this.dke_value = dke_value;
        }

        public double getDke_price() {
            return dke_price;
        }

        public void setDke_price(double dke_price) {
            this.dke_price = dke_price;
        }

        public double getExchange_rate() {
            return exchange_rate;
        }

        public void setExchange_rate(double exchange_rate) {
            this.exchange_rate = exchange_rate;
        }

        /**
         * Returns the id String as stored; it is null when never set.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getPay_method() {
            return pay_method;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(double order_amount) {
            this.order_amount = order_amount;
        }

        public String getPay_status() {
            return pay_status;
        }

        /**
         * Replaces the stored text outright, and passing null clears it.
         */
        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_method_desc() {
            return pay_method_desc;
        }

        public void setPay_method_desc(String pay_method_desc) {
            this.pay_method_desc = pay_method_desc;
        }

        public double getDke_number() {
            return dke_number;
        }

        /**
         * Replaces the number outright. A double field has no unset state, so the nearest thing to
         * clearing it is setting 0.0.
         */
        public void setDke_number(double dke_number) {
            this.dke_number = dke_number;
        }

        public double getDke_reward() {
            return dke_reward;
        }

        public void setDke_reward(double dke_reward) {
            this.dke_reward = dke_reward;
        }

        public String getOrigin_add() {
            return origin_add;
        }

        /**
         * Last setter. Like every setter here, it stores the argument without checks, so an empty
         * string and null are both kept as given.
         */
        public void setOrigin_add(String origin_add) {
            this.origin_add = origin_add;
        }
    }
}
