// Stand-in for the utilcode ScreenUtils bundled in the Polyv SDK; only the members the project calls.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
