/*
 * Checks the collections screen's two pager pages against the fake backend's favorites array. Each
 * test reads one page's visible list and taps a row to check the started detail intent. It then
 * removes favourites through the screen and counts what is left on the server by FavoriteType.
 * Each test also asserts that the other type's count did not change, so a removal that wipes both
 * kinds fails. The favourites helper takes a new snapshot on every call, so it is only read after
 * waitFor has seen the list change.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCollectionActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job G6: my collections. The course tab lists the favourite courses (C103) and the teacher tab the
 * favourite teachers (T02); a row opens the product or the teacher; "remove" drops one favourite
 * on the server and from the list; the title's "clear" asks, then empties the current tab's kind.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG6MyCollectionsTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Counts the snapshot's favourites whose FavoriteType equals type, or 0 when none match. For
     * example, after the course removal below, favourites(1) is 0 while favourites(2) stays 1.
     */
    private static int favourites(int type) {
        int n = 0;
        for (JsonElement f : Backend.snapshot().getAsJsonArray("favorites")) {
            n += f.getAsJsonObject().get("FavoriteType").getAsInt() == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void courseTabOpensAndRemoves() {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_my_collections);
        assertTrue(screen instanceof MyCollectionActivity);
        RecyclerView list = MineSteps.rows(screen, 1);
        assertNotNull(findByText(screen, "一级建造师《项目管理》系统班"));
        // The row's ll_content child is tapped, not the row itself, because that child view is the
        // one that opens the product.
        MineSteps.tap(list, 0, R.id.ll_content);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(FirstProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C103", detail.getStringExtra("ProductId"));

        MineSteps.tap(list, 0, R.id.btn_remove);
        // The server counts are read only after the adapter has reached zero rows, since waitFor
        // allows up to 8000 ms for the removal to show.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertEquals(0, favourites(1));
        assertEquals(1, favourites(2));
    }

    @Test
    public void teacherTabOpensAndClearsAll() {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_my_collections);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // setCurrentItem with smooth scrolling off switches to the teacher page at once; idle then
        // runs before the test waits for the teacher's name to show.
        idle();
        assertTrue(waitFor(() -> findByText(screen, "周静") != null, 8000));
        // rows returns the RecyclerView that is actually visible, so after the page switch it
        // finds the teacher list rather than the course list the pager keeps laid out beside it.
        RecyclerView list = MineSteps.rows(screen, 1);
        MineSteps.tap(list, 0, R.id.ll_teacher_content);
        Intent teacher = shadowOf(app()).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals("T02", teacher.getStringExtra("TechId"));

        // The title's right-hand text opens a confirm dialog whose wording names teachers, the
        // kind on the current page; the course favourite must survive the clear.
        screen.findViewById(R.id.tv_right).performClick();
        idle();
        assertNotNull(findByText(screen, "确定清空全部收藏的讲师吗？"));
        MineSteps.dialogButton(screen, "确定");
        assertTrue(waitFor(() -> findByText(screen, "周静") == null, 8000));
        assertEquals(0, favourites(2));
        assertEquals("the course favourite stays", 1, favourites(1));
    }
}
