package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.MyPracticeListActivity;
import com.xinminshi.education.R;

import java.util.Arrays;
import java.util.List;

/** Steps the practice job tests (F6-F11) share: open the bought subject, open a paper, answer, hand in. */
final class PracticeFlow {

    static final String Q301 = "一级一建《建设工程经济》题库";

    private PracticeFlow() {
    }

    /** 13800000001 opens the bought bank Q301 from the bought-banks list: its chapter catalog, loaded. */
    static CatalogPaperActivity openBoughtSubject() {
        storeLogin("13800000001", "study123");
        Activity list = launch(MyPracticeListActivity.class);
        assertTrue(waitFor(() -> findByText(list, Q301) != null, 5000));
        View row = findByText(list, Q301);
        while (row.getId() != R.id.ll_content) {
            row = (View) row.getParent();
        }
        row.performClick();
        CatalogPaperActivity catalog = (CatalogPaperActivity) next(2000);
        assertTrue(waitFor(() -> text(catalog, R.id.tv_top_info).startsWith("已做"), 5000));
        settle(catalog);
        return catalog;
    }

    static String text(Activity a, int id) {
        View v = findShownById(a, id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** Lays the whole list out (as if scrolled through) and taps the child {@code id} (0 = the row) of the row showing {@code text}. */
    static void tapRow(RecyclerView list, String text, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View v = findByText(list, text);
        assertNotNull("row " + text, v);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        (id == 0 ? v : v.findViewById(id)).performClick();
        idle();
    }

    /** Rows of a list now showing, by their texts. */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Opens a chapter paper of the catalog: expands its chapter, taps the section's status button. */
    static Activity openChapterPaper(CatalogPaperActivity catalog, String chapter, String section) {
        RecyclerView list = catalog.findViewById(R.id.recyclerView);
        settle(catalog); // a reload after the tap would fold the chapter again
        tapRow(list, chapter, 0);
        tapRow(list, section, R.id.btn_paper_status);
        return next(2000);
    }

    static ViewPager pager(Activity detail) {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        assertTrue("questions loaded", waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, 8000));
        return pager;
    }

    static Fragment page(Activity detail, int page) {
        ViewPager pager = pager(detail);
        pager.setCurrentItem(page, false);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /** The question of a page (a choice page). */
    static PaperItemBean.QLListBean question(Activity detail, int page) {
        return (PaperItemBean.QLListBean) page(detail, page).getArguments().getSerializable("data");
    }

    /**
     * Answers the choice pages through their option rows: page i right (its Keywords) when
     * right[i] (the last value goes for the pages after), else wrong (the first option not right).
     */
    static void answer(Activity detail, boolean... right) {
        int count = pager(detail).getAdapter().getCount();
        for (int page = 0; page < count; page++) {
            boolean ok = right[Math.min(page, right.length - 1)];
            Fragment f = page(detail, page);
            PaperItemBean.QLListBean q = (PaperItemBean.QLListBean) f.getArguments().getSerializable("data");
            if (q == null || q.getQuestionType() != 1 && q.getQuestionType() != 2 && q.getQuestionType() != 6) {
                continue;
            }
            View start = f.getView().findViewById(R.id.btn_start);
            if (start.isShown()) {
                start.performClick();
                idle();
            }
            RecyclerView options = f.getView().findViewById(R.id.recyclerView);
            List<String> keys = Arrays.asList(q.getKeywords().split(","));
            for (PaperItemBean.QLListBean.QOptionListsBean o : q.getQOptionLists()) {
                if (keys.contains(o.getValue()) == ok) {
                    tapRow(options, o.getText(), R.id.ll_paper_item_content);
                    if (!ok) {
                        break;
                    }
                }
            }
        }
    }

    /** Back, then the exit dialog's 交卷: once the paper screen closes, the result screen it opened (null when none). */
    static Activity handIn(Activity detail) {
        detail.findViewById(R.id.btn_back).performClick();
        idle();
        View button = findByText(detail, "交卷");
        assertNotNull("交卷 offered", button);
        button.performClick();
        assertTrue("handed in", waitFor(detail::isFinishing, 8000));
        return next(0);
    }
}
