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

import com.pelralia.educationproject.mvp.mine.activity.MyStudyActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job G3: my courses. The Mine tab's "my courses" lists the course products the student bought
 * (C101, C102; not the lecture or the unbought ones); a card opens the product detail; a student
 * with no course gets "add course", which switches the main screen to the Practice tab.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG3MyCoursesTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void boughtCoursesListedAndOpen() {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_my_practices);
        assertTrue(screen instanceof MyStudyActivity);
        RecyclerView list = MineSteps.rows(screen, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findByText(screen, "一级建造师《建设工程经济》精讲班"));
        assertNotNull(findByText(screen, "一级建造师《建设工程法规》面授班"));
        MineSteps.tap(list, 0, 0);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(FirstProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C101", detail.getStringExtra("ProductId"));
    }

    @Test
    public void noCourseOffersAddCourseToThePracticeTab() {
        storeLogin("13800000002", "study123");
        launchApp();
        Activity main = next(5000);
        Activity screen = launch(MyStudyActivity.class);
        assertTrue(waitFor(() -> findByText(screen, "去选课") != null, 8000));
        findByText(screen, "去选课").performClick();
        idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
