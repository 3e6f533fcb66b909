package com.valmedex.wiwj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.valmedex.wiwj.newversion.utils.ValidatorUtils;
import com.valmedex.wiwj.property.EachPayActivity;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common helpers of the older screens: empty checks, phone/id checks, dates, numbers and MD5.
 */
public class CommonUtils {

    /**
     * True for null, blank text and the text "null".
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * Substring from start to end, clipped to the text; "" for an empty text.
     */
    public static String jqStr(String str, int start, int end) {
        if (isNull(str)) {
            return "";
        }
        end = Math.min(end, str.length());
        if (start < 0 || start >= end) {
            return "";
        }
        return str.substring(start, end);
    }

    /**
     * Appends the names of the comma-separated ids to sb, comma-separated; an id without a name is left out.
     */
    public static void appendNames(StringBuilder sb, String ids, Map<String, String> names) {
        for (String id : ids.split(",")) {
            String name = names.get(id);
            if (name == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(name);
        }
    }

    /**
     * 138****1234 form of an 11-digit mobile number; other text is returned unchanged.
     */
    public static String getMaskedPhoneNum(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 手机号 */
    public static boolean isPhone(String phone) {
        return ValidatorUtils.isMobile(phone);
    }

    /** 固定电话 */
    public static boolean isFixedPhone(String phone) {
        return ValidatorUtils.isPhone(phone);
    }

    /** 身份证号 */
    public static boolean personIdValidation(String idcard) {
        return new IdcardValidator().isValidatedAllIdcard(idcard);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Time shown as the last refresh time of the pull-to-refresh lists.
     */
    public static String getCurrentTime(Context context) {
        return AbDateUtil.getCurrentTime(context);
    }

    /**
     * True when time2 is later than time1. Both are "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" texts
     * (month, day, hour and minute may have one digit); false if either can't be read.
     */
    public static boolean compareTime(String time1, String time2) {
        Date date1 = parseTime(time1);
        Date date2 = parseTime(time2);
        return date1 != null && date2 != null && date2.after(date1);
    }

    private static Date parseTime(String time) {
        if (isNull(time)) {
            return null;
        }
        return AbDateUtil.getDateByFormat(time, time.contains(":") ? AbDateUtil.dateFormatYMDHM : AbDateUtil.dateFormatYMD);
    }

    /**
     * Milliseconds of the time text read with the given pattern, 0 if it can't be read.
     */
    public static long getTimeStamp(String format, String time) {
        Date date = AbDateUtil.getDateByFormat(time, format);
        return date == null ? 0 : date.getTime();
    }

    /**
     * The number text formatted with a DecimalFormat pattern, e.g. ("0.00", "12.5") gives "12.50".
     */
    public static String getFomatNum(String format, String num) {
        return new DecimalFormat(format).format(new BigDecimal(num.trim()));
    }

    /**
     * The digits and dots of the text, e.g. "3把" gives "3".
     */
    public static String getNumber(String str) {
        Matcher matcher = Pattern.compile("[\\d.]").matcher(str);
        StringBuilder builder = new StringBuilder();
        while (matcher.find()) {
            builder.append(matcher.group());
        }
        return builder.toString();
    }

    /**
     * Limits a price input to two decimals and a single leading zero.
     */
    public static void setPricePoint(EditText editText) {
        EachPayActivity.setPricePoint(editText);
    }

    /**
     * Lower-case hex MD5 of the bytes.
     */
    public static String toMd5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
