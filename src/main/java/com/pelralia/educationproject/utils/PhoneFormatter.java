package com.pelralia.educationproject.utils;

import android.text.TextUtils;

/**
 * Masks a phone number for display, the same way UserUtils.getDisplayName does.
 */
public class PhoneFormatter {
    private PhoneFormatter() {
    }

    /**
     * An 11-digit number keeps its first 3 and last 4 digits, e.g. "13800000001" gives
     * "138****0001". Anything else gives "**".
     */
    public static String formatPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return "**";
    }
}
