/*
 * Holds a shop's qualification form as seven string fields with getters and setters and no checks.
 * Every field is a string, even mall_id and platform_rate, so callers turn numbers into text
 * first, e.g. a rate of 0.05 set as "0.05". Any field never set stays null.
 */
package com.jalvilin.foldcity.bean;

/**
 * The form of a shop's qualifications: each field goes out under its own name.
 */
public class SubmitQualificationsBeanReq {
    private String mall_id;
    private String mobile;
    private String code;
    /**
     * A string, not a number, so the text is passed on exactly as the caller formats it.
     */
    private String platform_rate;
    /**
     * The three image fields hold strings only; nothing here loads or checks an image.
     */
    private String id_front_img;
    private String id_back_img;
    private String mall_trade_img;

    public String getMall_id() {
        return mall_id;
    }

    public void setMall_id(String mall_id) {
        this.mall_id = mall_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlatform_rate() {
        return platform_rate;
    }

    public void setPlatform_rate(String platform_rate) {
        this.platform_rate = platform_rate;
    }

    public String getId_front_img() {
        return id_front_img;
    }

    public void setId_front_img(String id_front_img) {
        this.id_front_img = id_front_img;
    }

    public String getId_back_img() {
        return id_back_img;
    }

    public void setId_back_img(String id_back_img) {
        this.id_back_img = id_back_img;
    }

    public String getMall_trade_img() {
        return mall_trade_img;
    }

    public void setMall_trade_img(String mall_trade_img) {
        this.mall_trade_img = mall_trade_img;
    }
}
