/*
 * Checks each entry of the settings screen in the order a user would tap them, then logs out. A
 * 4096-byte cache file is written before settings opens so that clearing the cache shows a real
 * change. The tap helper turns each entry click into the intent it started. Some intents are
 * launched to check their content, and others are checked only by component or URI. After logout
 * the main activity is paused and resumed so that the Mine card can be checked in its guest state,
 * along with settings opened as a guest.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelralia.educationproject.mvp.mine.activity.FeedBackActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyAboutActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.mine.activity.MySettingActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Job G9: settings. Clear cache empties the cache folders and shows 0KB; privacy policy shows the
 * server's text (key 2); check update goes to the app market; about opens; feedback opens; the
 * invoice entry opens My Orders, where a paid order's invoice is applied for; logout
 * clears the stored user, closes settings, and the Mine card is back to the guest card (a guest
 * has no logout button).
 */
@RunWith(RobolectricTestRunner.class)
public class JobG9SettingsTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Clicks the entry and waits up to 8000 ms for a started intent to be queued, then removes and
     * returns it, so each call takes only the intent its own click produced.
     */
    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 8000));
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void settingsEntriesAndLogout() throws IOException {
        Activity main = MineSteps.mineTab(false);
        // Writing this file before settings opens makes the cache size label start above 0KB; the
        // clear is then proven by the label and by the file no longer existing.
        File junk = new File(app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        Activity screen = MineSteps.open(main, R.id.btn_my_setting);
        assertTrue(screen instanceof MySettingActivity);
        TextView size = screen.findViewById(R.id.tv_cache_num);
        assertNotEquals("0KB", size.getText().toString());
        screen.findViewById(R.id.btn_clear).performClick();
        assertEquals("清理完毕!", latestToast());
        assertEquals("0KB", size.getText().toString());
        assertFalse(junk.exists());

        // The privacy intent is launched, because the policy text is only checked once the web
        // screen has shown the server's text.
        Activity privacy = launch(tap(screen, R.id.btn_privacy_protocol));
        assertTrue(privacy instanceof WebViewActivity);
        assertTrue(String.join(" ", visibleTexts(privacy)).contains("我们仅收集提供学习服务所需的信息"));
        // The update entry is checked only by its market URI for this app's package; no activity
        // is launched for it.
        assertEquals("market://details?id=" + app().getPackageName(), tap(screen, R.id.btn_update).getDataString());
        Activity about = launch(tap(screen, R.id.btn_about));
        assertTrue(about instanceof MyAboutActivity);
        assertNotNull(findByText(about, "关于"));
        assertEquals(FeedBackActivity.class.getName(), tap(screen, R.id.btn_feedback).getComponent().getClassName());
        assertEquals(MyOrderListActivity.class.getName(), tap(screen, R.id.btn_invoice).getComponent().getClassName());

        // Logout must finish settings and clear both the login flag and the user object stored
        // under key_user.
        screen.findViewById(R.id.btn_logout).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertFalse(UserUtils.isLoggedIn());
        assertNull(CacheManager.getInstance().getObject("key_user", com.pelralia.educationproject.bean.UserBean.class));
        // back on the Mine card: the guest card, whose settings have no logout
        controllerOf(main).pause().resume();
        // The pause and resume above act out the return to the main screen after settings closes;
        // after idle, the login button must show and the top message block must be gone.
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_to_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_top_message).getVisibility());
        // Settings opened as a guest must hide logout but still have the clear-cache entry.
        Activity guestSettings = MineSteps.open(main, R.id.btn_my_setting);
        assertEquals(View.GONE, guestSettings.findViewById(R.id.btn_logout).getVisibility());
        assertNotNull(guestSettings.findViewById(R.id.btn_clear));
    }
}
