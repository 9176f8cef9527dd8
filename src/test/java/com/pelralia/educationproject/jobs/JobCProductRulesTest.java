/*
 * Checks the gates the product detail screens keep: a lesson of an unbought course shows a buy tip
 * instead of playing, guest actions lead to the login screen, and the Q&A can't be answered or
 * followed without purchase or login. tapLesson is shared with other job tests that need to open a
 * lesson from the catalog. Every test starts from a fresh install with no login, and each one logs
 * in only where it needs an account.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.JobC1ProductDetailTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.widget.PayBottomDialog;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the product jobs rest on: the purchase gate (IsBuy) on the catalog and the Q&A, and
 * login gating of the detail's actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class JobCProductRulesTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    /** Taps a lesson row of the catalog tab. */
    static void tapLesson(Activity detail, String name) {
        // Tab 1 is the catalog; the row text is polled because the catalog loads asynchronously.
        showTab(detail, 1);
        assertTrue(waitFor(() -> findByText(detail, name) != null, 5000));
        View v = findByText(detail, name);
        // The click goes to the first ancestor with the id ll_third_content, the row container,
        // not to the text view.
        while (v.getId() != R.id.ll_third_content) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling lets the navigation or dialog that the tap causes happen before callers check for
        // it.
        idle();
    }

    @Test
    public void purchaseGateOnTheCatalog() {
        storeLogin("13800000001", "study123");
        // This account hasn't bought C103, so its lessons are gated.
        FirstProductDetailActivity unbought = openDetail("C103");
        tapLesson(unbought, "1.1 项目组织（录播）");
        assertNull("nothing opens", peekNext());
        assertTrue(visibleTexts(unbought).contains("购买该课程后即可观看全部视频"));
        // the tip's button leads into the buy flow
        findByText(shownDialogs(unbought).get(0).getWindow().getDecorView(), "立即购买").performClick();
        idle();
        // The buy button replaces the tip: exactly one dialog remains, the payment sheet.
        assertEquals(1, shownDialogs(unbought).size());
        assertTrue(shownDialogs(unbought).get(0) instanceof PayBottomDialog);

        FirstProductDetailActivity bought = openDetail("C101");
        tapLesson(bought, "1.2 等值计算（录播）");
        // C101 is bought by the same account, so the same tap opens the study screen.
        assertEquals(SecondProductDetailActivity.class.getName(), peekNext());
    }

    @Test
    public void guestActionsGoToLogin() {
        FirstProductDetailActivity detail = openDetail("C103");
        for (int id : new int[]{R.id.btn_share, R.id.btn_coupon, R.id.btn_buy}) {
            detail.findViewById(id).performClick();
            idle();
            assertEquals(PasswordLoginActivity.class.getName(), peekNext());
            // Taking the login screen off here means the next button's check sees only what that
            // button started.
            next(0);
            assertTrue("nothing but the login screen", shownDialogs(detail).isEmpty());
        }
        tapLesson(detail, "1.1 项目组织（录播）");
        assertEquals(PasswordLoginActivity.class.getName(), peekNext());
        next(0);
        // a guest has bought nothing: no Q&A input
        showTab(detail, 2);
        // Tab 2 is the Q&A; with no purchase its input row stays hidden.
        assertFalse(shown(detail, R.id.ll_input_content));
        // the question bank entry is gated too
        showTab(detail, 3);
        findByText(detail, "章节练习").performClick();
        idle();
        assertEquals(PasswordLoginActivity.class.getName(), peekNext());
    }

    @Test
    public void qaReplyNeedsThePurchase() {
        // 1003 hasn't bought C101: the questions are listed but can't be answered
        storeLogin("13800000003", "study123");
        FirstProductDetailActivity detail = openDetail("C101");
        showTab(detail, 2);
        View tab = detail.getFragments().get(2).getView();
        assertTrue(waitFor(() -> findByText(tab, "速动比率要扣存货吗？") != null, 5000));
        assertFalse(shown(detail, R.id.ll_input_content));
        // Tapping a question would open a reply dialog only for a buyer.
        clickRow(findByText(tab, "速动比率要扣存货吗？"));
        assertTrue("no reply dialog", shownDialogs(detail).isEmpty());
    }

    @Test
    public void guestFollowInTheQaGoesToLogin() {
        FirstProductDetailActivity detail = openDetail("C101");
        showTab(detail, 2);
        assertTrue(waitFor(() -> findShownById(detail, R.id.btn_follow) != null, 5000));
        findShownById(detail, R.id.btn_follow).performClick();
        idle();
        assertEquals(PasswordLoginActivity.class.getName(), peekNext());
        // The follow button must not leave a follow record for the guest's empty id.
        assertFalse(JobC7TeacherDetailTest.followsTeacher("", "T01"));
    }
}
