/*
 * Clicks two lessons of course C102's catalog in a fixed order. The unscheduled lesson must only
 * toast and start no screen. The scheduled lesson must start the detail screen, which is checked
 * through its visible texts and through named TextViews. Both clicks go to the same catalog
 * screen, so they have to be spaced apart in time.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.CourseScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job D5: a face-to-face lesson with a plan opens its schedule (time, place, teacher, way of
 * teaching, teacher card); one not yet scheduled only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class JobD5FaceToFaceScheduleTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    /**
     * Reads a TextView by id. A view of another type makes the cast throw, and a missing id makes
     * getText throw a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduledLessonShowsItsPlanAndAnUnscheduledOneSaysSo() {
        loggedIn("13800000001");
        FirstProductDetailActivity detail = openCatalog("C102", "1.1 法律体系（面授）");
        clickCourse(detail, "1.2 法的效力（面授，待排课）");
        assertEquals("该章节尚未排课!", latestToast());
        assertNull(peekNext());

        pass(1100); // the catalog takes one click a second
        clickCourse(detail, "1.1 法律体系（面授）");
        SecondProductDetailActivity screen = startedScreen(SecondProductDetailActivity.class).get();
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("上课地点:上海市徐汇区漕溪北路88号 3楼"));
        assertTrue(texts.contains("授课方式:面授"));
        // Only the yyyy-MM-dd shape at the start of the time line is checked, so any date in the
        // schedule passes.
        assertTrue(texts.stream().anyMatch(t -> t.matches("开课时间:\\d{4}-\\d{2}-\\d{2}.*")));
        assertEquals("授课老师:周静", text(screen, R.id.tv_course_teacher));
        // tv_course_teacher is asserted at once, but the teacher card's name is polled for up to 5
        // s, because the card is filled in separately.
        assertTrue("the teacher card", waitFor(() -> "周静".equals(text(screen, R.id.tv_teacher_name)), 5000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_teacher_info).getVisibility());
    }
}
