/*
 * Drives the teacher detail screen under Robolectric from two entry points, the followed page of
 * the collection screen and a face-to-face lesson, and as a guest. The main test follows one
 * teacher through the card, the course and lecture lists and the follow button, checking each
 * follow change against the backend's records. It then destroys the screen and checks the
 * collection list it started from has shrunk. Each test starts from a fresh install, and tearDown
 * closes every screen so no RxBus subscriber outlives its test.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.JobC1ProductDetailTest.clickRow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCollectionActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/**
 * Job C7: a teacher's detail, opened from the followed teachers of 我的收藏 (or from the teacher card
 * of a face-to-face lesson): the teacher's card, the
 * two lists (courses, lectures) that open a product's detail, and the follow toggle, which the
 * stand-in keeps and which, on leaving, takes the teacher off the followed list.
 */
@RunWith(RobolectricTestRunner.class)
public class JobC7TeacherDetailTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    /**
     * Teacher follows are read as favourite records of kind 2, so this shares its lookup with the
     * product favourites job.
     */
    static boolean followsTeacher(String student, String techId) {
        return JobC2FavouriteProductTest.favourite(student, 2, techId);
    }

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void teacherFromTheFollowedList() {
        // The follow checks below read student 1001's records, the account this login belongs to.
        storeLogin("13800000001", "study123");
        MyCollectionActivity collections = launch(MyCollectionActivity.class);
        ((ViewPager) collections.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertTrue(waitFor(() -> findByText(collections, "周静") != null, 5000));
        View row = findByText(collections, "周静");
        // Walks up from the name's text view to the list that holds it, which is kept so its item
        // count can be compared after the teacher screen is gone.
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView followed = (RecyclerView) row;
        clickRow(findByText(collections, "周静"));
        // The click only records an intent; the teacher screen is built from that intent and taken
        // through create, start and resume by setup().
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TeacherDetailActivity> controller = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup();
        TeacherDetailActivity teacher = controller.get();

        // The card is filled asynchronously, so the name is polled rather than read at once.
        assertTrue(waitFor(() -> text(teacher, R.id.tv_teacher_name).equals("周静"), 5000));
        assertEquals("法规与项目管理主讲", text(teacher, R.id.tv_title2));
        View like = teacher.findViewById(R.id.btn_like);
        // The teacher was reached from the followed list, so the button must start in its
        // selected, followed state.
        assertTrue("followed", like.isSelected());

        // courses tab: the teacher's courses
        assertTrue(waitFor(() -> findByText(teacher, "一级建造师《项目管理》系统班") != null, 5000));
        assertNotNull(findByText(teacher, "一级建造师《建设工程法规》面授班"));
        clickRow(findByText(teacher, "一级建造师《项目管理》系统班"));
        Intent product = shadowOf(app()).getNextStartedActivity();
        assertEquals(FirstProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The course row opens the product detail with the product id as its extra.
        assertEquals("C103", product.getStringExtra("ProductId"));

        // lectures tab: the teacher's lectures
        ((ViewPager) teacher.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertTrue(waitFor(() -> findByText(teacher, "名师讲座：法规案例精讲") != null, 5000));
        clickRow(findByText(teacher, "名师讲座：法规案例精讲"));
        // Each getNextStartedActivity call takes the next recorded intent, here the one from the
        // lecture row.
        product = shadowOf(app()).getNextStartedActivity();
        assertEquals("L202", product.getStringExtra("ProductId"));

        // unfollow, then follow again, then unfollow and leave
        like.performClick();
        // Each click waits for the button state to flip before the backend is read, so the record
        // has been written by then.
        assertTrue(waitFor(() -> !like.isSelected(), 5000));
        assertFalse(followsTeacher("1001", "T02"));
        like.performClick();
        assertTrue(waitFor(() -> like.isSelected(), 5000));
        assertTrue(followsTeacher("1001", "T02"));
        like.performClick();
        // The third click leaves the teacher unfollowed; its effect on the collection list is only
        // checked after leaving.
        assertTrue(waitFor(() -> !like.isSelected(), 5000));

        // Taken while the teacher screen is still alive, when the list still holds the teacher.
        int before = followed.getAdapter().getItemCount();
        // Destroying the screen, then idling so posted work runs, is what drops the teacher from
        // the followed list.
        controller.pause().stop().destroy();
        idle();
        assertEquals("the teacher left the followed list", before - 1, followed.getAdapter().getItemCount());
    }

    @Test
    public void teacherOfAFaceToFaceLesson() {
        storeLogin("13800000001", "study123");
        android.app.Activity detail = JobC1ProductDetailTest.openDetail("C102");
        JobCProductRulesTest.tapLesson(detail, "1.1 法律体系（面授）");
        android.app.Activity lesson = next(3000);
        assertTrue(waitFor(() -> findByText(lesson, "周静") != null, 5000));
        assertNotNull(findByText(lesson, "授课老师:周静"));
        lesson.findViewById(R.id.btn_teacher_click).performClick();
        idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The lesson's teacher card points at T02, the same teacher as in the followed-list test.
        assertEquals("T02", intent.getStringExtra("TechId"));
    }

    @Test
    public void guestFollowGoesToLogin() {
        // No login in this test, so the screen is opened as a guest.
        TeacherDetailActivity teacher = launch(new Intent(app(), TeacherDetailActivity.class).putExtra("TechId", "T01"));
        assertTrue(waitFor(() -> text(teacher, R.id.tv_teacher_name).equals("陈立"), 5000));
        teacher.findViewById(R.id.btn_like).performClick();
        idle();
        assertEquals(com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity.class.getName(), peekNext());
        // An empty student id is the guest's, so following must leave no record for it.
        assertFalse(followsTeacher("", "T01"));
    }
}
