/*
 * Drives the two result screens that follow handing in a paper, each test starting from a fresh
 * install and the bought subject's catalog. A chapter paper handed in lands on the statistics
 * screen, and an exam paper lands on the summary screen. Each test answers with a right/wrong
 * pattern through PracticeFlow and waits for the score, which loads after the screen opens, before
 * checking the rest. The exam test then redoes the paper from its summary, so the second summary
 * holds two attempts that it averages and charts.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeFlow.openBoughtSubject;
import static com.pelralia.educationproject.jobs.PracticeFlow.text;
import static com.pelralia.educationproject.jobs.PracticeFlow.tapRow;
import static com.pelralia.educationproject.jobs.PracticeFlow.rows;
import static com.pelralia.educationproject.jobs.PracticeFlow.openChapterPaper;
import static com.pelralia.educationproject.jobs.PracticeFlow.pager;
import static com.pelralia.educationproject.jobs.PracticeFlow.answer;
import static com.pelralia.educationproject.jobs.PracticeFlow.handIn;
import static org.junit.Assert.*;

import android.app.Activity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperExercisesStatisticsActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperSummaryActivity;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job F7: after handing in, a chapter paper shows its statistics (rate, level, per type) and an
 * exam paper its summary (score, count, average) with the chart of the student's scores; "redo"
 * opens the paper again.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF7ResultsTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @Test
    public void chapterPaperShowsItsStatistics() {
        CatalogPaperActivity catalog = openBoughtSubject();
        // Section 1.1 of chapter one; the checks below rely on it holding three questions: two
        // single choices, then one true/false.
        Activity paper = openChapterPaper(catalog, "第一章 资金时间价值", "1.1 利息计算");
        // two single choices right, the true/false wrong
        answer(paper, true, true, false);
        // handIn returns the screen that opens next; for a chapter paper that is the statistics
        // screen, not the summary.
        Activity stats = handIn(paper);
        assertTrue(stats instanceof PaperExercisesStatisticsActivity);
        // Two right out of three is 66.67%, and the screen shows 66%, so the rate is cut off
        // rather than rounded up; waitFor polls because the rate arrives late.
        assertTrue(waitFor(() -> "66%".equals(text(stats, R.id.tv_score)), 5000));
        assertEquals("综合评估：良好", text(stats, R.id.tv_level));
        String rows = rows(stats.findViewById(R.id.recyclerView));
        // Each row reads type, right count, wrong count, answered/total and rate: the two single
        // choices give 2, 0, 2/2 and 100%, and the true/false gives 0, 1, 1/1 and 0%.
        assertTrue(rows, rows.contains("单项选择题 2 0 2/2 100%"));
        assertTrue(rows, rows.contains("判断题 0 1 1/1 0%"));

        stats.findViewById(R.id.btn_redo).performClick();
        // Redo finishes the statistics screen itself before the paper opens again.
        assertTrue(stats.isFinishing());
        Activity again = next(2000);
        assertTrue(again instanceof PaperDetailActivity);
        // The reopened paper has the same three pages as the first attempt.
        assertEquals(3, pager(again).getAdapter().getCount());
    }

    @Test
    public void examPaperShowsItsSummaryAndScoreChart() {
        CatalogPaperActivity catalog = openBoughtSubject();
        findShownById(catalog, R.id.btn_mock_examination).performClick();
        Activity list = next(2000);
        // The exam list loads its rows late; tapping only works once a row's status button is
        // shown.
        assertTrue(waitFor(() -> findShownById(list, R.id.btn_paper_status) != null, 5000));
        // Taps that paper's status button inside the row, not the row itself, to start the exam.
        tapRow((androidx.recyclerview.widget.RecyclerView) findShownById(list, R.id.recyclerView), "《建设工程经济》模拟考试（一）", R.id.btn_paper_status);
        Activity exam = next(2000);
        // A single flag answers every question the same way, here all right.
        answer(exam, true);
        Activity summary = handIn(exam);
        assertTrue(summary instanceof PaperSummaryActivity);
        // the seven choice questions: 3 x 1 + 2 x 2 + 2 x 1
        assertTrue(waitFor(() -> "9.0".equals(text(summary, R.id.tv_score)), 5000));
        // With one attempt the average equals the score, shown with two decimals.
        assertEquals("9.00", text(summary, R.id.tv_average_score));

        summary.findViewById(R.id.btn_redo).performClick();
        Activity redo = next(2000);
        assertTrue(redo instanceof PaperDetailActivity);
        // All wrong this time, so the second attempt scores 0.
        answer(redo, false);
        Activity second = handIn(redo);
        assertTrue(waitFor(() -> "0.0".equals(text(second, R.id.tv_score)), 5000));
        // The average over both attempts is (9 + 0) / 2 = 4.50.
        assertEquals("4.50", text(second, R.id.tv_average_score));
        // The chart's first data set holds one point per attempt, in the order taken.
        LineDataSet points = (LineDataSet) ((LineChart) second.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0);
        assertEquals(2, points.getEntryCount());
        assertEquals(9f, points.getEntryForIndex(0).getY(), 0.001);
        assertEquals(0f, points.getEntryForIndex(1).getY(), 0.001);
    }
}
