package com.pelralia.educationproject.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reads the signing certificates of an installed package.
 */
public class AppSignatureUtils {
    private AppSignatureUtils() {
    }

    /**
     * The certificates the package was signed with; null when the package is not installed.
     */
    @SuppressWarnings("deprecation")
    public static Signature[] getRawSignature(Context context, String packageName) {
        if (context == null || packageName == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * SHA-1 of this app's first signing certificate, as upper-case hex pairs joined by colons
     * ("9A:86:..."); "" when the app has no certificate.
     */
    public static String getAppSignature(Context context) {
        return getSignatureSha1(getRawSignature(context, context.getPackageName()));
    }

    static String getSignatureSha1(Signature[] signatures) {
        if (signatures == null || signatures.length == 0 || signatures[0] == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                builder.append(String.format("%02X", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
