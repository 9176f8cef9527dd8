// Stand-in for the Polyv SDK (foundation screen helpers); only the members the project calls.
package com.easefun.polyv.foundationsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class PolyvScreenUtils {

    /**
     * Height in px for the given height/width ratio of the screen's shorter side, e.g. 9/16 of a
     * 1080 px portrait width gives 607.
     */
    public static int generateHeightByRatio(Activity activity, float ratio) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return (int) (Math.min(dm.widthPixels, dm.heightPixels) * ratio);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
