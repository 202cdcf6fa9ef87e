/*
 * Holds the fields of a shop form as Strings, one for each value the request sends. It has plain
 * getters and setters and no checks. Each field stays null until its setter is called.
 */
package com.jalvilin.foldcity.bean;

/**
 * The form of a new or edited shop: each field goes out under its own name.
 */
public class CreateNewStoresBeanReq {
    /**
     * Every field, ids and coordinates included, is a String, so callers convert numbers to text
     * before setting them.
     */
    private String mall_id;
    private String user_id;
    private String name;
    private String district_id;
    private String address;
    private String detail_address;
    private String telephone;
    private String category_id;
    private String recommend;
    private String info;
    /**
     * The coordinates are stored as text, so the caller picks the number format. For example, the
     * double 22.5 passed through String.valueOf becomes "22.5".
     */
    private String address_x;
    private String address_y;
    /**
     * The three picture fields are Strings too, and this class puts no rule on their content.
     */
    private String logo;
    private String mall_face_img;
    private String mall_in_img;

    public String getMall_id() {
        return mall_id;
    }

    /**
     * Setters store the value as given, with no trimming or empty check; passing null leaves the
     * field null.
     */
    public void setMall_id(String mall_id) {
        this.mall_id = mall_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAddress_x() {
        return address_x;
    }

    public void setAddress_x(String address_x) {
        this.address_x = address_x;
    }

    public String getAddress_y() {
        return address_y;
    }

    public void setAddress_y(String address_y) {
        this.address_y = address_y;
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
}
