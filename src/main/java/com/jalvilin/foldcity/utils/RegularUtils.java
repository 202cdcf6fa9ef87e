package com.jalvilin.foldcity.utils;

public class RegularUtils {

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
