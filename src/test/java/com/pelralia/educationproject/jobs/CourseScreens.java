package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Backend;

/**
 * Shared steps of the D jobs: a product's catalog, a course row, the screen a click starts. Tests
 * close their screens after each test (AppTestSupport.closeAll): they subscribe to the app-wide
 * RxBus, so one left open would answer the next test's course events.
 */
final class CourseScreens {

    private CourseScreens() {
    }

    /** A fresh install with this user logged in (none when null). */
    static void loggedIn(String phone) {
        closeAll();
        freshInstall();
        if (phone != null) {
            storeLogin(phone, "study123");
        }
    }

    /** After a test: its screens closed. */
    static void closeScreens() {
        closeAll();
    }

    /** The product's detail screen (as FirstProductDetailActivity.come opens it) on its catalog tab. */
    static FirstProductDetailActivity openCatalog(String productId, String firstCourse) {
        Intent intent = new Intent(app(), FirstProductDetailActivity.class);
        intent.putExtra("ProductId", productId);
        intent.putExtra("title", productId);
        FirstProductDetailActivity detail = launch(intent);
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertTrue(waitFor(() -> tabs.getTabCount() > 1, 10000));
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertTrue("catalog shown", waitFor(() -> findByText(detail, firstCourse) != null, 10000));
        return detail;
    }

    /** The shown row text, scrolling the shown list to it when it lies below. */
    private static View rowText(Activity activity, String text) {
        View v = findByText(activity, text);
        RecyclerView list = (RecyclerView) findShownById(activity, R.id.recyclerView);
        for (int i = 0; v == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            v = findByText(activity, text);
        }
        return v;
    }

    /** The course row (its ll_third_content) showing this name, or null. */
    static View courseRow(Activity activity, String name) {
        View v = rowText(activity, name);
        while (v != null && v.getId() != R.id.ll_third_content) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Opens a collapsed chapter of a catalog (a tap on its row). */
    static void openChapter(Activity activity, String chapter) {
        View v = rowText(activity, chapter);
        assertNotNull(chapter, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static void clickCourse(Activity activity, String name) {
        View row = courseRow(activity, name);
        assertNotNull(name, row);
        row.performClick();
        idle();
    }

    /** The screen some click started, created and resumed; its controller drives pause/stop. */
    static <T extends Activity> ActivityController<T> startedScreen(Class<T> cls) {
        assertTrue("a screen is started", waitFor(() -> peekNext() != null, 6000));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ActivityController<T> c = (ActivityController<T>) controllerOf(launch(intent));
        return c;
    }

    /** Lets this much player time pass at once (main-looper clock), then the replies arrive. */
    static void watch(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        pass(800);
    }
}
