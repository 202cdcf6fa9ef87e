/*
 * Holds one page of rows in an envelope of code, message and data, where data carries last_page,
 * total and a list of a single wide row type. A row keeps every field whether or not its kind uses
 * them, so the fields it does not use stay at their defaults: 0 for ints, 0.0 for doubles and null
 * for strings. Getters and setters only store and return values. Nothing validates, parses or
 * links one field to another, so a row's meaning depends on which list it came from.
 */
package com.jalvilin.foldcity.bean;

import java.util.List;

/**
 * A page of shops, comments, orders or withdrawals: the rows hold the fields of all four.
 */
public class FocusShopBean {
    private String code;
    private String message;
    /**
     * Null until set, and getData().getData() can also be null rather than empty, so both levels
     * need a check before iterating.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * last_page and total are ints with no link enforced to data.size(). A value set here
         * comes back unchanged whatever the list holds.
         */
        private int last_page;
        private int total;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the passed list itself rather than a copy, so edits made to it afterwards show
         * through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Wide row type. Because unused fields fall back to 0 or null, a 0 in merchant_id, id,
         * star or status may mean the field was absent rather than really zero.
         */
        public static class DataBean {
            /**
             * merchant_id and id are ints, while comment_id is a String, so the ids in one row are
             * not of one type and need converting before they can be compared.
             */
            private int merchant_id;
            private String logo;
            private String name;
            private String address;
            private int popularity;
            /**
             * commission_rate is text, not a number, so any arithmetic on it needs parsing first,
             * and it is null when never set.
             */
            private String commission_rate;
            /**
             * distance is an int defaulting to 0, so a missing distance reads the same as a
             * distance of zero.
             */
            private int distance;
            private String comment_id;
            private String avatar;
            private String nick_name;
            private String content;
            private String create_time;
            /**
             * Flags are typed unevenly: is_anonymous and is_comment are Strings that are null when
             * absent, while is_suggestion is an int that is 0 when absent. Tests on them therefore
             * take different forms.
             */
            private String is_anonymous;
            /**
             * star is a plain int with no range enforced; any value set comes back unchanged.
             */
            private int star;
            private String user_level;
            private int is_suggestion;
            /**
             * deal_status and status below are separate int codes, and nothing here maps either
             * one to a meaning.
             */
            private int deal_status;
            private String mall_name;
            private int id;
            private String order_code;
            private String merchant_name;
            private String is_comment;
            /**
             * order_amount and earning are doubles defaulting to 0.0, while amount further down is
             * a String. Summing amounts across rows, say "12.5" and "7.5" into 20.0, needs amount
             * parsed first.
             */
            private double order_amount;
            private double earning;
            private int status;
            private String to_type;
            /**
             * amount stays null, not "0", when never set, so parsing it needs a null check.
             */
            private String amount;

            public int getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(int merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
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

            public int getPopularity() {
                return popularity;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            public String getCommission_rate() {
                return commission_rate;
            }

            public void setCommission_rate(String commission_rate) {
                this.commission_rate = commission_rate;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getIs_anonymous() {
                return is_anonymous;
            }

            public void setIs_anonymous(String is_anonymous) {
                this.is_anonymous = is_anonymous;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public String getUser_level() {
                return user_level;
            }

            public void setUser_level(String user_level) {
                this.user_level = user_level;
            }

            public int getIs_suggestion() {
                return is_suggestion;
            }

            public void setIs_suggestion(int is_suggestion) {
                this.is_suggestion = is_suggestion;
            }

            public int getDeal_status() {
                return deal_status;
            }

            public void setDeal_status(int deal_status) {
                this.deal_status = deal_status;
            }

            public String getMall_name() {
                return mall_name;
            }

            public void setMall_name(String mall_name) {
                this.mall_name = mall_name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_code() {
                return order_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(String is_comment) {
                this.is_comment = is_comment;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(double order_amount) {
                this.order_amount = order_amount;
            }

            public double getEarning() {
                return earning;
            }

            public void setEarning(double earning) {
                this.earning = earning;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTo_type() {
                return to_type;
            }

            public void setTo_type(String to_type) {
                this.to_type = to_type;
            }

            public String getAmount() {
                return amount;
            }

            /**
             * Replaces the stored text outright, and passing null clears it.
             */
            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
