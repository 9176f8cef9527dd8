package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Text, number, date and screen helpers shared by the screens and adapters.
 * <p>
 * Text: every "safe" form turns null into "" and anything else into its string form.
 * Numbers: shown without trailing zeros, at most 2 decimals (10.0 gives "10", 9.90 gives "9.9").
 * Dates: the server sends "yyyy-MM-dd'T'HH:mm:ss" (optionally with fractions of a second),
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or milliseconds; a text that is none of these is shown as
 * it is.
 */
public class StringUtils {
    private static final String[] SERVER_DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd"};
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String FULL_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private StringUtils() {
    }

    // ---------------------------------------------------------------- text

    /**
     * null gives "", anything else its string form (12 gives "12").
     */
    public static String nullToEmpty(Object object) {
        return object == null ? "" : String.valueOf(object);
    }

    public static String toSafeString(Object object) {
        return nullToEmpty(object);
    }

    public static String toText(Object object) {
        return nullToEmpty(object);
    }

    public static String safeString(Object object) {
        return nullToEmpty(object);
    }

    public static String safeText(Object object) {
        return nullToEmpty(object);
    }

    public static String getText(Object object) {
        return nullToEmpty(object);
    }

    public static String toDisplayString(Object object) {
        return nullToEmpty(object);
    }

    public static String valueOf(Object object) {
        return nullToEmpty(object);
    }

    public static String objToString(Object object) {
        return nullToEmpty(object);
    }

    public static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * Image addresses for Glide: null gives "", so Glide shows its error drawable instead of
     * throwing.
     */
    public static String wrapUrl(Object url) {
        return nullToEmpty(url).trim();
    }

    // ---------------------------------------------------------------- numbers

    /**
     * A number is shown like formatNumber; a date text like formatDate; null gives "".
     */
    public static String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            return formatNumber(((Number) value).doubleValue());
        }
        Date date = parseServerDate(value);
        return date != null ? formatDate(date.getTime(), DATE) : String.valueOf(value);
    }

    /**
     * At most 2 decimals, no trailing zeros: 5880.0 gives "5880", 9.9 gives "9.9".
     */
    public static String formatNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return decimal.scale() < 0 ? decimal.setScale(0).toPlainString() : decimal.toPlainString();
    }

    /**
     * A price given as a number or as numeric text; other text is shown as it is, null gives "0".
     */
    public static String formatPrice(Object price) {
        if (price == null) {
            return "0";
        }
        if (price instanceof Number) {
            return formatNumber(((Number) price).doubleValue());
        }
        String text = String.valueOf(price).trim();
        try {
            return formatNumber(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return text;
        }
    }

    public static String toPriceText(Object price) {
        return formatPrice(price);
    }

    public static String formatCoins(double coins) {
        return formatNumber(coins);
    }

    public static String formatMoney(double money) {
        return formatNumber(money);
    }

    public static String formatScore(Object score) {
        return formatPrice(score);
    }

    public static String formatCount(Object count) {
        return count == null ? "0" : formatPrice(count);
    }

    /**
     * Exactly {@code scale} decimals, rounded half up: (37.5, 1) gives "37.5", (50, 1) gives
     * "50.0".
     */
    public static String formatDecimal(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 0 when the text is not a whole number.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 0 when the text is not a number.
     */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        return toDouble(text);
    }

    // ---------------------------------------------------------------- dates

    /**
     * A server date (or milliseconds) as "yyyy-MM-dd". A text that looks like a date pattern
     * instead, such as "yyyy-MM-dd HH:mm:ss", gives the current time in that pattern.
     */
    public static String formatDate(Object value) {
        if (value == null) {
            return "";
        }
        Date date = parseServerDate(value);
        if (date != null) {
            return formatDate(date.getTime(), DATE);
        }
        String text = String.valueOf(value);
        if (isDatePattern(text)) {
            return formatNow(text);
        }
        return text;
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A server date (or milliseconds) as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(Object value) {
        if (value == null) {
            return "";
        }
        Date date = parseServerDate(value);
        return date != null ? formatDate(date.getTime(), DATE_TIME) : String.valueOf(value);
    }

    /**
     * A server date as "yyyy-MM-dd", the text sent back on save.
     */
    public static String formatDateText(Object value) {
        Date date = value == null ? null : parseServerDate(value);
        return date != null ? formatDate(date.getTime(), DATE) : nullToEmpty(value);
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatMillis(long millis) {
        return formatDate(millis, FULL_DATE_TIME);
    }

    public static String formatNow(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    public static String formatCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return formatNow(pattern);
    }

    /**
     * A server date as "yyyy-MM-dd HH:mm:ss"; other text as it is.
     */
    public static String toDateString(Object value) {
        if (value == null) {
            return "";
        }
        Date date = parseServerDate(value);
        return date != null ? formatMillis(date.getTime()) : String.valueOf(value);
    }

    /**
     * null when the text does not match the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseServerDate(Object value) {
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value instanceof Date) {
            return (Date) value;
        }
        String text = String.valueOf(value).trim();
        if (text.length() < 8) {
            return null;
        }
        for (String pattern : SERVER_DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            java.text.ParsePosition position = new java.text.ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    private static boolean isDatePattern(String text) {
        return text.contains("yyyy") || text.contains("HH") || text.contains("MM") && text.contains("dd");
    }

    /**
     * A random file name without extension, e.g. for a saved QR image.
     */
    public static String generateNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A file name from the current time, e.g. "20240501123000123".
     */
    public static String createFileName() {
        return formatNow("yyyyMMddHHmmssSSS");
    }

    // ---------------------------------------------------------------- screen and units

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The shorter screen side, for square items that must fit either way.
     */
    public static int getScreenSize(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    // ---------------------------------------------------------------- system

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Hides the keyboard of the activity's focused view; other contexts have nothing to hide.
     */
    public static void hideSoftInput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus == null) {
            focus = ((Activity) context).getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Shows or hides the password and keeps the cursor at the end.
     */
    public static void setPasswordVisible(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    /**
     * Tells the media scanner about a saved file so it shows in the gallery.
     */
    public static void refreshGallery(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    public static void openUrl(Context context, String url) {
        UserUtils.openUrl(context, url);
    }

    /**
     * Downloads an attachment through the system download manager into the public Downloads
     * folder, under the last part of its address. An empty address does nothing.
     */
    public static void downloadFile(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = createFileName();
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        request.setTitle(name);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
