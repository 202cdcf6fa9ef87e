package com.jalvilin.foldcity.bean;

/**
 * A reply whose data is a yes or no, e.g. whether a mobile number is registered.
 */
public class TransferBean {
    private String code;
    private String message;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
