package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.pelralia.educationproject.widget.ToastUtil;

/**
 * Status bar look and the app-update check.
 */
public class StatusBarHelper {
    private StatusBarHelper() {
    }

    /**
     * @param darkFont true for dark status bar icons (on a light bar), false for light icons
     */
    public static void setStatusBarMode(Activity activity, boolean darkFont) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Updates come from the app market: opens this app's market page, or says that no market
     * app is installed.
     */
    public static void checkUpdate(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(activity, "未找到应用市场,请前往应用市场更新");
        }
    }
}
