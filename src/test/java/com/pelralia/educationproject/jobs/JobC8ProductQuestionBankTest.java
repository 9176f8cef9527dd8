package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.JobC1ProductDetailTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.MyPracticeListActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job C8: a course's question bank. The 练习 tab of C101 opens the practice list of that product,
 * which lists its bank (一建《建设工程经济》题库, bought, with its expiry) and leads into the bank's
 * chapters; a course whose bank isn't bought shows it as 未购买.
 */
@RunWith(RobolectricTestRunner.class)
public class JobC8ProductQuestionBankTest {

    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    private static Activity openBankList(String productId) {
        Activity detail = openDetail(productId);
        showTab(detail, 3);
        findByText(detail, "章节练习").performClick();
        idle();
        Activity list = next(2000);
        assertTrue(list instanceof MyPracticeListActivity);
        assertEquals(productId, list.getIntent().getStringExtra("productId"));
        assertTrue(waitFor(() -> findByText(list, "一级建造师") != null || findByText(list, "二级建造师") != null, 5000));
        return list;
    }

    @Test
    public void boughtBankLeadsToItsChapters() {
        Activity list = openBankList("C101");
        assertEquals("题库", ((android.widget.TextView) list.findViewById(R.id.tv_title)).getText().toString());
        View bank = findByText(list, "一级一建《建设工程经济》题库");
        assertNotNull(bank);
        assertNull("only this course's bank", findByText(list, "一级一建《建设工程法规》题库"));
        assertFalse(((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 0);
        assertFalse(visibleTexts(list).contains("未购买"));

        while (bank.getId() != R.id.ll_content) {
            bank = (View) bank.getParent();
        }
        bank.performClick();
        idle();
        Intent chapters = shadowOf(app()).getNextStartedActivity();
        assertEquals(CatalogPaperActivity.class.getName(), chapters.getComponent().getClassName());
    }

    @Test
    public void unboughtBankIsMarked() {
        Activity list = openBankList("C104");
        assertNotNull(findByText(list, "二级二建《建筑实务》题库"));
        assertTrue(visibleTexts(list).contains("未购买"));
    }
}
