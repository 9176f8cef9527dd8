package common.log.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * The app's one logger, over android.util.Log. init decides once whether messages are written and
 * under which tag; before init nothing is written.
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    private static boolean enabled = false;
    private static String globalTag = DEFAULT_TAG;

    private LogUtils() {
    }

    /**
     * @param isLogEnabled whether d() writes anything
     * @param tag          the tag of d(String); an empty or null tag keeps the default one
     */
    public static void init(boolean isLogEnabled, String tag) {
        enabled = isLogEnabled;
        globalTag = TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    public static void d(String message) {
        d(globalTag, message);
    }

    public static void d(String tag, String message) {
        if (!enabled) {
            return;
        }
        Log.d(TextUtils.isEmpty(tag) ? globalTag : tag, String.valueOf(message));
    }
}
