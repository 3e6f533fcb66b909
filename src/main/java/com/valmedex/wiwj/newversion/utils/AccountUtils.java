/*
 * Reads the saved login role and returns true only when it equals one of two role constants;
 * returns false when no role is saved.
 */
package com.valmedex.wiwj.newversion.utils;
import com.valmedex.wiwj.newversion.constant.Constants;

public class AccountUtils {
    public static boolean isGetHouseDirector() {
        String loginRole = SpUtils.getString("loginRole", null);
        return Constants.HOUSE_HAED.equals(loginRole) || Constants.REGIONAL_MANAGER.equals(loginRole);
    }
}
