package com.jalvilin.foldcity.base;

/**
 * PAY_HOME starts every shop payment QR code; the shop id (and "&money=" amount) follow its only
 * "=".
 */
public class ConstansString {
    public static String PAY_HOME = URLConfig.getBaseUrl() + "/web/dkelog/pay.html?mall_id=";
}
