/*
 * Holds one server reply: a code, a message and a list of DataBean rows. Each DataBean carries the
 * fields of both kinds of row side by side. Fields a row never sets stay null, or 0 for the
 * numeric ones.
 */
package com.jalvilin.foldcity.bean;

import java.util.List;

/**
 * A plain list of DKE ledger rows or of shops for the map.
 */
public class AssetBean {
    /**
     * Kept as a String, so a success check compares text with equals rather than numbers.
     */
    private String code;
    private String message;
    /**
     * getData returns null if nothing has set this field.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Ledger rows use source, number, title, desc, time and type_desc. Shop rows use merchant_id
     * through address_y.
     */
    public static class DataBean {
        private int source;
        /**
         * A double, so amounts such as 0.1 are held only approximately, and the formatting decides
         * what is shown.
         */
        private double number;
        private String title;
        private String desc;
        private String time;
        private String type_desc;
        private String merchant_id;
        private String name;
        private String logo;
        private String address;
        /**
         * distance and star are text, unlike the double coordinates, so any arithmetic on them
         * needs parsing first.
         */
        private String distance;
        private String star;
        /**
         * address_x and address_y are plain doubles with no axis named here; the code that reads
         * them decides which is which.
         */
        private double address_x;
        private double address_y;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public double getNumber() {
            return number;
        }

        public void setNumber(double number) {
            this.number = number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType_desc() {
            return type_desc;
        }

        public void setType_desc(String type_desc) {
            this.type_desc = type_desc;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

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
    }
}
