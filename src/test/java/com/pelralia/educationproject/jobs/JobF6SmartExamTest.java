package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeFlow.openBoughtSubject;
import static com.pelralia.educationproject.jobs.PracticeFlow.text;
import static com.pelralia.educationproject.jobs.PracticeFlow.tapRow;
import static com.pelralia.educationproject.jobs.PracticeFlow.pager;
import static com.pelralia.educationproject.jobs.PracticeFlow.question;
import static com.pelralia.educationproject.jobs.PracticeFlow.answer;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperSummaryActivity;
import com.pelralia.educationproject.mvp.practice.activity.PracticeSmartExamActivity;
import com.pelralia.educationproject.mvp.practice.activity.PracticeSmartScoreActivity;
import com.pelralia.educationproject.widget.PracticeBuyDialog;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job F6: from the bought subject's catalog, the smart exam shows its question mix, draws a paper,
 * is answered and handed in (score on the summary), and the score history lists the attempt.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF6SmartExamTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @Test
    public void smartExamIsScoredAndListedInTheHistory() {
        CatalogPaperActivity catalog = openBoughtSubject();
        findShownById(catalog, R.id.ll_smart_exam).performClick();
        Activity smart = next(2000);
        assertTrue(smart instanceof PracticeSmartExamActivity);
        assertTrue(waitFor(() -> findByText(smart, "8.0分  / 30分钟") != null, 5000));
        assertNotNull(findByText(smart, "(3题 / 1.0分)"));

        smart.findViewById(R.id.btn_exam).performClick();
        Activity exam = next(2000);
        assertTrue(exam instanceof PaperDetailActivity);
        assertEquals(6, pager(exam).getAdapter().getCount());
        assertEquals("智能答题", text(exam, R.id.tv_title));
        // all right but the last question (a true/false worth 1)
        answer(exam, true, true, true, true, true, false);
        // answering the last page asks to hand in
        assertNotNull(findByText(exam, "亲,试题已经回答完毕,是否确定交卷?"));
        findByText(exam, "确定").performClick();
        Activity summary = next(8000);
        assertTrue(summary instanceof PaperSummaryActivity);
        assertTrue(waitFor(() -> "7.0".equals(text(summary, R.id.tv_score)), 5000));
        assertEquals("6", text(summary, R.id.tv_answer_num));

        smart.findViewById(R.id.btn_score).performClick();
        Activity scores = next(2000);
        assertTrue(scores instanceof PracticeSmartScoreActivity);
        assertTrue(waitFor(() -> "7.0".equals(text(scores, R.id.tv_score)), 5000));
        assertEquals("1", text(scores, R.id.tv_answer_num));
        assertEquals("83%", text(scores, R.id.tv_correct_rate));
    }

    /** The smart exam opens only for a bought bank: an unbought subject offers the purchase instead. */
    @Test
    public void smartExamNeedsTheBankBought() {
        CatalogPaperActivity catalog = openBoughtSubject();
        // switch to 《建设工程法规》 (Q302), which this user has not bought
        catalog.findViewById(R.id.iv_right).performClick();
        Activity change = next(2000);
        tapRow(change.findViewById(R.id.recyclerView), "一级一建《建设工程法规》题库", 0);
        CatalogPaperActivity other = (CatalogPaperActivity) next(2000);
        assertTrue(waitFor(() -> text(other, R.id.tv_top_info).startsWith("已做"), 5000));
        findShownById(other, R.id.ll_smart_exam).performClick();
        idle();
        assertNull(peekNext());
        boolean buyShown = false;
        for (Dialog d : shownDialogs(other)) {
            buyShown |= d instanceof PracticeBuyDialog;
        }
        assertTrue("purchase offered", buyShown);
    }
}
