package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.widget.PayBottomDialog;
import com.pelralia.educationproject.widget.WheelView;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job C1: a product's detail. From the start, the home screen's "my courses" row opens the bought
 * course C101 with its tabs 详情/目录/评论/练习, no buy bar and the Q&A input; the unbought C103 shows
 * the buy bar and coupons, and its buy button opens the campus step of the buy flow; the lecture
 * L201 gets 详情/目录/讲座安排/相关讲座 with the schedule page and the related lectures, one of
 * which opens that lecture's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class JobC1ProductDetailTest {

    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    /** The detail screen opened the way the app opens it (FirstProductDetailActivity.come), loaded. */
    static FirstProductDetailActivity openDetail(String productId) {
        Activity main = launch(MainActivity.class);
        while (next(0) != null) {
            // screens the home tab started
        }
        FirstProductDetailActivity.come(main, productId, "");
        return loaded((FirstProductDetailActivity) next(3000));
    }

    static FirstProductDetailActivity loaded(FirstProductDetailActivity detail) {
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertTrue("detail loaded", waitFor(() -> tabs.getTabCount() > 0, 10000));
        pass(300);
        return detail;
    }

    static List<String> tabTitles(Activity a) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    static void showTab(Activity a, int index) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        pass(500);
    }

    /** Taps the list row that holds this view. */
    static void clickRow(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static boolean shown(Activity a, int id) {
        return findShownById(a, id) != null;
    }

    @Test
    public void boughtCourseFromTheHomeScreen() {
        launchApp();
        Activity main = next(5000);
        assertTrue(main instanceof MainActivity);
        RecyclerView home = (RecyclerView) findShownById(main, R.id.recyclerView);
        RecyclerView[] myCourses = new RecyclerView[1];
        assertTrue("my courses listed", waitFor(() -> {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            myCourses[0] = main.findViewById(R.id.rv_my_course_list);
            return myCourses[0] != null && myCourses[0].getChildCount() > 0;
        }, 10000));
        myCourses[0].getChildAt(0).performClick();
        FirstProductDetailActivity detail = loaded((FirstProductDetailActivity) next(3000));

        assertEquals("一级建造师《建设工程经济》精讲班", ((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("详情", "目录", "评论", "练习"), tabTitles(detail));
        // bought: neither the buy bar nor the coupon row
        assertFalse(shown(detail, R.id.ll_bottom_content));
        assertFalse(shown(detail, R.id.btn_coupon));
        WebView intro = detail.findViewById(R.id.webView);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("资金时间价值"));

        showTab(detail, 1);
        assertTrue(waitFor(() -> findByText(detail, "1.2 等值计算（录播）") != null, 5000));
        assertNotNull(findByText(detail, "第一章 资金时间价值"));

        showTab(detail, 2);
        assertTrue(waitFor(() -> findByText(detail, "速动比率要扣存货吗？") != null, 5000));
        assertTrue("bought: the Q&A input shows", shown(detail, R.id.ll_input_content));

        showTab(detail, 3);
        assertNotNull(findByText(detail, "章节练习"));
    }

    @Test
    public void unboughtCourseShowsTheBuyBarAndStartsTheBuyFlow() {
        FirstProductDetailActivity detail = openDetail("C103");
        assertEquals(List.of("详情", "目录", "评论", "练习"), tabTitles(detail));
        assertTrue(shown(detail, R.id.ll_bottom_content));
        assertTrue(shown(detail, R.id.btn_coupon));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_coupon)).getAdapter().getItemCount());

        findByText(detail, "立即购买").performClick();
        idle();
        List<Dialog> dialogs = shownDialogs(detail);
        assertEquals(1, dialogs.size());
        assertTrue("the campus step of the buy flow", dialogs.get(0) instanceof PayBottomDialog);
        Object region = ((WheelView) dialogs.get(0).findViewById(R.id.wheelView)).getSelectedItemData();
        assertEquals("上海校区", ((ProductDetailBean.ProductRegionsBean) region).getRegionName());

        showTab(detail, 2);
        assertFalse("not bought: no Q&A input", shown(detail, R.id.ll_input_content));
    }

    @Test
    public void lectureGetsScheduleAndRelatedLectures() {
        FirstProductDetailActivity detail = openDetail("L201");
        assertEquals(List.of("详情", "目录", "讲座安排", "相关讲座"), tabTitles(detail));

        showTab(detail, 2);
        WebView schedule = detail.getFragments().get(2).getView().findViewById(R.id.webView);
        assertTrue(shadowOf(schedule).getLastLoadDataWithBaseURL().data.contains("高频考点串讲（直播）"));

        showTab(detail, 3);
        assertTrue(waitFor(() -> findByText(detail, "名师讲座：法规案例精讲") != null, 5000));
        clickRow(findByText(detail, "名师讲座：法规案例精讲"));
        idle();
        FirstProductDetailActivity related = loaded((FirstProductDetailActivity) next(3000));
        assertEquals("名师讲座：法规案例精讲", ((android.widget.TextView) related.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("详情", "目录", "讲座安排", "相关讲座"), tabTitles(related));
        // an unbought lecture on the first screen keeps its buy bar
        assertTrue(shown(related, R.id.ll_bottom_content));
    }
}
