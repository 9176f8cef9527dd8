/*
 * Drives the Mine tab's lectures entry under Robolectric. The first test logs in through MineSteps
 * and opens the entry, waits for the visible list, then taps a row and reads the intent that tap
 * started. The second test skips the main screen and launches the lecture activity directly, for a
 * stored login that the test expects to own no lecture.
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

import com.pelralia.educationproject.mvp.mine.activity.MyLectureActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job G4: my lectures. The Mine tab's "my lectures" lists the lectures the student bought (L201,
 * not L202) and opens the one tapped; a student with none sees the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG4MyLecturesTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void boughtLecturesListedAndOpen() {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_my_lectures);
        assertTrue(screen instanceof MyLectureActivity);
        // MineSteps.rows only waits for at least one row, so the exact count is asserted
        // separately; a second listed lecture would pass this call but fail the next line.
        RecyclerView list = MineSteps.rows(screen, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(findByText(screen, "名师讲座：一建经济高频考点"));
        MineSteps.tap(list, 0, 0);
        // getNextStartedActivity removes the intent from the application's queue, so the checks
        // below see only the launch this tap caused.
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(FirstProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("L201", detail.getStringExtra("ProductId"));
    }

    @Test
    public void noLectureShowsTheEmptyView() {
        storeLogin("13800000002", "study123");
        Activity screen = launch(MyLectureActivity.class);
        // No list rows are awaited here; the test only waits up to 8000 ms for the empty-view text
        // to appear.
        assertTrue(waitFor(() -> findByText(screen, "暂无讲座~") != null, 8000));
    }
}
