package com.valmedex.wiwj.newversion.utils;

public class AccountUtils {
    public static boolean isGetHouseDirector() {
        String loginRole = SpUtils.getString("loginRole", null);
        // Only these two role codes count; a missing loginRole (null) gives false.
        return "1000400070004".equals(loginRole) || "1000400070005".equals(loginRole);
    }
}
