package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.others.activity.LoginActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job A7: a student whose profile is not collected (13800000002, or a new student) is sent to the
 * profile form in the browser: after login (the form's address is system info "h5UrlKey") and on
 * every MainActivity resume while the stored user is not collected.
 */
@RunWith(RobolectricTestRunner.class)
public class JobA7ProfileCheckTest {

    private static final String PROMPT = "亲,您需要前往浏览器填写相关资料!";

    @Before
    public void setUp() {
        freshInstall();
    }

    /** The prompt's only button opens the form's address in the browser. */
    private static void confirmOpensTheForm(Activity screen) {
        assertTrue(waitFor(() -> findByText(screen, PROMPT) != null, 10000));
        assertNull("no cancel button", findByText(screen, "取消"));
        findByText(screen, "确定").performClick();
        idle();
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Backend.host() + "/h5/profile", browser.getDataString());
    }

    @Test
    public void passwordLoginSendsAnUncollectedProfileToTheBrowser() {
        PasswordLoginActivity login = launch(PasswordLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_password)).setText("study123");
        idle();
        login.findViewById(R.id.btn_login).performClick();
        confirmOpensTheForm(login);
        assertFalse("not logged in", UserUtils.isLoggedIn());
        assertNull(peekNext());
    }

    @Test
    public void smsRegistrationOfANewStudentIsSentToTheBrowser() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000001");
        idle();
        login.findViewById(R.id.btn_code).performClick();
        ((EditText) login.findViewById(R.id.et_code)).setText(sentCode("13900000001"));
        idle();
        login.findViewById(R.id.btn_login).performClick();
        confirmOpensTheForm(login);
        assertFalse(UserUtils.isLoggedIn());
    }

    @Test
    public void mainChecksTheStoredProfileOnEveryResume() {
        storeLogin("13800000002", "study123");
        launchApp();
        MainActivity main = (MainActivity) next(5000);
        confirmOpensTheForm(main);

        // back from the browser: still not collected, asked again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        confirmOpensTheForm(main);
    }

    @Test
    public void collectedProfilesAreNotAsked() {
        // a profile collected on the server since this login is written back and not asked again
        UserBean stored = storeLogin("13800000001", "study123");
        stored.setCollection(false);
        CacheManager.getInstance().put("key_user", stored);
        launchApp();
        MainActivity main = (MainActivity) next(5000);
        assertTrue(waitFor(() -> UserUtils.getUser().isCollection(), 10000));
        assertEquals("face/1001.jpg", UserUtils.getUser().getErcunPhotos());
        pass(500);
        assertNull(findByText(main, PROMPT));
        assertTrue(shownDialogs(main).isEmpty());
    }
}
