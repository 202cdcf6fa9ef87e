/*
 * Holds only a code and a message as strings; with no data object, success can only be judged from
 * code.
 */
package com.jalvilin.foldcity.bean;

/**
 * Reply of the shop income withdrawal.
 */
public class UserInformationBean {
    private String code;
    private String message;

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
}
