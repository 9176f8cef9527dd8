/*
 * Checks the wrong-question book and the favourites book, both reached from the catalog and
 * showing one screen type with a chapter list. Each test fills a book from section 1.1 of chapter
 * one, opens it, expands chapter one, opens the section's questions, and finally empties the book
 * with the title-bar clear button. chapterTab waits until the shown list has rows, and clear
 * confirms the clear dialog after checking its question. The backend snapshot confirms what the
 * errors and favourites hold after each step.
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
import static com.pelralia.educationproject.jobs.PracticeFlow.question;
import static com.pelralia.educationproject.jobs.PracticeFlow.answer;
import static com.pelralia.educationproject.jobs.PracticeFlow.handIn;
import static org.junit.Assert.*;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.mvp.practice.activity.QuestionsListActivity;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job F9: the wrong-question book lists the wrongly answered questions by chapter; redoing them
 * right takes them out; "清除" empties the book (or the favourites) after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF9WrongBookTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    /**
     * The list loads after the screen opens, so wait for a shown RecyclerView with at least one
     * item. The same instance is returned so later checks can poll its adapter.
     */
    private static RecyclerView chapterTab(Activity book) {
        assertTrue(waitFor(() -> findShownById(book, R.id.recyclerView) != null
                && ((RecyclerView) findShownById(book, R.id.recyclerView)).getAdapter().getItemCount() > 0, 5000));
        return (RecyclerView) findShownById(book, R.id.recyclerView);
    }

    /**
     * The question is the confirm dialog's text, which says which book is being cleared; the test
     * fails here if no such dialog appeared.
     */
    private static void clear(Activity book, String question) {
        findShownById(book, R.id.tv_right).performClick();
        idle();
        assertNotNull(findByText(book, question));
        findByText(book, "确定").performClick();
    }

    @Test
    public void wrongQuestionsAreRedoneAndCleared() {
        CatalogPaperActivity catalog = openBoughtSubject();
        Activity paper = openChapterPaper(catalog, "第一章 资金时间价值", "1.1 利息计算");
        // One flag, so all three questions of 1.1 are wrong, giving the catalog's wrong count of
        // 3.
        answer(paper, false);
        handIn(paper);
        // The catalog stays open under the paper, and its wrong count refreshes after the hand-in.
        assertTrue(waitFor(() -> "3".equals(text(catalog, R.id.tv_wrong_questions)), 5000));

        findShownById(catalog, R.id.btn_error).performClick();
        Activity book = next(2000);
        assertTrue(book instanceof QuestionsListActivity);
        assertEquals("错题本", text(book, R.id.tv_title));
        RecyclerView list = chapterTab(book);
        // Tapping the chapter row expands it, so its section rows appear in the same list.
        tapRow(list, "第一章 资金时间价值", 0);
        assertTrue(rows(list), rows(list).contains("1.1 利息计算 共3道错题"));

        // redo the book's questions of 1.1: two right, one wrong again
        tapRow(list, "1.1 利息计算", R.id.ll_second_content);
        // The book's redo opens as an ordinary paper holding the section's three wrong questions.
        Activity redo = next(2000);
        assertTrue(redo instanceof PaperDetailActivity);
        assertEquals(3, pager(redo).getAdapter().getCount());
        answer(redo, true, true, false);
        // Handing in a book redo opens no results screen; handIn gives null and the paper
        // finishes.
        assertNull(handIn(redo));
        assertTrue(redo.isFinishing());
        // The two answered right leave the book, and the one answered wrong again stays.
        assertEquals(1, Backend.snapshot().getAsJsonArray("errors").size());

        clear(book, "是否删除错题本的章节练习");
        // After the confirm, the list reloads empty and the backend holds no errors.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0, 5000));
        assertEquals(0, Backend.snapshot().getAsJsonArray("errors").size());
        // nothing left: no dialog, a hint
        findShownById(book, R.id.tv_right).performClick();
        idle();
        // With an empty book the clear button shows this toast and opens no dialog.
        assertEquals("亲,还没有可以清除的!", latestToast());
    }

    @Test
    public void favouriteQuestionsAreListedAndCleared() {
        CatalogPaperActivity catalog = openBoughtSubject();
        Activity paper = openChapterPaper(catalog, "第一章 资金时间价值", "1.1 利息计算");
        // Moves to the second question, the one later expected in the favourites.
        page(paper, 1);
        paper.findViewById(R.id.btn_collection).performClick();
        assertTrue(waitFor(() -> paper.findViewById(R.id.btn_collection).isSelected(), 5000));
        // Leaving an unfinished paper asks first; the exit button in that dialog confirms it.
        paper.findViewById(R.id.btn_back).performClick();
        idle();
        findByText(paper, "退出").performClick();
        assertTrue(paper.isFinishing());

        findShownById(catalog, R.id.btn_collection).performClick();
        Activity book = next(2000);
        assertEquals("收藏本", text(book, R.id.tv_title));
        RecyclerView list = chapterTab(book);
        tapRow(list, "第一章 资金时间价值", 0);
        tapRow(list, "1.1 利息计算", R.id.ll_second_content);
        Activity favourites = next(2000);
        // Only the one favourited question is listed.
        assertEquals(1, pager(favourites).getAdapter().getCount());
        assertEquals("资金时间价值的实质是（ ）。", question(favourites, 0).getQuestionTitle());

        clear(book, "是否删除收藏本的章节练习");
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0, 5000));
        // Clearing the favourites book removes the stored favourites too.
        assertEquals(0, Backend.snapshot().getAsJsonArray("questionFavorites").size());
    }
}
