package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.xinminshi.education.R;

/** Ways through the Practice tab's screens, as a user takes them (shared by the F job tests). */
final class PracticeScreens {

    private PracticeScreens() {
    }

    /** The app from its start, on the Practice tab (MainActivity). */
    static Activity practiceTab() {
        launchApp();
        Activity main = next(5000);
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        idle();
        return main;
    }

    /** Taps the row (or the part of it with this id) that shows the text; scrolls lists to it. */
    static void tapRow(Activity activity, String text, int id) {
        View v = waitForText(activity, text);
        while (v.getId() != id) {
            ViewParent p = v.getParent();
            assertTrue("no " + id + " around " + text, p instanceof View);
            v = (View) p;
        }
        v.performClick();
        idle();
    }

    /** Taps the list item (the whole row of a recycler list) that shows the text. */
    static void tapItem(Activity activity, String text) {
        View v = waitForText(activity, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Waits until the text is on screen, scrolling recycler lists down to find it. */
    static View waitForText(Activity activity, String text) {
        waitFor(() -> findByText(activity, text) != null || scrollAll(activity.getWindow().getDecorView(), text), 5000);
        View v = findByText(activity, text);
        assertNotNull("not shown: " + text, v);
        return v;
    }

    private static boolean scrollAll(View v, String text) {
        if (v instanceof RecyclerView && v.isShown()) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                idle();
                if (findByText(rv, text) != null) {
                    return true;
                }
            }
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (scrollAll(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** From the Practice tab, a subject's chapter catalog (its notice dismissed). */
    static CatalogPaperActivity openSubject(Activity main, String title) {
        tapRow(main, title, R.id.ll_content);
        Activity cat = next(5000);
        assertTrue(cat instanceof CatalogPaperActivity);
        assertTrue(waitFor(() -> findByText(cat, "我知道了") != null, 5000));
        findByText(cat, "我知道了").performClick();
        // the header's buttons work once the catalog has come (its bare header has none)
        assertTrue(waitFor(() -> PracticeFlow.text(cat, R.id.tv_top_info).startsWith("已做"), 5000));
        settle(cat);
        return (CatalogPaperActivity) cat;
    }

    /** Expands the chapter and taps its section's button; the paper screen, guides passed. */
    static PaperDetailActivity openChapterPaper(Activity cat, String chapter, String section) {
        View button = sectionButton(cat, chapter, section);
        button.performClick();
        idle();
        Activity paper = next(5000);
        assertTrue(paper instanceof PaperDetailActivity);
        passGuides(paper);
        return (PaperDetailActivity) paper;
    }

    /**
     * The start/continue button of a section in the chapter catalog, its chapter expanded (again
     * when a reload of the catalog closed it).
     */
    static View sectionButton(Activity cat, String chapter, String section) {
        assertTrue("section " + section, waitFor(() -> {
            if (findByText(cat, section) != null || scrollAll(cat.getWindow().getDecorView(), section)) {
                return true;
            }
            if (findByText(cat, chapter) != null || scrollAll(cat.getWindow().getDecorView(), chapter)) {
                tapItem(cat, chapter);
            }
            return findByText(cat, section) != null;
        }, 8000));
        View row = findByText(cat, section);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.btn_paper_status);
    }

    /** Waits for the questions, then passes the first-use guide and the section guide. */
    static void passGuides(Activity paper) {
        assertTrue("questions shown", waitFor(() -> ((ViewPager) paper.findViewById(R.id.viewPager)).getAdapter() != null, 5000));
        View next = findShownById(paper, R.id.btn_next);
        if (next != null) {
            next.performClick();
            idle();
            findShownById(paper, R.id.btn_finish).performClick();
            idle();
        }
        startSection(paper);
    }

    /** Taps the section guide's start button when the page shows it. */
    static void startSection(Activity paper) {
        View start = findShownById(paper, R.id.btn_start);
        if (start != null) {
            start.performClick();
            idle();
        }
    }

    /** Goes to a page of the paper (its section guide passed). */
    static void page(Activity paper, int index) {
        ((ViewPager) paper.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        idle();
        startSection(paper);
    }

    /** Taps the option that shows this text on the page now shown. */
    static void choose(Activity paper, String option) {
        ViewPager pager = paper.findViewById(R.id.viewPager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        choose(page.getView(), option);
    }

    /** Taps the option that shows this text inside the view. */
    static void choose(View root, String option) {
        View v = findByText(root, option);
        assertNotNull("option " + option, v);
        while (v.getId() != R.id.ll_paper_item_content) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }
}
