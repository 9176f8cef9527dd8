/*
 * Walks the search path. The home search button opens SearchActivity with hot keywords and history
 * tags. A search opens SearchContentActivity with product and teacher tabs, and a teacher can be
 * favourited from there. Words are typed into et_search and sent with the IME search action.
 * History is read through UserUtils and compared with the tags shown in history_content.
 * Favourites are checked in the backend snapshot's favorites array and against the adapter's
 * favorite flag. The guest test shows the like button leads to password login and stores nothing.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.adapter.TeacherListAdapter;
import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.others.activity.SearchActivity;
import com.pelralia.educationproject.mvp.others.activity.SearchContentActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Job B3: search. Home's search box opens the search screen with the server's hot keywords;
 * a keyword is kept in the history (at most 9, newest first) and opens the results: products
 * (opening the product) and teachers; a teacher is favourited on the server, for a logged-in
 * student only.
 */
@RunWith(RobolectricTestRunner.class)
public class JobB3SearchTest {

    @Before
    public void setUp() {
        freshInstall();
        CacheManager.getInstance().put("key_first_use", false);
    }

    /**
     * Reads each child of the tag container as a TextView in display order; a child that is not a
     * TextView fails the cast.
     */
    private static List<String> tags(Activity activity, int id) {
        ViewGroup box = activity.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) {
            out.add(((TextView) box.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** The search box takes the bar's room beside 取消 and shows its hint, so a word can be typed. */
    private static void assertBoxShows(Activity activity) {
        EditText edit = activity.findViewById(R.id.et_search);
        // A width larger than the cancel button's shows the box has room to type in rather than
        // being squeezed beside it.
        assertTrue(edit.isShown() && edit.getWidth() > activity.findViewById(R.id.btn_cancel).getWidth());
        assertEquals("搜索课程、讲师", edit.getHint().toString());
    }

    private static void search(Activity activity, String word) {
        EditText edit = activity.findViewById(R.id.et_search);
        edit.setText(word);
        // IME_ACTION_SEARCH reaches the same editor listener as the keyboard's search key. Idling
        // lets the resulting screen start or list reload run.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The list row holding this view. */
    private static View rowOf(View v) {
        // Climbs parents until the next parent is the RecyclerView itself, so the returned view is
        // the row's item view. A view outside any RecyclerView fails once it reaches the root.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static boolean favourite(String student, String teacher) {
        for (JsonElement e : Backend.snapshot().getAsJsonArray("favorites")) {
            JsonObject f = e.getAsJsonObject();
            // A match needs the student id, FavoriteType 2 and the teacher id together. 2 is the
            // type the teacher favourite in these tests is stored under.
            if (f.get("StudentId").getAsString().equals(student) && f.get("FavoriteType").getAsInt() == 2
                    && f.get("FavoriteObjId").getAsString().equals(teacher)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void searchFromHomeFindsProductsAndFavouritesATeacher() {
        storeLogin("13800000001", "study123");
        TabHomeFragment home = JobB1HomeFeedTest.openHome();
        home.getActivity().findViewById(R.id.btn_search).performClick();
        Activity search = next(5000);
        assertTrue(search instanceof SearchActivity);
        assertBoxShows(search);
        // Hot keywords arrive from the server, so the count of five is awaited before their order
        // is compared.
        assertTrue(waitFor(() -> tags(search, R.id.hot_content).size() == 5, 5000));
        assertEquals(List.of("建设工程经济", "法规", "项目管理", "二建", "陈立"), tags(search, R.id.hot_content));
        assertTrue(tags(search, R.id.history_content).isEmpty());

        // a hot keyword: kept in the history, results open
        findByText(search, "法规").performClick();
        idle();
        // Tapping a hot tag stores it in the history before the results screen is read.
        assertEquals(List.of("法规"), UserUtils.getSearchHistory());
        Activity results = next(5000);
        assertTrue(results instanceof SearchContentActivity);
        assertEquals("法规", results.getIntent().getStringExtra("search_content"));
        assertBoxShows(results);
        assertEquals("法规", ((EditText) results.findViewById(R.id.et_search)).getText().toString());
        assertTrue(waitFor(() -> findByText(results, "一级建造师《建设工程法规》面授班") != null, 5000));
        assertNotNull(findByText(results, "名师讲座：法规案例精讲"));
        // The list holding the lecture row has 2 results for this word.
        assertEquals(2, ((RecyclerView) rowOf(findByText(results, "名师讲座：法规案例精讲")).getParent()).getAdapter().getItemCount());
        rowOf(findByText(results, "一级建造师《建设工程法规》面授班")).performClick();
        Intent product = JobB1HomeFeedTest.started();
        JobB1HomeFeedTest.assertOpens(FirstProductDetailActivity.class, product);
        assertEquals("C102", product.getStringExtra("ProductId"));

        // the teacher tab searches the same word: no teacher is called that
        ((ViewPager) results.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The teacher tab searches the same word. No teacher matches it, so the empty-result text
        // appears.
        assertTrue(waitFor(() -> visibleTexts(results).contains("无搜索结果,换个词试试吧~"), 5000));

        // a new word on the teacher tab
        settle(results);
        search(results, "陈立");
        assertTrue(waitFor(() -> visibleTexts(results).contains("金牌讲师"), 5000));
        // The new word goes to the front of the history, ahead of the earlier one.
        assertEquals(List.of("陈立", "法规"), UserUtils.getSearchHistory());

        // favouriting the teacher (the row's like button, which this list keeps hidden) is stored
        // on the server and the row turns favoured
        assertFalse(favourite("1001", "T01"));
        View row = rowOf(findByText(results, "金牌讲师"));
        TeacherListAdapter teachers = (TeacherListAdapter) ((RecyclerView) row.getParent()).getAdapter();
        assertFalse(teachers.getData().get(0).isFavorite());
        // performClick fires the click listener even though this list hides the button.
        row.findViewById(R.id.btn_like).performClick();
        assertTrue(waitFor(() -> favourite("1001", "T01"), 5000));
        // the list may reload meanwhile: wait for its first row to come back favoured
        assertTrue(waitFor(() -> !teachers.getData().isEmpty() && teachers.getData().get(0).isFavorite(), 5000));
    }

    @Test
    public void historyKeepsTheNineNewestAndClearsOnRequest() {
        Activity search = launch(SearchActivity.class);
        // An empty word starts nothing, which peekNext confirms.
        search(search, "");
        assertNull("an empty search opens nothing", peekNext());
        for (int i = 1; i <= 10; i++) {
            search(search, "词" + i);
            // Each search starts the results screen. Taking its intent off the queue here keeps
            // later checks from seeing it.
            assertEquals("词" + i, shadowOf(app()).getNextStartedActivity().getStringExtra("search_content"));
        }
        // After 词1 to 词10 the cap of nine has dropped 词1, leaving 词10 down to 词2. Searching 词5
        // again moves it to the front without a duplicate, giving the list expected below.
        search(search, "词5");
        List<String> expected = List.of("词5", "词10", "词9", "词8", "词7", "词6", "词4", "词3", "词2");
        assertEquals(expected, UserUtils.getSearchHistory());

        // the screen shows the stored history when opened again
        Activity again = launch(SearchActivity.class);
        assertEquals(expected, tags(again, R.id.history_content));
        // btn_remove offers 全部清空, and only tapping that clears both the stored history and the
        // shown tags.
        again.findViewById(R.id.btn_remove).performClick();
        idle();
        findByText(again, "全部清空").performClick();
        idle();
        assertTrue(UserUtils.getSearchHistory().isEmpty());
        assertTrue(tags(again, R.id.history_content).isEmpty());
    }

    @Test
    public void guestFavouritingATeacherIsSentToLogin() {
        // The results screen is launched directly with search_content and no stored login, so the
        // test runs as a guest.
        Intent intent = new Intent(app(), SearchContentActivity.class).putExtra("search_content", "陈立");
        Activity results = launch(intent);
        ((ViewPager) results.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertTrue(waitFor(() -> visibleTexts(results).contains("金牌讲师"), 5000));
        // Counting favourites before the click lets the later comparison show that nothing was
        // added.
        int favourites = Backend.snapshot().getAsJsonArray("favorites").size();
        rowOf(findByText(results, "金牌讲师")).findViewById(R.id.btn_like).performClick();
        JobB1HomeFeedTest.assertOpens(PasswordLoginActivity.class, JobB1HomeFeedTest.started());
        // Waiting 300 ms gives any stray favourite request time to reach the backend before the
        // count is compared.
        pass(300);
        assertEquals("nothing stored", favourites, Backend.snapshot().getAsJsonArray("favorites").size());
    }
}
