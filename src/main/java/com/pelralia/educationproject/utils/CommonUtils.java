package com.pelralia.educationproject.utils;

import android.content.Context;

/**
 * Small helpers used by the dialogs and pop-ups; they share StringUtils' rules.
 */
public class CommonUtils {
    private CommonUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return StringUtils.dpToPx(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return StringUtils.getScreenHeight(context);
    }

    public static String nullToEmpty(Object object) {
        return StringUtils.nullToEmpty(object);
    }
}
