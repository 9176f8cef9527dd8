package com.pelralia.educationproject.utils;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Resource look-ups that tolerate a missing context.
 */
public class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Null when context is null, so callers such as showToast simply show nothing.
     */
    public static String getString(Context context, @StringRes int id) {
        if (context == null) {
            return null;
        }
        return context.getResources().getString(id);
    }
}
