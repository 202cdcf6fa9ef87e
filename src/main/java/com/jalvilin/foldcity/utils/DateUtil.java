package com.jalvilin.foldcity.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Number and text formats shown on the screens, and the password hash the server expects.
 */
public class DateUtil {

    /**
     * 32 lower-case hex digits of the UTF-8 text's MD5.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * DKE amounts: 4 decimals, cut (never rounded up), so a value written back into its own field
     * does not grow.
     */
    public static String round(double value) {
        return cut(value, 4);
    }

    /**
     * Money in yuan: 2 decimals, cut.
     */
    public static String roundWallet(double value) {
        return cut(value, 2);
    }

    /**
     * Points or DKE without trailing zeros: 4 decimals, cut, so whole points read whole.
     */
    public static String roundZero(double value) {
        return new BigDecimal(round(value)).stripTrailingZeros().toPlainString();
    }

    private static String cut(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Metres as "850m", or from 1 km on as "1.2km".
     */
    public static String getDistance(double metres) {
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return BigDecimal.valueOf(metres / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    /**
     * A route's duration in seconds as "12分钟", or "1小时5分钟" from an hour on.
     */
    public static String getTime(int seconds) {
        int minutes = Math.max(1, Math.round(seconds / 60f));
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = manager == null ? TelephonyManager.SIM_STATE_ABSENT : manager.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * The picker's "yyyy-MM-dd HH:mm" as its date, "yyyy-MM-dd".
     */
    public static String strToDate2(String time) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(in.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
