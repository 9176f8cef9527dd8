/*
 * Walks the coupon screen's three pager pages with the tab helper and checks which rows show the
 * use button. The used and expired pages are read first, each with a hidden tv_use. Then the
 * unused page is read, where use is tapped on both coupons. The course coupon must start the
 * product detail for its course. The other coupon must finish the coupon screen and leave the main
 * pager on index 1.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.mvp.mine.activity.MyCouponListActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job G7: my coupons. Three tabs: unused (the course coupon and the question-bank coupon, each
 * with "use"), used and expired (stamped, no "use"). "Use" on a course coupon opens that course;
 * on a question-bank coupon it closes the list and shows the Practice tab.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG7MyCouponsTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Switches the pager without animation, runs idle, then returns the visible list once it holds
     * at least the given number of rows; the test reads index 0 as unused, 1 as used and 2 as
     * expired.
     */
    private static RecyclerView tab(Activity screen, int index, int rows) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        idle();
        return MineSteps.rows(screen, rows);
    }

    @Test
    public void threeTabsAndUse() {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_my_coupon);
        assertTrue(screen instanceof MyCouponListActivity);

        RecyclerView used = tab(screen, 1, 1);
        assertEquals(1, used.getAdapter().getItemCount());
        assertEquals(View.GONE, MineSteps.row(used, 0).findViewById(R.id.tv_use).getVisibility());
        RecyclerView expired = tab(screen, 2, 1);
        // This text check runs while the expired page is current; the same check on the unused
        // page must fail, which shows that expired coupons are not listed there.
        assertTrue(visibleTexts(screen).contains("二建新人券"));
        assertEquals(View.GONE, MineSteps.row(expired, 0).findViewById(R.id.tv_use).getVisibility());

        RecyclerView unused = tab(screen, 0, 2);
        assertEquals(2, unused.getAdapter().getItemCount());
        assertTrue(visibleTexts(screen).contains("项目管理立减券"));
        assertFalse("expired coupons are not offered", visibleTexts(screen).contains("二建新人券"));
        // The test does not rely on the order of the unused rows, so it finds the course coupon by
        // title first. course is 0 when row 0 holds it and 1 otherwise, and 1 - course then picks
        // the other coupon.
        int course = "项目管理立减券".equals(((android.widget.TextView) MineSteps.row(unused, 0).findViewById(R.id.tv_title)).getText().toString()) ? 0 : 1;
        MineSteps.tap(unused, course, R.id.tv_use);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(FirstProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C103", detail.getStringExtra("ProductId"));

        MineSteps.tap(unused, 1 - course, R.id.tv_use);
        // This tap must finish the coupon screen, with no started intent checked. The main pager's
        // index 1 is the page that the class comment calls Practice.
        assertTrue(screen.isFinishing());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
