/*
 * Reaches the answer reviews by answering section 1.1 of chapter one with a chosen pattern,
 * handing it in, and pressing the review buttons on the statistics screen. results() returns that
 * statistics screen only after its rate has loaded, and the screen stays open under each review so
 * both buttons can be used in turn. mark() reads the right/wrong label off a review page. The
 * favourite taken during the review is checked in the backend snapshot.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeFlow.openBoughtSubject;
import static com.pelralia.educationproject.jobs.PracticeFlow.text;
import static com.pelralia.educationproject.jobs.PracticeFlow.openChapterPaper;
import static com.pelralia.educationproject.jobs.PracticeFlow.pager;
import static com.pelralia.educationproject.jobs.PracticeFlow.page;
import static com.pelralia.educationproject.jobs.PracticeFlow.question;
import static com.pelralia.educationproject.jobs.PracticeFlow.answer;
import static com.pelralia.educationproject.jobs.PracticeFlow.handIn;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperAnswerActivity;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job F8: from the results, "全部解析" reviews every question marked right or wrong with the right
 * answer, "错题解析" only the wrongly answered ones; a question can be favourited there.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF8AnswerAnalysisTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    /**
     * Each flag in right answers one question in order; a single flag answers all of them the same
     * way, as wrongOnlyWithNoWrongAnswer uses.
     */
    private static Activity results(boolean... right) {
        CatalogPaperActivity catalog = openBoughtSubject();
        Activity paper = openChapterPaper(catalog, "第一章 资金时间价值", "1.1 利息计算");
        answer(paper, right);
        Activity stats = handIn(paper);
        // The rate text gains its trailing percent sign only once the results have loaded, so the
        // review buttons are not pressed before that.
        assertTrue(waitFor(() -> text(stats, R.id.tv_score).endsWith("%"), 5000));
        return stats;
    }

    private static String mark(Activity review, int page) {
        // Reads the label from the view of the page fragment at that index, so that page must
        // already have its view.
        return ((TextView) page(review, page).getView().findViewById(R.id.tv_answer)).getText().toString();
    }

    @Test
    public void allOrOnlyTheWrongAnswersAreReviewed() {
        // the second question (资金时间价值的实质, right answer A) answered wrong
        Activity stats = results(true, false, true);
        stats.findViewById(R.id.btn_all_analysis).performClick();
        Activity all = next(2000);
        assertTrue(all instanceof PaperAnswerActivity);
        assertEquals("全部解析", text(all, R.id.tv_title));
        // The full review keeps all three questions, in paper order.
        assertEquals(3, pager(all).getAdapter().getCount());
        assertEquals("回答正确", mark(all, 0));
        assertEquals("回答错误", mark(all, 1));
        // Page 1 is the wrongly answered second question, and it shows A as the right answer.
        assertEquals("A", ((TextView) page(all, 1).getView().findViewById(R.id.tv_right_answer)).getText().toString());

        // favourite the wrong one from the review
        all.findViewById(R.id.btn_collection).performClick();
        // The button only turns selected after the backend answers, so poll; exactly one favourite
        // is then stored.
        assertTrue(waitFor(() -> all.findViewById(R.id.btn_collection).isSelected(), 5000));
        assertEquals(1, Backend.snapshot().getAsJsonArray("questionFavorites").size());

        // Back on the statistics screen, which stayed open under the full review.
        stats.findViewById(R.id.btn_error_question).performClick();
        Activity wrong = next(2000);
        assertEquals("错题解析", text(wrong, R.id.tv_title));
        // Only the one wrong question is left, now at page 0.
        assertEquals(1, pager(wrong).getAdapter().getCount());
        assertEquals("资金时间价值的实质是（ ）。", question(wrong, 0).getQuestionTitle());
        assertEquals("回答错误", mark(wrong, 0));
    }

    /** With nothing answered wrong, the wrong-only review says so and closes. */
    @Test
    public void wrongOnlyWithNoWrongAnswer() {
        // One flag, so all three are right and nothing is wrong.
        Activity stats = results(true);
        stats.findViewById(R.id.btn_error_question).performClick();
        Activity wrong = next(2000);
        // Instead of pages, the wrong-only screen shows this dialog once it finds no wrong answer;
        // polled because it appears after loading.
        assertTrue(waitFor(() -> findByText(wrong, "恭喜,你做的题目中,没有产生错题!") != null, 5000));
        findByText(wrong, "退出").performClick();
        assertTrue(wrong.isFinishing());
    }
}
