package com.pelralia.educationproject.utils;

import android.content.Context;
import android.util.Log;

/**
 * Compares the SHA-1 of the installed app's signing certificate with the expected one (hex pairs,
 * with or without colons, any case). A mismatch is reported in the log; the caller decides what
 * else to do with the result.
 */
public class SignatureVerifier {
    private static final String TAG = "SignatureVerifier";

    private final Context context;
    private final String expectedSha1;

    public SignatureVerifier(Context context, String expectedSha1) {
        this.context = context;
        this.expectedSha1 = expectedSha1;
    }

    /**
     * @return true when the installed certificate's SHA-1 equals the expected one
     */
    public boolean verify() {
        String actual = AppSignatureUtils.getAppSignature(context);
        boolean matches = normalize(actual).length() > 0 && normalize(actual).equals(normalize(expectedSha1));
        if (!matches) {
            Log.w(TAG, "app signature mismatch: expected " + expectedSha1 + ", installed " + (actual.length() > 0 ? actual : "none"));
        }
        return matches;
    }

    private static String normalize(String sha1) {
        return sha1 == null ? "" : sha1.replace(":", "").replace(" ", "").toUpperCase();
    }
}
