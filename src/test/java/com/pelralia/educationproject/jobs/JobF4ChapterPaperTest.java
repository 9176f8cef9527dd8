/*
 * Works through chapter practice papers of the 建设工程经济 bank as a buyer, driving the question pager,
 * its answer fragments and their dialogs much as a student would. Each test starts from a fresh
 * install with the catalog open. Answers are checked in two stores: the local paper database
 * through PaperDbManager, and the backend's records and favourites through Backend.snapshot. The
 * catalog's 已做 line is checked again once a paper is handed in or left. Helpers reach a page's
 * fragment through the pager adapter, pick a score in the score dialog and hand a paper in from
 * the answer card.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperExercisesStatisticsActivity;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeFourFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeOneFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeThreeFragment;
import com.pelralia.educationproject.mvp.practice.fragment.AnswerTypeTwoFragment;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.pelralia.educationproject.widget.PaperAnswerListDialog;
import com.pelralia.educationproject.widget.ScoreDialog;
import com.pelralia.educationproject.widget.WheelView;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job F4: a chapter practice paper. Each question kind has its page (choices, a short answer
 * scored by the student, a material question with its sub-questions); answers go to the local
 * store; the analysis shows right/wrong; a question can be kept as a favourite; the answer card
 * hands the paper in, which the server scores and the statistics screen follows. Leaving with
 * "下次继续" saves the answers on the server, and reopening the section continues at the first
 * unanswered question with the answers restored.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF4ChapterPaperTest {

    /**
     * The catalog opened in setUp. Tests read it again after a paper closes, because its progress
     * line must follow the paper.
     */
    private CatalogPaperActivity catalog;

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
        catalog = openSubject(practiceTab(), "一级一建《建设工程经济》题库");
    }

    /** The fragment of a page of the paper. */
    private static Fragment fragment(Activity paper, int page) {
        ViewPager pager = paper.findViewById(R.id.viewPager);
        // For a page the pager has already built, instantiateItem returns that existing fragment,
        // so its view is the one on screen.
        return (Fragment) pager.getAdapter().instantiateItem(pager, page);
    }

    private static View pageView(Activity paper, int page) {
        return fragment(paper, page).getView();
    }

    /**
     * Returns the locally stored answer to one question, or null when none is stored. A choice is
     * stored as its option id, such as 1, or as ids joined by commas, such as 1,2,3,4; a written
     * answer is stored as its text.
     */
    private static String answer(String paperId, String qid) {
        PaperDbBean bean = PaperDbManager.PaperDbDao.queryAnswer(paperId, qid);
        return bean == null ? null : bean.getOptionId();
    }

    /**
     * The newest submission is the last element of the backend's records array; an empty array
     * fails here.
     */
    private static JsonObject lastRecord() {
        JsonArray records = Backend.snapshot().getAsJsonArray("records");
        return records.get(records.size() - 1).getAsJsonObject();
    }

    /** Picks a score in the open score dialog. */
    private static void score(Activity paper, int points) {
        // The newest dialog must be the score dialog. After a pick of 3, the score button reads
        // 3分, so wheel positions map one to one onto points; iv_circle confirms the pick.
        Dialog d = shownDialogs(paper).get(shownDialogs(paper).size() - 1);
        assertTrue(d instanceof ScoreDialog);
        ((WheelView) d.findViewById(R.id.wheelView)).setSelectedItemPosition(points);
        d.findViewById(R.id.iv_circle).performClick();
        idle();
    }

    /** The answer card's 交卷, then the confirmation: the screen that follows. */
    private static Activity handInFromCard(Activity paper, String confirmation) {
        // The answer card is expected to be the only dialog, hence index 0. The confirmation text
        // depends on whether all questions are answered, and next waits up to 8000 ms for the
        // screen that opens after the server scores the paper.
        paper.findViewById(R.id.btn_show_answer_list).performClick();
        idle();
        Dialog card = shownDialogs(paper).get(0);
        assertTrue(card instanceof PaperAnswerListDialog);
        card.findViewById(R.id.btn_paper_commit).performClick();
        idle();
        assertNotNull(findByText(paper, confirmation));
        findByText(paper, "确定").performClick();
        return next(8000);
    }

    @Test
    public void choicesAnalysisFavouriteAndHandIn() {
        Activity paper = openChapterPaper(catalog, "第一章 资金时间价值", "1.1 利息计算");
        // tv_finish_count holds the current question's number, not an answered count: it reads 2
        // once the pager reaches the second page.
        assertEquals("1", ((TextView) paper.findViewById(R.id.tv_finish_count)).getText().toString());
        assertEquals("3", ((TextView) paper.findViewById(R.id.tv_all_count)).getText().toString());
        assertTrue(fragment(paper, 0) instanceof AnswerTypeOneFragment);

        // Choosing 11500 stores option id 1 for q1. The analysis then reports a right answer with
        // A as the right option.
        choose(paper, "11500");
        assertEquals("1", answer("P30111", "q1"));
        View first = pageView(paper, 0);
        first.findViewById(R.id.btn_analysis).performClick();
        idle();
        assertEquals("回答正确", ((TextView) first.findViewById(R.id.tv_answer)).getText().toString());
        assertEquals("A", ((TextView) first.findViewById(R.id.tv_right_answer)).getText().toString());

        // keep q1 as a favourite
        paper.findViewById(R.id.btn_collection).performClick();
        // The favourite is saved on the server, so the button's selected state is polled, and the
        // backend's first favourite must be q1.
        assertTrue(waitFor(() -> paper.findViewById(R.id.btn_collection).isSelected(), 5000));
        assertEquals("q1", Backend.snapshot().getAsJsonArray("questionFavorites").get(0).getAsJsonObject().get("Qid").getAsString());

        page(paper, 1);
        assertEquals("2", ((TextView) paper.findViewById(R.id.tv_finish_count)).getText().toString());
        // q2 is not a favourite, so the mark must clear when the page changes.
        assertTrue("favourite mark follows the page", !paper.findViewById(R.id.btn_collection).isSelected());
        choose(paper, "通货膨胀");
        pageView(paper, 1).findViewById(R.id.btn_analysis).performClick();
        idle();
        assertEquals("回答错误", ((TextView) pageView(paper, 1).findViewById(R.id.tv_answer)).getText().toString());

        page(paper, 2);
        // 背题模式 shows the right answer at once
        ((com.google.android.material.tabs.TabLayout) paper.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        assertEquals(View.VISIBLE, pageView(paper, 2).findViewById(R.id.ll_analysis_content).getVisibility());
        assertEquals("A", ((TextView) pageView(paper, 2).findViewById(R.id.tv_right_answer)).getText().toString());
        ((com.google.android.material.tabs.TabLayout) paper.findViewById(R.id.tabLayout)).getTabAt(0).select();
        idle();
        choose(paper, "正确");
        assertEquals("1", answer("P30111", "q4"));

        // the answer card jumps to a question
        paper.findViewById(R.id.btn_show_answer_list).performClick();
        idle();
        // The cell labelled 2 is found by its text and climbed up to its row in the card's
        // RecyclerView, which is the view that gets clicked. The click moves the pager to index 1.
        View cell = findByText(shownDialogs(paper).get(0).getWindow().getDecorView(), "2");
        while (!(cell.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        idle();
        assertEquals(1, ((ViewPager) paper.findViewById(R.id.viewPager)).getCurrentItem());
        // Every open dialog is closed so handInFromCard finds the card at index 0.
        for (Dialog d : shownDialogs(paper)) {
            d.dismiss();
        }

        Activity result = handInFromCard(paper, "亲,试题已经回答完毕,是否确定交卷?");
        assertTrue(result instanceof PaperExercisesStatisticsActivity);
        assertTrue(paper.isFinishing());
        JsonObject record = lastRecord();
        // q1 and q4 are right and q2 is wrong, giving a score of 2.0 over 3 answers. In the
        // catalog that makes 3 of 10 done (30%), and 1.1 shows 重新做题.
        assertEquals(2, record.get("StatusId").getAsInt());
        assertEquals(2.0, record.get("Score").getAsDouble(), 0);
        assertEquals(3, record.get("AnswerNum").getAsInt());
        // the catalog follows: the section is done
        assertTrue(waitFor(() -> "已做3题/共10题 (30%)".equals(((TextView) findShownById(catalog, R.id.tv_top_info)).getText().toString()), 5000));
        assertEquals("重新做题", ((TextView) sectionButton(catalog, "第一章 资金时间价值", "1.1 利息计算")).getText().toString());
    }

    @Test
    public void everyAnswerKind() {
        Activity paper = openChapterPaper(catalog, "第一章 资金时间价值", "1.2 等值计算");
        assertEquals("4", ((TextView) paper.findViewById(R.id.tv_all_count)).getText().toString());

        // multiple choice: every option picked joins its value
        for (String option : new String[]{"资金周转的速度", "资金的使用时间", "资金投入和回收的特点", "资金数量的多少"}) {
            choose(paper, option);
        }
        assertEquals("1,2,3,4", answer("P30112", "q3"));

        // short answer: written, analysis shown, scored by the student
        page(paper, 1);
        assertTrue(fragment(paper, 1) instanceof AnswerTypeTwoFragment);
        View shortAnswer = pageView(paper, 1);
        ((EditText) findEdit(shortAnswer)).setText("计息周期短于一年时有效利率大于名义利率");
        assertEquals("计息周期短于一年时有效利率大于名义利率", answer("P30112", "q5"));
        shortAnswer.findViewById(R.id.btn_analysis).performClick();
        idle();
        assertEquals(View.VISIBLE, shortAnswer.findViewById(R.id.ll_analysis_content).getVisibility());
        shortAnswer.findViewById(R.id.btn_score).performClick();
        idle();
        // The student scores the answer once the analysis is open. The 3 points show on the button
        // and count in the hand-in score.
        score(paper, 3);
        assertEquals("3分", ((TextView) shortAnswer.findViewById(R.id.btn_score)).getText().toString());

        // material question: a choice and a written sub-question on one page
        page(paper, 2);
        AnswerTypeThreeFragment material = (AnswerTypeThreeFragment) fragment(paper, 2);
        // The material page counts as question 3. Its choice sub-question stores option id 2 for
        // the option labelled 4, and turning the inner pager to the second sub-question raises the
        // counter to 4, so each sub-question counts as a question.
        assertEquals("3", ((TextView) paper.findViewById(R.id.tv_finish_count)).getText().toString());
        choose(material.getView(), "4");
        assertEquals("2", answer("P30112", "q6a"));
        ViewPager inner = material.getView().findViewById(R.id.viewPager);
        inner.setCurrentItem(1, false);
        idle();
        assertEquals("4", ((TextView) paper.findViewById(R.id.tv_finish_count)).getText().toString());
        // The sub-question fragment is reached through the inner pager's adapter, in the same way
        // as the outer pages.
        Fragment sub = (Fragment) inner.getAdapter().instantiateItem(inner, 1);
        assertTrue(sub instanceof AnswerTypeFourFragment);
        ((EditText) findEdit(sub.getView())).setText("动态回收期考虑资金时间价值");
        sub.getView().findViewById(R.id.btn_analysis).performClick();
        idle();
        sub.getView().findViewById(R.id.btn_score).performClick();
        idle();
        score(paper, 4);

        Activity result = handInFromCard(paper, "亲,试题已经回答完毕,是否确定交卷?");
        assertTrue(result instanceof PaperExercisesStatisticsActivity);
        JsonObject record = lastRecord();
        // q3 2 + q5 3 (own score) + q6a 2 + q6b 4 (own score)
        assertEquals(11.0, record.get("Score").getAsDouble(), 0);
        // The multiple-choice answer is sent in checkPaperList and the written one in
        // answerPaperList.
        assertEquals("1,2,3,4", record.getAsJsonArray("checkPaperList").get(0).getAsJsonObject().get("optionId").getAsString());
        assertTrue(record.getAsJsonArray("answerPaperList").toString().contains("计息周期短于一年时有效利率大于名义利率"));
    }

    @Test
    public void continueLaterRestoresTheAnswers() {
        Activity paper = openChapterPaper(catalog, "第一章 资金时间价值", "1.1 利息计算");
        controllerOf(catalog).pause().stop(); // the paper covers the catalog
        // leaving before answering anything: nothing to keep
        paper.findViewById(R.id.btn_back).performClick();
        idle();
        assertNotNull(findByText(paper, "退出"));
        assertNotNull(findByText(paper, "继续答题"));
        findByText(paper, "继续答题").performClick();
        idle();

        choose(paper, "11500");
        page(paper, 1);
        choose(paper, "通货膨胀");
        paper.findViewById(R.id.btn_back).performClick();
        idle();
        // With answers given, leaving asks 是否交卷. 下次继续 sends a record with StatusId 1, the paper
        // finishes, and the paper's local answers are then gone.
        assertNotNull(findByText(paper, "是否交卷"));
        findByText(paper, "下次继续").performClick();
        assertTrue(waitFor(paper::isFinishing, 5000));
        assertEquals(1, lastRecord().get("StatusId").getAsInt());
        assertNull("local answers cleared once saved", answer("P30111", "q1"));
        // While the catalog is stopped its line stays at 0%. It reloads only after start and
        // resume, and then shows 2 of 10 (20%), 继续做题 and 2题/3题.
        pass(500);
        assertEquals("the catalog waits for its return", "已做0题/共10题 (0%)", ((TextView) findShownById(catalog, R.id.tv_top_info)).getText().toString());
        controllerOf(catalog).start().resume();

        assertTrue("the catalog follows", waitFor(() -> "已做2题/共10题 (20%)".equals(((TextView) findShownById(catalog, R.id.tv_top_info)).getText().toString()), 5000));
        View button = sectionButton(catalog, "第一章 资金时间价值", "1.1 利息计算");
        assertEquals("继续做题", ((TextView) button).getText().toString());
        assertNotNull(findByText(catalog, "2题/3题"));
        button.performClick();
        idle();
        Activity again = next(5000);
        assertTrue(again instanceof PaperDetailActivity);
        passGuides(again);
        ViewPager pager = again.findViewById(R.id.viewPager);
        // q1 and q2 are answered, so the pager lands on index 2, the first unanswered question,
        // and both answers are back in the local store.
        assertTrue("continues at the first unanswered question", waitFor(() -> pager.getCurrentItem() == 2, 3000));
        assertEquals("1", answer("P30111", "q1"));
        assertEquals("2", answer("P30111", "q2"));

        startSection(again);
        // q4 is answered 错误, and 交卷 in the back dialog hands the paper in.
        choose(again, "错误");
        again.findViewById(R.id.btn_back).performClick();
        idle();
        findByText(again, "交卷").performClick();
        assertTrue(next(8000) instanceof PaperExercisesStatisticsActivity);
        JsonObject record = lastRecord();
        assertEquals(2, record.get("StatusId").getAsInt());
        // Only q1 is right, so the score is 1.0. The server still holds a single record, now with
        // StatusId 2.
        assertEquals(1.0, record.get("Score").getAsDouble(), 0);
        assertEquals(1, Backend.snapshot().getAsJsonArray("records").size());
    }

    /**
     * Searches the view tree depth-first and returns the first EditText, or null when there is
     * none.
     */
    private static View findEdit(View v) {
        if (v instanceof EditText) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
