/*
 * Drives the app's launch flow under Robolectric through the shared AppTestSupport helpers. Each
 * test starts from freshInstall, calls launchApp, then takes the next started activity with
 * next(timeout) and checks its type. The first-run path checks the tip dialog's WebView content
 * and dismisses it. It then jumps the guide pager to its last page and clicks its button, which
 * clears the first-use flag before MainActivity shows its three tabs. Stored logins are seeded
 * with storeLogin and a timestamp on either side of the seven-day limit.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.mvp.others.activity.GuideActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job A1: launch. A fresh install goes Splash -> guide (with the privacy tip from the server) ->
 * the last page's button -> MainActivity with its Home, Practice and Mine tabs; a login older than
 * 7 days is dropped and the password login opens.
 */
@RunWith(RobolectricTestRunner.class)
public class JobA1LaunchTest {

    @Before
    public void setUp() {
        // Wipes stored state so every test starts with the first-use flag set and no login.
        freshInstall();
    }

    @Test
    public void freshInstallGoesThroughTheGuideToMain() {
        launchApp();
        // next waits up to 5000 ms for whatever Splash starts; on a fresh install it must be the
        // guide.
        Activity guide = next(5000);
        assertTrue(guide instanceof GuideActivity);

        // the tip dialog shows the privacy policy (system info key "2") as the stand-in serves it
        assertTrue("privacy tip shown", waitFor(() -> !shownDialogs(guide).isEmpty(), 5000));
        // The dialog appears only after the system info answer arrives, hence the polling above;
        // its WebView is filled through loadDataWithBaseURL, whose last data the shadow records.
        WebView tip = shownDialogs(guide).get(0).findViewById(R.id.webView);
        assertTrue(shadowOf(tip).getLastLoadDataWithBaseURL().data.contains("我们仅收集提供学习服务所需的信息"));
        // idle runs the main looper so the dismissal is processed before the dialog list is
        // checked.
        findByText(guide, "同意").performClick();
        idle();
        assertTrue(shownDialogs(guide).isEmpty());

        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Jumps straight to the last page (count - 1, no smooth scroll); findShownById then picks
        // the btn_login that is actually visible on that page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        View button = findShownById(guide, R.id.btn_login);
        assertNotNull("last guide page has its button", button);
        button.performClick();
        idle();
        // The flag is cleared by the click itself, before MainActivity is taken below.
        assertFalse(UserUtils.isFirstUse());

        Activity main = next(5000);
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertNotNull(findByText(main, "首页"));
        assertNotNull(findByText(main, "题库"));
        assertNotNull(findByText(main, "我的"));
    }

    @Test
    public void loginOlderThanSevenDaysOpensPasswordLogin() {
        // 8 × 24 × 3600 × 1000 = 691,200,000 ms back, one day past the limit; the L suffix keeps
        // the product in long arithmetic.
        storeLogin("13800000001", "study123", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        launchApp();
        assertEquals("登录已经失效,请重新登陆!", latestToast());
        assertFalse(UserUtils.isLoggedIn());
        assertTrue(next(5000) instanceof PasswordLoginActivity);
    }

    @Test
    public void recentLoginGoesStraightToMain() {
        // Six days back stays inside the limit, so no expiry toast is expected and the login
        // survives.
        storeLogin("13800000001", "study123", System.currentTimeMillis() - 6L * 24 * 3600 * 1000);
        launchApp();
        assertTrue(UserUtils.isLoggedIn());
        // The cached user under key_user must carry id "1001" for this phone.
        assertEquals("1001", CacheManager.getInstance().getObject("key_user", com.pelralia.educationproject.bean.UserBean.class).getId());
        assertTrue(next(5000) instanceof MainActivity);
    }

    @Test
    public void privacyTipShowsOnceAndDisagreeLeavesTheGuide() {
        launchApp();
        Activity guide = next(5000);
        assertTrue(waitFor(() -> !shownDialogs(guide).isEmpty(), 5000));
        findByText(guide, "同意").performClick();
        // GuideShowPopupTask runs 5 s after the guide opens: the tip already shown is not shown again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(shownDialogs(guide).isEmpty());

        // "不同意" closes the guide; the next start shows it again
        launchApp();
        Activity again = next(5000);
        assertTrue(waitFor(() -> !shownDialogs(again).isEmpty(), 5000));
        findByText(again, "不同意").performClick();
        idle();
        // Disagree finishes the guide but, as the next line checks, leaves the first-use flag set.
        assertTrue(again.isFinishing());
        assertTrue(UserUtils.isFirstUse());
    }
}
