// Stand-in for the Alipay SDK `com.alipay.sdk.app.PayTask` (billing, not served and not rebuilt).
// No Alipay can be reached here: payV2 answers resultStatus "6001" (the user left the pay screen
// without paying) unless a test's own call made it answer "9000" with setTestPaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set by tests only; false in any run of the app. */
    private static volatile boolean testPaid = false;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether later payV2 calls answer paid ("9000"). */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /**
     * Pays the signed order string. Keys of the answer: resultStatus, result, memo. Blocks in the
     * real SDK, so callers run it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (testPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }
}
