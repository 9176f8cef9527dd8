package com.pelralia.educationproject.utils;

/**
 * Keys of the request signature (api/SignInterceptor): AES/CBC/NoPadding with a 16-byte key and
 * a 16-byte IV. The real values are the server's secret and are not in the source, so these are
 * placeholders of the right length, like the other YOUR_* values of the code; the server side
 * must use the same pair.
 */
public class ConstantUtil {
    public static final String AES_KEY = "YOUR_AES_KEY_16B";
    public static final String AES_IV = "YOUR_AES_IV_16BY";

    private ConstantUtil() {
    }
}
