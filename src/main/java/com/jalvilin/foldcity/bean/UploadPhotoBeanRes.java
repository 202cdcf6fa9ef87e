/*
 * Holds one reply type shared by the image upload and the region and category lists. It carries a
 * code, a message stored in the massage field, and a list of rows with id, name and img_address.
 * Fields a reply does not carry stay null, e.g. img_address in a region list.
 */
package com.jalvilin.foldcity.bean;

import java.util.List;

/**
 * Reply of an image upload (data[0].img_address) and of the region and category lists (id, name).
 * The screens read the reply's message as getMassage().
 */
public class UploadPhotoBeanRes {
    private String code;
    /**
     * setMessage writes this field and getMassage reads it, so the pair works across the two
     * spellings.
     */
    private String massage;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMassage() {
        return massage;
    }

    public void setMessage(String message) {
        this.massage = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is a string here, unlike the int id in ShopGoodsHomeBean.
         */
        private String id;
        private String name;
        private String img_address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_address() {
            return img_address;
        }

        public void setImg_address(String img_address) {
            this.img_address = img_address;
        }
    }
}
