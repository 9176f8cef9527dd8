/*
 * Exercises MainActivity's home tab end to end. It covers a student's feed rows, where each row's
 * clicks lead, and the unread badge. It also covers a guest's shorter feed with the login-gated
 * message button, and paging of the my-course row. openHome launches the app and waits for the
 * TabHomeFragment adapter to fill; row scrolls a position into view and returns its item view;
 * started takes the next launched intent for assertOpens to check. Tests shape server state by
 * reaching the backend's private arr(key) arrays through reflection and changing them. Several
 * helpers are package-visible and are reused by the B2 and B3 tests.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.adapter.TabHomeAdapter;
import com.pelralia.educationproject.bean.TabHomeEntity;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.home.activity.ArticleCategoryListActivity;
import com.pelralia.educationproject.mvp.home.activity.ArticleDetailActivity;
import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyStudyActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.others.activity.SearchActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xinminshi.education.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Job B1: the Home feed from the start. A logged-in student sees banner, news, the pending-order
 * card and "my courses" in that order, each row opening the screen the code names, and the unread
 * badge; a guest sees only banner and news, and the message button asks for login. Pull-to-refresh
 * rebuilds the feed from the server; load-more appends the next page of courses.
 */
@RunWith(RobolectricTestRunner.class)
public class JobB1HomeFeedTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    /**
     * Searches the support fragments currently attached to the screen for the home tab. The cast
     * assumes a FragmentActivity, and an AssertionError is thrown when the tab has not been added.
     */
    static TabHomeFragment home(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHomeFragment) {
                return (TabHomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** From the launcher to MainActivity with the home feed loaded (more than the empty start). */
    static TabHomeFragment openHome() {
        launchApp();
        // The instanceof check fails if the first screen started after launch is anything other
        // than MainActivity.
        Activity main = next(5000);
        assertTrue(main instanceof MainActivity);
        TabHomeFragment home = home(main);
        // The feed starts empty and fills later from the server, so rows are awaited here; tests
        // that read rows before this would see none.
        assertTrue("feed loaded", waitFor(() -> adapter(home).getData().size() > 0, 10000));
        return home;
    }

    /**
     * Reads the adapter straight from the fragment's recyclerView field, so it breaks if that
     * field or the adapter type changes.
     */
    static TabHomeAdapter adapter(TabHomeFragment home) {
        return (TabHomeAdapter) home.recyclerView.getAdapter();
    }

    /**
     * Returns each feed entry's item type in adapter order, which lets a test check both which
     * rows exist and their sequence.
     */
    static List<Integer> rowTypes(TabHomeFragment home) {
        List<Integer> types = new ArrayList<>();
        for (TabHomeEntity e : adapter(home).getData()) {
            types.add(e.getItemType());
        }
        return types;
    }

    static View row(TabHomeFragment home, int position) {
        // RecyclerView only binds rows near the screen, so the position is scrolled to and the
        // looper idled before asking for its holder. Without this, a lower row such as my courses
        // at position 3 could have no holder and fail the assertNotNull.
        home.recyclerView.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = home.recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    /** The activity intent the last click started (and nothing else). */
    static Intent started() {
        idle();
        // Robolectric's getNextStartedActivity takes the intent off its queue, so consecutive
        // calls see successive launches. Null means the click started nothing.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // Only the target class of the explicit intent is compared here; callers check the extras
        // themselves.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The stand-in's live data (test setup of a state the data files don't hold). */
    static JsonArray data(String key) {
        try {
            // arr is private and static, so it is looked up by reflection, made accessible and
            // invoked with a null receiver. The tests add to and edit the returned array directly
            // to change what the app is later served.
            Method arr = Backend.class.getDeclaredMethod("arr", String.class);
            arr.setAccessible(true);
            return (JsonArray) arr.invoke(null, key);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a renamed method, is rethrown unchecked so that
            // callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void studentFeedShowsItsRowsInOrderAndEachRowOpensItsScreen() {
        // A stored login makes the feed load as a student, which adds the pending-order and
        // my-course rows that a guest never gets.
        storeLogin("13800000001", "study123");
        TabHomeFragment home = openHome();
        assertEquals("banner, news, pending order, my courses",
                List.of(TabHomeEntity.TYPE_BANNER, TabHomeEntity.TYPE_ARTICLE, TabHomeEntity.TYPE_ORDER_BUY, TabHomeEntity.TYPE_MY_COURSE),
                rowTypes(home));
        Activity main = home.getActivity();

        // unread messages: the ring shows the badge icon
        ImageView ring = main.findViewById(R.id.iv_ring);
        // The badge is identified by the resource the ring drawable was created from. The wait
        // allows the unread state to arrive after the feed.
        assertTrue(waitFor(() -> shadowOf(ring.getDrawable()).getCreatedFromResId() == R.mipmap.white_ring_msg, 5000));

        // banner: the home adverts (AdvClient 5) in order; a product advert opens the product,
        // a link advert the web page, an article advert the web view with its HTML
        ViewPager pager = (ViewPager) ((Banner) row(home, 0).findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        clickBannerPage(pager, 0);
        Intent product = started();
        assertOpens(FirstProductDetailActivity.class, product);
        assertEquals("C103", product.getStringExtra("ProductId"));
        clickBannerPage(pager, 1);
        Intent link = started();
        assertOpens(WebViewActivity.class, link);
        assertEquals(Backend.host() + "/h5/news/exam-date", link.getStringExtra("url"));
        clickBannerPage(pager, 2);
        Intent html = started();
        assertTrue(html.getBooleanExtra("isHtmlStr", false));
        assertTrue(html.getStringExtra("HtmlStr").contains("三个月备考计划"));

        // news: the shown title opens that article; "more" opens the categories
        View news = row(home, 1);
        ViewFlipper flipper = news.findViewById(R.id.list_view_flipper);
        assertEquals(3, flipper.getChildCount());
        flipper.getCurrentView().performClick();
        // The flipper may rotate between titles, so the expected id is read from whichever child
        // is displayed at check time, mapping children 0, 1 and 2 to A1, A2 and A3.
        String[] ids = {"A1", "A2", "A3"};
        Intent article = started();
        assertOpens(ArticleDetailActivity.class, article);
        assertEquals(ids[flipper.getDisplayedChild()], article.getStringExtra("ArticleId"));
        news.findViewById(R.id.btn_more).performClick();
        assertOpens(ArticleCategoryListActivity.class, started());

        // the pending order card: pay it on the order screen
        View order = row(home, 2);
        assertNotNull(findByText(order, "待支付"));
        assertNotNull(findByText(order, "一级建造师《项目管理》系统班"));
        order.findViewById(R.id.btn_status).performClick();
        Intent buy = started();
        assertOpens(ProductBuyActivity.class, buy);
        assertEquals("O20240601004", buy.getStringExtra("OrderId"));
        assertEquals(MainActivity.class.getName(), buy.getStringExtra("from"));

        // my courses: the bought courses; an item opens its product, "all" the study list
        View courses = row(home, 3);
        RecyclerView list = courses.findViewById(R.id.rv_my_course_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findByText(courses, "一级建造师《建设工程经济》精讲班"));
        assertNotNull(findByText(courses, "一级建造师《建设工程法规》面授班"));
        // Position 1 is the second bought course, whose product is C102.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent course = started();
        assertOpens(FirstProductDetailActivity.class, course);
        assertEquals("C102", course.getStringExtra("ProductId"));
        courses.findViewById(R.id.btn_more).performClick();
        assertOpens(MyStudyActivity.class, started());

        // the message button (login-gated) opens the message centre for a student
        main.findViewById(R.id.btn_messages).performClick();
        assertOpens(MyMsgActivity.class, started());
    }

    /**
     * Moves to the page without animation, then clicks the child whose left edge equals the
     * pager's scroll offset, which is the page actually on screen. The pager also keeps
     * neighbouring pages as children, so indexing children by page number could click the wrong
     * advert.
     */
    private static void clickBannerPage(ViewPager pager, int page) {
        pager.setCurrentItem(page, false);
        idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                child.performClick();
                return;
            }
        }
        // No child lines up with the scroll offset, for example when the pager has not laid out
        // its pages.
        throw new AssertionError("banner page " + page + " not shown");
    }

    @Test
    public void guestFeedHasOnlyBannerAndNewsAndMessagesAskForLogin() {
        CacheManager.getInstance().put("key_first_use", false);
        TabHomeFragment home = openHome();
        // Waiting 500 ms lets any late rows arrive, so the two-row assertion also shows that no
        // order or course row is added afterwards.
        pass(500);
        assertEquals(List.of(TabHomeEntity.TYPE_BANNER, TabHomeEntity.TYPE_ARTICLE), rowTypes(home));
        Activity main = home.getActivity();
        // Without a login the ring keeps the plain white_ring icon.
        assertEquals(R.mipmap.white_ring, shadowOf(((ImageView) main.findViewById(R.id.iv_ring)).getDrawable()).getCreatedFromResId());

        main.findViewById(R.id.btn_messages).performClick();
        // The message button is gated by login, so a guest lands on the password login screen
        // instead of the message centre.
        assertOpens(PasswordLoginActivity.class, started());
        main.findViewById(R.id.btn_search).performClick();
        assertOpens(SearchActivity.class, started());
    }

    @Test
    public void pullToRefreshRebuildsTheFeedAndLoadMoreAppendsCourses() {
        // 1001 holds 11 more bought courses: a full first page (10) leaves more to load
        JsonObject extra = new JsonObject();
        // Eleven copies of C101, with ids C101-1 to C101-11, go into the products and into one
        // order. Together with the 2 courses already bought this gives 13: the first page shows 10
        // and load-more adds the remaining 3.
        JsonArray ids = new JsonArray();
        for (JsonObject p : rows(data("products"))) {
            if (p.get("ProductId").getAsString().equals("C101")) {
                for (int i = 1; i <= 11; i++) {
                    JsonObject copy = p.deepCopy();
                    copy.addProperty("ProductId", "C101-" + i);
                    copy.addProperty("Name", "加练课程" + i);
                    data("products").add(copy);
                    ids.add("C101-" + i);
                }
                // Only the first C101 entry is cloned.
                break;
            }
        }
        extra.addProperty("OrderCode", "O-EXTRA");
        extra.addProperty("XueYuanId", "1001");
        // StatusId "2" marks the order as paid. Later, setting O20240601004 to "2" removes its
        // pending card.
        extra.addProperty("StatusId", "2");
        extra.add("ProductIds", ids);
        extra.add("GiftIds", new JsonArray());
        data("orders").add(extra);

        storeLogin("13800000001", "study123");
        TabHomeFragment home = openHome();
        // The cast to SmartRefreshLayout gives access to getState, autoLoadMore and the private
        // load-more flag.
        SmartRefreshLayout refresh = (SmartRefreshLayout) home.refreshLayout;
        assertEquals(10, courseCount(home));
        assertTrue("a full page allows more", loadMoreOn(refresh));

        refresh.autoLoadMore();
        // Waiting for RefreshState.None as well makes sure the load-more pass has ended, so the
        // flag read next reflects the final page.
        assertTrue(waitFor(() -> courseCount(home) == 13 && refresh.getState() == RefreshState.None, 10000));
        // The second page brings 3 courses, fewer than a full page of 10, and load-more is
        // expected to be switched off after it.
        assertFalse("the last page ends loading more", loadMoreOn(refresh));

        // the pending order is paid elsewhere: pulling down drops its card
        for (JsonObject o : rows(data("orders"))) {
            if (o.get("OrderCode").getAsString().equals("O20240601004")) {
                o.addProperty("StatusId", "2");
            }
        }
        // autoRefresh returns true when the layout starts the pull. The feed is then rebuilt from
        // the server, so the order card goes and the course list falls back to the first 10.
        assertTrue("pulled down", refresh.autoRefresh());
        assertTrue(waitFor(() -> !rowTypes(home).contains(TabHomeEntity.TYPE_ORDER_BUY), 10000));
        assertEquals(List.of(TabHomeEntity.TYPE_BANNER, TabHomeEntity.TYPE_ARTICLE, TabHomeEntity.TYPE_MY_COURSE), rowTypes(home));
        assertEquals("first page again", 10, courseCount(home));
    }

    /**
     * Copies the elements into a new list, so callers can add to the backend array while looping
     * over the copy, as the C101 cloning does.
     */
    private static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /**
     * mEnableLoadMore is a private field of SmartRefreshLayout, so it is read by reflection; if
     * the field is renamed, this throws IllegalStateException.
     */
    private static boolean loadMoreOn(SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            f.setAccessible(true);
            return f.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the size of the first my-course row's list, or 0 when the feed has no such row, as
     * for a guest.
     */
    private static int courseCount(TabHomeFragment home) {
        for (TabHomeEntity e : adapter(home).getData()) {
            if (e.getItemType() == TabHomeEntity.TYPE_MY_COURSE) {
                return e.getMyCourseList().size();
            }
        }
        return 0;
    }
}
