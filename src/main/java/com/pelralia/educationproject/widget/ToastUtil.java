package com.pelralia.educationproject.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. One toast is reused, so a new message replaces the one on screen instead of
 * queueing behind it. A null context or message shows nothing.
 */
public class ToastUtil {
    private static Toast toast;

    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT, Toast.LENGTH_LONG, or a time in milliseconds, which is
     *                 rounded to the nearer of the two (2000 ms and longer is LENGTH_LONG)
     */
    public static void show(Context context, String message, int duration) {
        if (context == null || message == null) {
            return;
        }
        int length = duration == Toast.LENGTH_LONG || duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, length);
        toast.show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
