/*
 * Tests the two paper lists a subject's catalog opens, for mock exams and past papers, and the
 * exam flow that follows. mockExams and paperList handle login and navigation, paperRow finds a
 * paper's row, clock reads the exam timer as seconds, and lastRecord takes the backend's newest
 * submission. The tests cover the running clock, saving and continuing an exam, handing in a past
 * paper, the buy dialog for a non-buyer, and a closed chapter paper that must not react to a later
 * exam.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperListActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperSummaryActivity;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.pelralia.educationproject.widget.PracticeBuyDialog;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job F5: the past papers (历年真题) and mock exams of a subject, each button its own list. The list shows each paper's progress, score and length; a
 * paper opens as an exam with its running clock (用时); a single choice moves on by itself;
 * "下次继续" keeps the answers and the time on the server, and continuing resumes both; the
 * answer card hands it in and the summary follows. Unbought, only the first paper of either list
 * opens, any other opens the buy dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF5MockExamTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        freshInstall();
    }

    private static Activity mockExams(String phone, String subject) {
        storeLogin(phone, "study123");
        return paperList(openSubject(practiceTab(), subject), subject, R.id.btn_mock_examination);
    }

    /** The list that the catalog's 历年真题 or 模拟考试 button opens. */
    private static Activity paperList(CatalogPaperActivity catalog, String subject, int button) {
        // The catalog's 模拟考试 text must appear before either list button is tapped; the same wait
        // serves both lists.
        waitForText(catalog, "模拟考试");
        findShownById(catalog, button).performClick();
        idle();
        Activity list = next(2000);
        assertTrue(list instanceof PaperListActivity);
        assertTrue(findByText(list, subject) != null);
        return list;
    }

    private static View paperRow(Activity list, String name) {
        // Climbs from the name's text view to the direct child of the RecyclerView, so that
        // tv_tips and btn_paper_status are looked up within that one row.
        View row = waitForText(list, name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Adds the three fields as seconds; for instance 0:01:05 gives 0*3600 + 1*60 + 5 = 65.
     */
    private static int clock(Activity paper) {
        return Integer.parseInt(text(paper.getWindow().getDecorView(), R.id.tv_hour)) * 3600
                + Integer.parseInt(text(paper.getWindow().getDecorView(), R.id.tv_minute)) * 60
                + Integer.parseInt(text(paper.getWindow().getDecorView(), R.id.tv_second));
    }

    private static JsonObject lastRecord() {
        JsonArray records = Backend.snapshot().getAsJsonArray("records");
        return records.get(records.size() - 1).getAsJsonObject();
    }

    @Test
    public void mockExamWithItsClockContinuedAndHandedIn() {
        Activity list = mockExams("13800000001", "一级一建《建设工程经济》题库");
        View row = paperRow(list, "《建设工程经济》模拟考试（一）");
        // tv_tips reads answered/total, total score and length. A fresh paper shows 0 of 10, 0.0
        // and 60 minutes.
        assertEquals("0题/10题 总分:0.0 时长:60分钟", text(row, R.id.tv_tips));
        row.findViewById(R.id.btn_paper_status).performClick();
        idle();
        controllerOf(list).pause().stop(); // the exam covers the list
        Activity paper = next(2000);
        assertTrue(paper instanceof PaperDetailActivity);
        passGuides(paper);
        assertNotNull(findByText(paper, "模拟考试"));
        assertEquals(View.VISIBLE, paper.findViewById(R.id.ll_time_content).getVisibility());
        pass(2500);
        // After 2.5 seconds the clock must show at least 2 seconds.
        assertTrue("the clock runs", clock(paper) >= 2);

        ViewPager pager = paper.findViewById(R.id.viewPager);
        choose(paper, "11500");
        // A single choice moves the pager to the next page without a tap, and the counter follows
        // with 2.
        assertEquals("a single choice moves on", 1, pager.getCurrentItem());
        assertEquals("2", ((TextView) paper.findViewById(R.id.tv_finish_count)).getText().toString());
        pass(1000);
        // spent is the clock reading one second later. The saved Duration must be at least this
        // much, which shows the time reached the server.
        int spent = clock(paper);

        // Here the back dialog offers 下次继续, but 继续答题 is chosen so that the answer card's 下次再做 does
        // the saving instead.
        paper.findViewById(R.id.btn_back).performClick();
        idle();
        assertNotNull(findByText(paper, "下次继续"));
        findByText(paper, "继续答题").performClick();
        idle();
        // the answer card's 下次再做 keeps the record after a confirmation
        paper.findViewById(R.id.btn_show_answer_list).performClick();
        idle();
        shownDialogs(paper).get(0).findViewById(R.id.btn_next_time).performClick();
        idle();
        assertNotNull(findByText(paper, "亲,是否提交当前答题记录,下次再继续答题?"));
        findByText(paper, "确定").performClick();
        assertTrue(waitFor(paper::isFinishing, 5000));
        JsonObject saved = lastRecord();
        assertEquals(1, saved.get("StatusId").getAsInt());
        assertTrue(saved.get("Duration").getAsInt() >= spent);

        // back on the list, which reloads: continue
        controllerOf(list).start().resume();
        assertTrue(waitFor(() -> findByText(list, "继续做题") != null, 5000));
        row = paperRow(list, "《建设工程经济》模拟考试（一）");
        assertEquals("1题/10题", text(row, R.id.tv_tips).substring(0, 6));
        row.findViewById(R.id.btn_paper_status).performClick();
        idle();
        Activity again = next(2000);
        passGuides(again);
        // Paper P3018's q1 answer is restored locally as option 1, and the clock resumes at or
        // above the saved Duration.
        PaperDbBean q1 = PaperDbManager.PaperDbDao.queryAnswer("P3018", "q1");
        assertEquals("answer restored", "1", q1.getOptionId());
        assertTrue("the clock goes on from the saved time", waitFor(() -> clock(again) >= saved.get("Duration").getAsInt(), 3000));

        again.findViewById(R.id.btn_show_answer_list).performClick();
        idle();
        shownDialogs(again).get(0).findViewById(R.id.btn_paper_commit).performClick();
        idle();
        // With 9 of 10 questions unanswered, the card asks the unanswered-questions confirmation.
        // The hand-in updates the one existing record to StatusId 2 with a score of 1.0.
        assertNotNull(findByText(again, "亲,您有试题尚未作答,是否确定交卷?"));
        findByText(again, "确定").performClick();
        assertTrue(next(8000) instanceof PaperSummaryActivity);
        JsonObject handedIn = lastRecord();
        assertEquals(2, handedIn.get("StatusId").getAsInt());
        assertEquals(1.0, handedIn.get("Score").getAsDouble(), 0);
        assertEquals(1, Backend.snapshot().getAsJsonArray("records").size());
    }

    @Test
    public void pastPapersListTheirOwnAndHandIn() {
        storeLogin("13800000001", "study123");
        Activity list = paperList(openSubject(practiceTab(), "一级一建《建设工程经济》题库"), "一级一建《建设工程经济》题库", R.id.btn_history_practice);
        View row = paperRow(list, "《建设工程经济》历年真题（一）");
        // The past-paper list holds only its own kind, so the mock exam's name is absent. Its
        // paper has 4 questions and lasts 30 minutes.
        assertFalse(visibleTexts(list).contains("《建设工程经济》模拟考试（一）"));
        assertEquals("0题/4题 总分:0.0 时长:30分钟", text(row, R.id.tv_tips));
        row.findViewById(R.id.btn_paper_status).performClick();
        idle();
        Activity paper = next(2000);
        assertTrue(paper instanceof PaperDetailActivity);
        passGuides(paper);
        assertNotNull(findByText(paper, "历年真题"));
        choose(paper, "11500");
        paper.findViewById(R.id.btn_show_answer_list).performClick();
        idle();
        shownDialogs(paper).get(0).findViewById(R.id.btn_paper_commit).performClick();
        idle();
        findByText(paper, "确定").performClick();
        Activity summary = next(8000);
        assertTrue(summary instanceof PaperSummaryActivity);
        // The summary shows a score of 1.0 once it has loaded, matching the record for paper
        // P3019.
        assertTrue(waitFor(() -> "1.0".equals(text(summary.getWindow().getDecorView(), R.id.tv_score)), 5000));
        assertEquals("P3019", lastRecord().get("PaperId").getAsString());
        assertEquals(1.0, lastRecord().get("Score").getAsDouble(), 0);
    }

    @Test
    public void unboughtOnlyTheFirstPaperOfEitherListOpens() {
        storeLogin("13800000002", "study123");
        String subject = "一级一建《建设工程法规》题库";
        CatalogPaperActivity catalog = openSubject(practiceTab(), subject);
        // The same checks run for both lists, with the button chosen by kind.
        for (String kind : new String[]{"模拟考试", "历年真题"}) {
            Activity list = paperList(catalog, subject, kind.equals("模拟考试") ? R.id.btn_mock_examination : R.id.btn_history_practice);
            // The second paper of each list is locked: no screen starts, and the buy dialog shows
            // over the list.
            paperRow(list, "《建设工程法规》" + kind + "（二）").findViewById(R.id.btn_paper_status).performClick();
            idle();
            assertNull(peekNext());
            assertTrue(shownDialogs(list).get(0) instanceof PracticeBuyDialog);
            shownDialogs(list).get(0).dismiss();

            // The first paper opens and shows its first question.
            paperRow(list, "《建设工程法规》" + kind + "（一）").findViewById(R.id.btn_paper_status).performClick();
            idle();
            Activity paper = next(2000);
            assertTrue(paper instanceof PaperDetailActivity);
            passGuides(paper);
            assertNotNull(findByText(paper, "单选我国法律体系中，效力最高的是（ ）。"));
            // Both screens are destroyed before the next pass, so only the new list and its paper
            // are live.
            controllerOf(paper).pause().stop().destroy();
            controllerOf(list).pause().stop().destroy(); // its app-wide subscriptions go with it
        }
    }

    @Test
    public void aClosedPaperIgnoresTheNextExam() {
        storeLogin("13800000001", "study123");
        CatalogPaperActivity catalog = openSubject(practiceTab(), "一级一建《建设工程经济》题库");
        // a chapter paper handed in from its last page
        Activity chapter = openChapterPaper(catalog, "第一章 资金时间价值", "1.1 利息计算");
        // The chapter paper's third question is answered, then the paper is left with 下次继续 and
        // destroyed before the exam starts.
        page(chapter, 2);
        choose(chapter, "正确");
        chapter.findViewById(R.id.btn_back).performClick();
        idle();
        findByText(chapter, "下次继续").performClick();
        assertTrue(waitFor(chapter::isFinishing, 5000));
        controllerOf(chapter).pause().stop().destroy();

        waitForText(catalog, "模拟考试");
        findShownById(catalog, R.id.btn_mock_examination).performClick();
        idle();
        Activity list = next(2000);
        paperRow(list, "《建设工程经济》模拟考试（一）").findViewById(R.id.btn_paper_status).performClick();
        idle();
        Activity exam = next(2000);
        passGuides(exam);
        // Answering the exam's first question moves it to page 1. No dialog may appear over the
        // exam or over the closed chapter paper, which must not react to the exam's answers.
        choose(exam, "11500");
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue("no hand-in dialog over the closed paper", shownDialogs(chapter).isEmpty());
        assertTrue(shownDialogs(exam).isEmpty());
    }
}
