package com.pelralia.educationproject;

import static com.pelralia.educationproject.AppTestSupport.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.educationproject.mvp.others.activity.GuideActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.xinminshi.education.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import androidx.viewpager.widget.ViewPager;

/**
 * The start command (README "Start the app"), not a test: the default test run skips it (its name
 * doesn't end in Test). Runs the app the way Android does, under Robolectric, with the backend
 * stand-in running: MyApplication from the manifest, then the launcher SplashActivity. It prints
 * the screen it reaches and that screen's texts and saves a screenshot under target/start/.
 * Fresh install: the first-use guide. With -Dstart.login=PHONE:PASSWORD (a data-file user, e.g.
 * 13800000001:study123) it passes the guide, opens the password login from the Mine tab, logs in
 * there and ends on MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        freshInstall();
        System.out.println("Backend stand-in: " + backend());
        Activity screen = launchApp();
        Activity next = next(5000);
        if (next != null) {
            screen = next;
        }
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty() && screen instanceof GuideActivity) {
            screen = logIn(screen, login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
        }
        pass(3000);
        report(screen);
    }

    /** Guide -> last page button -> Main -> Mine tab "log in" -> password login -> Main. */
    private static Activity logIn(Activity guide, String phone, String password) {
        waitFor(() -> !shownDialogs(guide).isEmpty(), 3000);
        View agree = findByText(guide, "同意");
        if (agree != null) {
            agree.performClick();
            idle();
        }
        ViewPager pager = guide.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle();
        findShownById(guide, R.id.btn_login).performClick();
        Activity main = next(5000);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        idle();
        findShownById(main, R.id.btn_to_login).performClick();
        Activity screen = next(5000);
        if (!(screen instanceof PasswordLoginActivity)) {
            return screen;
        }
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        idle();
        screen.findViewById(R.id.btn_login).performClick();
        Activity after = next(10000);
        if (after == null) {
            System.out.println("Login did not go through; last message: " + latestToast());
            return screen;
        }
        return after;
    }

    private static void report(Activity screen) throws Exception {
        System.out.println("Screen: " + screen.getClass().getName());
        if (screen instanceof MainActivity) {
            TabLayout tabs = screen.findViewById(R.id.tabLayout);
            System.out.println("Tabs: " + tabs.getTabCount());
        }
        System.out.println("Texts:");
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        if (latestToast() != null) {
            System.out.println("Last toast: " + latestToast());
        }
        File shot = screenshot(screen, new File("target/start/" + screen.getClass().getSimpleName() + ".png"));
        System.out.println("Screenshot: " + shot.getPath());
    }
}
