/*
 * Exercises PasswordLoginActivity directly. setUp launches it after freshInstall and keeps its
 * phone, password and button views in fields. type() sets both fields, then idles so the screen's
 * text listeners update the button. One test walks the enable rule through its edge cases; the
 * others click and wait up to 10 s for the asynchronous server answer. They then check either the
 * next activity and the cached user, or the toast with no new activity.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job A2: log in with phone and password on the real screen against the stand-in. The button is
 * enabled for an 11-digit phone starting with 1 and a password of at least 3 characters; a good
 * login stores the user and the login time and opens MainActivity; a wrong password shows the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class JobA2PasswordLoginTest {

    private PasswordLoginActivity screen;
    private EditText phone;
    private EditText password;
    private Button login;

    @Before
    public void setUp() {
        freshInstall();
        screen = launch(PasswordLoginActivity.class);
        phone = screen.findViewById(R.id.et_phone);
        password = screen.findViewById(R.id.et_password);
        login = screen.findViewById(R.id.btn_login);
    }

    /**
     * Sets both fields, then drains the main looper, so the enabled state read next reflects both
     * texts.
     */
    private void type(String phoneText, String passwordText) {
        phone.setText(phoneText);
        password.setText(passwordText);
        idle();
    }

    @Test
    public void buttonFollowsThePhoneAndPasswordRule() {
        // Empty fields leave the button disabled from the start.
        assertFalse(login.isEnabled());
        // Each step changes one input from an enabled state: 10 digits fails, 11 passes, a
        // 2-character password fails, 3 passes, and a leading 2 fails even at 11 digits.
        type("1380000000", "study123");
        assertFalse("10 digits", login.isEnabled());
        type("13800000001", "study123");
        assertTrue(login.isEnabled());
        type("13800000001", "ab");
        assertFalse("2-character password", login.isEnabled());
        type("13800000001", "abc");
        assertTrue(login.isEnabled());
        type("23800000001", "abc");
        assertFalse("must start with 1", login.isEnabled());
    }

    @Test
    public void goodPasswordStoresTheUserAndOpensMain() {
        // Taken before the click, so the stored login time must be no earlier than this.
        long before = System.currentTimeMillis();
        type("13800000001", "study123");
        login.performClick();
        // peekNext looks without consuming, so next(0) below can still take the started activity.
        assertTrue(waitFor(() -> peekNext() != null, 10000));
        assertEquals("登录成功", latestToast());
        Activity main = next(0);
        assertTrue(main instanceof MainActivity);
        UserBean user = CacheManager.getInstance().getObject("key_user", UserBean.class);
        assertEquals("1001", user.getId());
        assertEquals("张明", user.getName());
        assertTrue(UserUtils.isLoggedIn());
        // key_last_login_time defaults to 0 when absent, which would fail the comparison with
        // before.
        assertTrue(CacheManager.getInstance().getLong("key_last_login_time", 0) >= before);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type("13800000001", "wrong-password");
        login.performClick();
        assertTrue(waitFor(() -> "密码错误,请重新输入".equals(latestToast()), 10000));
        // A null peek means the refusal started no activity.
        assertNull(peekNext());
        assertFalse(UserUtils.isLoggedIn());
    }

    @Test
    public void unknownPhoneShowsTheServersMessage() {
        type("13900000000", "study123");
        login.performClick();
        assertTrue(waitFor(() -> "该手机号尚未注册".equals(latestToast()), 10000));
        assertNull(peekNext());
    }
}
