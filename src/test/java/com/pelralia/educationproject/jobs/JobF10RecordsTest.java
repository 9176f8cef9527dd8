/*
 * Builds two submission records through the practice screens, one handed in and one saved
 * unfinished. It then checks how PaperRecordListActivity filters them and that the unfinished one
 * reopens where it stopped. filter opens a tab of the filter bar and taps a choice in the popup it
 * shows. shows polls the list's text until the wanted rows are present and the unwanted ones are
 * absent.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeFlow.openBoughtSubject;
import static com.pelralia.educationproject.jobs.PracticeFlow.text;
import static com.pelralia.educationproject.jobs.PracticeFlow.tapRow;
import static com.pelralia.educationproject.jobs.PracticeFlow.rows;
import static com.pelralia.educationproject.jobs.PracticeFlow.openChapterPaper;
import static com.pelralia.educationproject.jobs.PracticeFlow.pager;
import static com.pelralia.educationproject.jobs.PracticeFlow.page;
import static com.pelralia.educationproject.jobs.PracticeFlow.answer;
import static com.pelralia.educationproject.jobs.PracticeFlow.handIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperRecordListActivity;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job F10: the submission records of the subject, filtered by paper type and status (all /
 * handed in / not finished); a record not finished opens to go on where it was left.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF10RecordsTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    /** Picks a choice of the filter bar's tab (0 paper type, 1 status). */
    private static void filter(Activity records, int tab, String choice) {
        ((ViewGroup) records.findViewById(R.id.myIndicatorView)).getChildAt(tab).performClick();
        // The popup exists only after the tab's click is processed, so idle runs before
        // getLatestPopupWindow.
        idle();
        tapRow(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView), choice, 0);
    }

    /** Waits until the list shows the rows wanted (each text given) and none of the unwanted ("-" + text). */
    private static boolean shows(Activity records, String... texts) {
        return waitFor(() -> {
            String rows = rows(records.findViewById(R.id.recyclerView));
            for (String t : texts) {
                // A text with a leading '-' fails while it is found, and a plain text fails while
                // it is missing; with both 1.1 and 1.2 listed, shows(records, "1.1 利息计算", "-1.2
                // 等值计算") keeps waiting until 1.2 drops out.
                if (t.startsWith("-") == rows.contains(t.replaceFirst("^-", ""))) {
                    return false;
                }
            }
            // With no texts given, it waits for an empty list, as for the exam filter.
            return texts.length > 0 || rows.isEmpty();
        }, 5000);
    }

    @Test
    public void recordsAreFilteredAndAnUnfinishedOneContinues() {
        CatalogPaperActivity catalog = openBoughtSubject();
        Activity done = openChapterPaper(catalog, "第一章 资金时间价值", "1.1 利息计算");
        // 1.1 is answered and handed in, after which the catalog's count starts with 已做3题.
        answer(done, true);
        handIn(done);
        assertTrue(waitFor(() -> text(catalog, R.id.tv_top_info).startsWith("已做3题"), 5000));
        // 1.2: the first question answered, then "下次继续" saves the record
        Activity saved = openChapterPaper(catalog, "第一章 资金时间价值", "1.2 等值计算");
        page(saved, 0).getView().findViewById(R.id.btn_start).performClick();
        // Taps the option with that text in the first question only, leaving the rest of 1.2
        // unanswered.
        tapRow(page(saved, 0).getView().findViewById(R.id.recyclerView), "资金的使用时间", R.id.ll_paper_item_content);
        saved.findViewById(R.id.btn_back).performClick();
        idle();
        findByText(saved, "下次继续").performClick();
        assertTrue(waitFor(saved::isFinishing, 5000));

        findShownById(catalog, R.id.btn_record).performClick();
        Activity records = next(2000);
        assertTrue(records instanceof PaperRecordListActivity);
        // The handed-in record shows 3 of 3 questions with a score of 3.0, and the saved one shows
        // 1 of 4.
        assertTrue(shows(records, "1.1 利息计算 3题/3题 总分:3.0", "1.2 等值计算 1题/4题"));
        filter(records, 1, "已完成");
        assertTrue(shows(records, "1.1 利息计算", "-1.2 等值计算"));
        filter(records, 1, "未完成");
        assertTrue(shows(records, "1.2 等值计算", "-1.1 利息计算"));
        filter(records, 0, "模拟考试");
        assertTrue(shows(records));
        filter(records, 0, "章节练习");
        // Back on the chapter-practice type, 1.2 is listed again.
        assertTrue(shows(records, "1.2 等值计算"));

        // the unfinished record goes on at its first unanswered question, the answer kept
        tapRow(records.findViewById(R.id.recyclerView), "1.2 等值计算", 0);
        Activity again = next(2000);
        assertTrue(again instanceof PaperDetailActivity);
        // Page 1 is the second question, the first one left unanswered.
        assertTrue(waitFor(() -> pager(again).getCurrentItem() == 1, 5000));
        assertEquals("2", text(again, R.id.tv_finish_count));
        // The saved answer is still in the local store for this paper, with option id 1.
        assertEquals("1", PaperDbManager.PaperDbDao.queryAnsweredList("P30112").get(0).getOptionId());
    }
}
