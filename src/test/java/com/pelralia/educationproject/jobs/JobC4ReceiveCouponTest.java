package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.widget.CouponListDialog;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Job C4: receive a product coupon. The coupon row of an unbought course opens CouponListDialog;
 * 领取 on a coupon the student doesn't hold gets it from the stand-in and the row turns to 去使用.
 * An expired coupon (student 1003) is refused with the server's message and stays 领取.
 */
@RunWith(RobolectricTestRunner.class)
public class JobC4ReceiveCouponTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    static List<String> heldCoupons(String student) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Backend.snapshot().getAsJsonArray("userCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("XueYuanId").getAsString().equals(student)) {
                out.add(c.get("CouponId").getAsString());
            }
        }
        return out;
    }

    static CouponListDialog openCoupons(FirstProductDetailActivity detail) {
        detail.findViewById(R.id.btn_coupon).performClick();
        idle();
        for (Dialog d : shownDialogs(detail)) {
            if (d instanceof CouponListDialog) {
                return (CouponListDialog) d;
            }
        }
        throw new AssertionError("no coupon dialog");
    }

    /** The 领取/去使用 button of the coupon row showing this name. */
    static TextView useButton(CouponListDialog dialog, String couponName) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_title);
            if (title != null && couponName.equals(title.getText().toString())) {
                return row.findViewById(R.id.tv_use);
            }
        }
        throw new AssertionError("no coupon " + couponName);
    }

    @Test
    public void receiveACoupon() {
        storeLogin("13800000001", "study123");
        FirstProductDetailActivity detail = JobC1ProductDetailTest.openDetail("C103");
        CouponListDialog dialog = openCoupons(detail);
        assertNotNull(findByText(dialog.getWindow().getDecorView(), "可领取的优惠券"));
        // CP01 is already held by 1001, CP02 not
        assertEquals("去使用", useButton(dialog, "项目管理立减券").getText().toString());
        assertEquals("领取", useButton(dialog, "项目管理大额券").getText().toString());
        assertFalse(heldCoupons("1001").contains("CP02"));

        useButton(dialog, "项目管理大额券").performClick();
        assertTrue(waitFor(() -> "领取成功".equals(latestToast()), 5000));
        pass(200);
        assertTrue(heldCoupons("1001").contains("CP02"));
        assertEquals("去使用", useButton(dialog, "项目管理大额券").getText().toString());
    }

    @Test
    public void expiredCouponIsRefused() {
        storeLogin("13800000003", "study123");
        FirstProductDetailActivity detail = JobC1ProductDetailTest.openDetail("C104");
        CouponListDialog dialog = openCoupons(detail);
        useButton(dialog, "二建新人券").performClick();
        assertTrue(waitFor(() -> "优惠券已过期".equals(latestToast()), 5000));
        assertEquals("领取", useButton(dialog, "二建新人券").getText().toString());
        assertFalse(heldCoupons("1003").contains("CP03"));
    }
}
