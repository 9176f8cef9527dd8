package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job F1: the Practice tab. A logged-in student sees the categories on the left and each
 * category's projects and subjects on the right (a bought subject with its expiry, the others
 * "未购买"); a subject opens its chapter catalog. A guest sees the login panel and no catalog;
 * the login-gated buttons open the login screen, and after logging in the catalog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF1PracticeCatalogTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        freshInstall();
    }

    @Test
    public void studentBrowsesTheCatalogAndOpensASubject() {
        storeLogin("13800000001", "study123");
        Activity main = practiceTab();
        assertEquals(View.GONE, main.findViewById(R.id.ll_login_content).getVisibility());

        // first category 建造师: its projects and subjects; Q301 bought, Q302 not
        assertEquals("未购买", tips(main, "一级一建《建设工程法规》题库"));
        String expiry = tips(main, "一级一建《建设工程经济》题库");
        assertTrue(expiry, expiry.matches("\\d{4}-\\d{2}-\\d{2}.*"));
        waitForText(main, "二级二建《建筑实务》题库");
        assertNull(findByText(main, "一级一造《计价》题库"));

        // the second category switches the right list
        tapItem(main, "造价师");
        assertTrue(waitFor(() -> findByText(main, "一级一造《计价》题库") != null, 2000));
        assertNull(findByText(main, "一级一建《建设工程经济》题库"));

        tapRow(main, "一级一造《计价》题库", R.id.ll_content);
        Activity catalog = next(5000);
        assertTrue(catalog instanceof CatalogPaperActivity);
        assertTrue(waitFor(() -> findByText(catalog, "一级一造《计价》题库") != null, 5000));
        waitForText(catalog, "第一章 计价方法");
    }

    @Test
    public void guestSeesTheLoginPanelUntilLoggedIn() {
        CacheManager.getInstance().put("key_first_use", false); // a guest past the guide
        Activity main = practiceTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login_content).getVisibility());
        pass(500);
        assertEquals("no catalog for a guest", 0, ((RecyclerView) main.findViewById(R.id.rv_left)).getAdapter().getItemCount());

        // the bought-banks button is login-gated
        main.findViewById(R.id.btn_practice).performClick();
        idle();
        assertEquals(PasswordLoginActivity.class.getName(), String.valueOf(peekNext()));
        next(0).finish();

        main.findViewById(R.id.btn_login).performClick();
        idle();
        Activity login = next(2000);
        assertTrue(login instanceof PasswordLoginActivity);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("study123");
        login.findViewById(R.id.btn_login).performClick();
        Activity main2 = next(8000);
        assertTrue(main2 instanceof MainActivity);
        ((androidx.viewpager.widget.ViewPager) main2.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idle();
        assertEquals(View.GONE, main2.findViewById(R.id.ll_login_content).getVisibility());
        waitForText(main2, "一级一建《建设工程经济》题库");
    }

    /** The tips text (expiry or "未购买") of a subject row on the right. */
    private static String tips(Activity main, String subject) {
        View row = waitForText(main, subject);
        while (row.getId() != R.id.ll_content) {
            row = (View) row.getParent();
        }
        TextView tips = row.findViewById(R.id.tv_tips);
        assertNotEquals(View.GONE, tips.getVisibility());
        return tips.getText().toString();
    }
}
