/*
 * Shows the profile screen's date and residence dialogs and reports the picks through the callback
 * set by init. The date dialog cannot go past today and reports the picked day at local midnight,
 * both in milliseconds and as text. The residence dialog loads pca.json once with Gson into
 * insertion-ordered maps and shows three side-by-side NumberPickers. Changing the province refills
 * the cities and districts, and changing the city refills the districts. The OK button reads the
 * three shown names. The parsed regions stay cached across init and release.
 */
package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.widget.ToastUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The date and residence pickers of the profile screen. One shared instance is bound to a screen
 * by init and let go by release.
 * <p>
 * The residence picker offers province, city and district from the asset "pca.json", which maps
 * each province to its cities and each city to its districts:
 * {"北京市": {"市辖区": ["东城区", "西城区", ...]}, ...}.
 */
public class AddressPickerHelper {

    /**
     * What the screen is told once the user has picked.
     */
    public interface PickerCallback {
        /**
         * @param msg the three names joined by spaces
         */
        void onClickCallBack(String provinceName, String cityName, String cityName2, String msg);

        /**
         * @param isStartTime the flag given to setTimeEnabled
         * @param millseconds the picked day at 00:00 local time
         * @param dateText    the picked day as "yyyy-MM-dd"
         */
        void onClickTimeCallBack(boolean isStartTime, long millseconds, String dateText);
    }

    private static final String ADDRESS_ASSET = "pca.json";
    /**
     * There is one instance for the whole process, so the regions map outlives any single screen.
     */
    private static AddressPickerHelper instance;

    private Activity activity;
    private PickerCallback callback;
    /**
     * Null until the first successful load. A failed load leaves it null, so the next
     * showOptionsPicker tries again.
     */
    private Map<String, Map<String, List<String>>> regions;

    private AddressPickerHelper() {
    }

    /**
     * synchronized keeps two threads calling this at the same time from creating two instances.
     */
    public static synchronized AddressPickerHelper getInstance() {
        if (instance == null) {
            instance = new AddressPickerHelper();
        }
        return instance;
    }

    /**
     * A later init replaces the earlier activity and callback, so only the screen bound last is
     * told about picks.
     */
    public void init(Activity activity, PickerCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * After release, both show methods return at once. A dialog still open drops its pick, because
     * the callbacks check for null.
     */
    public void release() {
        activity = null;
        callback = null;
    }

    /**
     * Shows the date picker (no later than today); the pick is reported with isStartTime.
     */
    public void setTimeEnabled(final boolean isStartTime) {
        if (activity == null) {
            return;
        }
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Months from DatePicker start at 0, as Calendar's do, so they are passed on
                // unchanged.
                Calendar picked = Calendar.getInstance();
                // clear() removes the current time of day, so the reported millis are the picked
                // day at 00:00:00.000 local time rather than carrying the hour and minute the
                // dialog was shown.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (callback != null) {
                    long millis = picked.getTimeInMillis();
                    callback.onClickTimeCallBack(isStartTime, millis, StringUtils.formatDate(millis, "yyyy-MM-dd"));
                }
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The limit is today at the current time, so today can still be picked and later days
        // cannot.
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        dialog.show();
    }

    /**
     * Shows the province / city / district picker.
     */
    public void showOptionsPicker() {
        if (activity == null) {
            return;
        }
        if (regions == null) {
            regions = loadRegions();
        }
        // An empty map, such as an asset holding only {}, is treated like a failed load: a toast
        // appears and no dialog is shown.
        if (regions == null || regions.isEmpty()) {
            ToastUtil.show(activity, "地区数据加载失败");
            return;
        }
        // Keys keep the file's order, so a picker index is also an index into this list.
        final List<String> provinces = new ArrayList<>(regions.keySet());
        final NumberPicker provincePicker = newPicker();
        final NumberPicker cityPicker = newPicker();
        final NumberPicker areaPicker = newPicker();
        setValues(provincePicker, provinces);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal indexes provinces because the picker's names were set from this list
                // starting at 0.
                showCities(provinces.get(newVal), cityPicker, areaPicker);
            }
        });
        // Value-change listeners fire only on user changes, so the first province's cities and
        // districts are filled here by hand.
        showCities(provinces.get(0), cityPicker, areaPicker);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives the three pickers equal thirds of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(provincePicker, params);
        layout.addView(cityPicker, params);
        layout.addView(areaPicker, params);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked at click time, because release may have run while the dialog was
                        // open.
                        if (callback == null) {
                            return;
                        }
                        String province = valueOf(provincePicker);
                        String city = valueOf(cityPicker);
                        String area = valueOf(areaPicker);
                        // For example, picks A, B and C are reported as the three names plus "A B
                        // C".
                        callback.onClickCallBack(province, city, area, province + " " + city + " " + area);
                    }
                })
                .show();
    }

    private void showCities(String province, NumberPicker cityPicker, final NumberPicker areaPicker) {
        // Each call installs a new city listener bound to this province's map, replacing the
        // previous one.
        final Map<String, List<String>> cities = regions.get(province);
        final List<String> cityNames = new ArrayList<>(cities.keySet());
        setValues(cityPicker, cityNames);
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A city missing from the map gives null, which setValues shows as one empty
                // entry.
                setValues(areaPicker, cities.get(cityNames.get(newVal)));
            }
        });
        // A province with no cities gets an empty district list, so the district picker shows a
        // single empty entry.
        setValues(areaPicker, cityNames.isEmpty() ? new ArrayList<String>() : cities.get(cityNames.get(0)));
    }

    private NumberPicker newPicker() {
        NumberPicker picker = new NumberPicker(activity);
        // Blocking descendants keeps the picker's inner text field from taking focus, so the names
        // can only be scrolled, not typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Without wrapping, scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    /**
     * An empty list shows one empty entry.
     */
    private static void setValues(NumberPicker picker, List<String> values) {
        // An empty or null list becomes one empty name, so the maximum value is 0 and not -1.
        String[] names = values == null || values.isEmpty() ? new String[]{""} : values.toArray(new String[0]);
        // The old names are cleared first, so they are not checked against the new range, for
        // example when a picker showing 3 names is refilled with 10.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Every refill resets the selection to the first entry.
        picker.setValue(0);
    }

    private static String valueOf(NumberPicker picker) {
        String[] names = picker.getDisplayedValues();
        // Returns the name at the selected index, or "" if no names were ever set.
        return names == null ? "" : names[picker.getValue()];
    }

    private Map<String, Map<String, List<String>>> loadRegions() {
        // The asset is read as UTF-8 so the Chinese names decode correctly, and try-with-resources
        // closes it even when parsing fails.
        try (Reader reader = new InputStreamReader(activity.getAssets().open(ADDRESS_ASSET), "UTF-8")) {
            // LinkedHashMap in the type makes Gson keep the file's order for provinces and cities.
            return new Gson().fromJson(reader, new TypeToken<LinkedHashMap<String, LinkedHashMap<String, List<String>>>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad JSON, is logged and returns null. The
            // caller then shows the load-failure toast.
            common.log.util.LogUtils.d("loadRegions===" + e.toString());
            return null;
        }
    }
}
