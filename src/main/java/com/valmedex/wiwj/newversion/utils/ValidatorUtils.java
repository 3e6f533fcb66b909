package com.valmedex.wiwj.newversion.utils;

import java.util.regex.Pattern;

/**
 * Format checks of user input; null is never valid.
 */
public class ValidatorUtils {

    /** 手机号: 11 digits starting with 13-19. */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /** 固定电话: 7-8 digits, optionally after an area code 0xx(x) and a dash. */
    private static final String REGEX_PHONE = "^(0\\d{2,3}-?)?\\d{7,8}$";
    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile.trim());
    }

    public static boolean isPhone(String phone) {
        return phone != null && Pattern.matches(REGEX_PHONE, phone.trim());
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches(REGEX_EMAIL, email.trim());
    }
}
