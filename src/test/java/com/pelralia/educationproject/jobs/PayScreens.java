package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.xinminshi.education.R;
import com.xinminshi.education.wxapi.WXPayEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Steps of the purchase screens, as a user takes them (shared by the E job tests). */
final class PayScreens {

    static final String ALIPAY = "com.eg.android.AlipayGphone";
    static final String WECHAT = "com.tencent.mm";
    private PayScreens() {
    }

    /**
     * The phone has an app of this package (the pay screens only check that the package is there).
     * It is signed with its own key, not the pay app's: the WeChat SDK, which checks the signature,
     * finds no genuine WeChat.
     */
    static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature("0123456789abcdef")};
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** A product's detail screen (loaded), opened from the main screen as its lists open it. */
    static FirstProductDetailActivity detail(String productId, String name) {
        Activity main = launch(MainActivity.class);
        pass(300);
        while (next(10) != null) {
            // screens the main screen opened by itself
        }
        FirstProductDetailActivity.come(main, productId, "课程");
        Activity detail = next(3000);
        assertTrue(detail instanceof FirstProductDetailActivity);
        assertTrue(waitFor(() -> findByText(detail, name) != null, 8000));
        pass(300);
        return (FirstProductDetailActivity) detail;
    }

    /** The bottom sheet's "next" through campus, class and gift: the checkout screen. */
    static ProductBuyActivity checkout(Activity detail) {
        findShownById(detail, R.id.btn_buy).performClick();
        idle();
        for (String title : new String[]{"请选择校区", "请选择班级", "请选择赠品"}) {
            assertTrue(title, waitFor(() -> findByText(detail, title) != null, 5000));
            Dialog sheet = shownDialogs(detail).get(0);
            sheet.findViewById(R.id.btn_next).performClick();
            idle();
        }
        Activity buy = next(5000);
        assertTrue(buy instanceof ProductBuyActivity);
        waitForLoaded(buy);
        return (ProductBuyActivity) buy;
    }

    /** Waits until the screen's requests came back (its loading dialog is gone). */
    static void waitForLoaded(Activity activity) {
        pass(300);
        assertTrue(waitFor(() -> shownDialogs(activity).isEmpty(), 8000));
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row (the RecyclerView's child) a view sits in. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The RecyclerView with this id that lies on the screen (pagers keep other pages alive). */
    static RecyclerView onScreenList(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        for (View v : found) {
            if (v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                return (RecyclerView) v;
            }
        }
        return null;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Scrolls the list to the row showing this text; the row. */
    static View scrollToRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View v = findByText(list, text);
            if (v != null) {
                return v;
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /**
     * WeChat answers the payment: it opens the app's WXPayEntryActivity with its PayResp (a real
     * WeChat would hand it through the SDK's intent; here the response is given to the screen).
     */
    static void wechatAnswers(int errCode) {
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(app(), WXPayEntryActivity.class)).create();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        c.get().onResp(resp);
        idle();
    }

    // ---- the server's side ----

    static List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Backend.snapshot().getAsJsonArray(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The orders created during the test (data-file orders have codes from 2024). */
    static List<JsonObject> newOrders() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows("orders")) {
            if (!o.get("OrderCode").getAsString().startsWith("O2024")) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject order(String code) {
        for (JsonObject o : rows("orders")) {
            if (o.get("OrderCode").getAsString().equals(code)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject lastCharge() {
        List<JsonObject> charges = rows("charges");
        return charges.isEmpty() ? null : charges.get(charges.size() - 1);
    }

    static double wallet(String userId) {
        for (JsonObject u : rows("users")) {
            if (u.get("Id").getAsString().equals(userId)) {
                return u.get("Amount").getAsDouble();
            }
        }
        throw new AssertionError("no user " + userId);
    }
}
