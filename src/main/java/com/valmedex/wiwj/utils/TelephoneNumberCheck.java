package com.valmedex.wiwj.utils;

import com.valmedex.wiwj.newversion.utils.ValidatorUtils;

/**
 * Phone number check of the smart-lock screen.
 */
public class TelephoneNumberCheck {

    /** A mobile or a landline number. */
    public static boolean isPhoneNumberValid(String phone) {
        return ValidatorUtils.isMobile(phone) || ValidatorUtils.isPhone(phone);
    }
}
