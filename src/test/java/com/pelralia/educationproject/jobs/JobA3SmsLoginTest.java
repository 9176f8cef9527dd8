/*
 * Reaches LoginActivity the way a user does, by clicking the title's right button on
 * PasswordLoginActivity, then drives the SMS flow. A valid phone enables the code button, and
 * clicking it sends a code that sentCode reads back. A 6-digit code with an 11-digit phone enables
 * login. The countdown test advances the main looper with idleFor to move the button's timer. The
 * last test fetches the push agent's click handler by reflection, calls it directly, then reads
 * the activities it started in order.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.pelralia.educationproject.SplashActivity;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.mvp.others.activity.LoginActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;


/**
 * Job A3: log in with phone + SMS code. The password screen's title button opens LoginActivity;
 * "get code" sends the SMS and counts 61 s down on the button; the code logs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobA3SmsLoginTest {

    private LoginActivity screen;
    private EditText phone;
    private EditText code;
    private Button codeButton;
    private Button login;

    @Before
    public void setUp() {
        freshInstall();
        PasswordLoginActivity password = launch(PasswordLoginActivity.class);
        // next(5000) is cast to LoginActivity, so any other screen fails setUp with a
        // ClassCastException.
        password.findViewById(R.id.tv_right).performClick();
        screen = (LoginActivity) next(5000);
        phone = screen.findViewById(R.id.et_phone);
        code = screen.findViewById(R.id.et_code);
        codeButton = screen.findViewById(R.id.btn_code);
        login = screen.findViewById(R.id.btn_login);
    }

    @Test
    public void smsCodeLogsInAndOpensMain() {
        phone.setText("13800000001");
        idle();
        codeButton.performClick();
        // sentCode reads the code the server issued for this phone, so the test never hard-codes
        // it.
        code.setText(sentCode("13800000001"));
        idle();
        assertTrue(login.isEnabled());
        login.performClick();
        assertTrue(waitFor(() -> peekNext() != null, 10000));
        assertEquals("登录成功", latestToast());
        assertTrue(next(0) instanceof MainActivity);
        // The SMS screen finishes itself once MainActivity starts.
        assertTrue(screen.isFinishing());
        UserBean user = CacheManager.getInstance().getObject("key_user", UserBean.class);
        assertEquals("1001", user.getId());
        assertTrue(UserUtils.isLoggedIn());
    }

    @Test
    public void resendWaitsSixtyOneSeconds() {
        // With no phone entered, the code button starts disabled.
        assertFalse("no phone yet", codeButton.isEnabled());
        phone.setText("13800000002");
        idle();
        assertTrue(codeButton.isEnabled());
        codeButton.performClick();
        assertFalse(codeButton.isEnabled());
        // 1.5 s into the 61 s count, the label must read "59"; the half second keeps the check off
        // a tick boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("59", codeButton.getText().toString());
        // typing does not re-enable it while it counts
        phone.setText("13800000001");
        idle();
        assertFalse(codeButton.isEnabled());
        // 61 more seconds brings the total to 62.5 s, past the end, after which the original label
        // and the enabled state return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());
    }

    @Test
    public void loginButtonRuleAndWrongCode() {
        phone.setText("13800000001");
        code.setText("12345");
        idle();
        // Login needs a 6-digit code; the 10-digit phone below disables both login and the code
        // button.
        assertFalse("5-digit code", login.isEnabled());
        code.setText("123456");
        idle();
        assertTrue(login.isEnabled());
        phone.setText("1380000000");
        idle();
        assertFalse("10-digit phone", login.isEnabled());
        assertFalse(codeButton.isEnabled());

        // a code never sent, then a wrong one: the server's messages, no login
        phone.setText("13800000001");
        idle();
        // No code has been sent for this phone yet, so the server refuses with its own message.
        login.performClick();
        assertTrue(waitFor(() -> "请先获取验证码".equals(latestToast()), 10000));
        codeButton.performClick();
        // Picks a code guaranteed to differ from the sent one: "000000", or "111111" if that was
        // the sent code.
        String wrong = sentCode("13800000001").equals("000000") ? "111111" : "000000";
        code.setText(wrong);
        idle();
        login.performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(latestToast()), 10000));
        assertNull(peekNext());
        assertFalse(UserUtils.isLoggedIn());
    }

    @Test
    public void loginScreenStartsPushWhoseNotificationOpensTheMessageCentre() {
        // LoginActivity started the outside SDKs (setUp); push registration came with them
        PushAgent push = PushAgent.getInstance(app());
        // Reads the private notificationClickHandler field; it must already be set by the SDK
        // start in setUp.
        UmengNotificationClickHandler handler = ReflectionHelpers.getField(push, "notificationClickHandler");
        assertNotNull("notification tap handler registered", handler);
        // Drains the started-activity queue so that only intents started by the handler are read
        // below.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        // An empty UMessage is enough to trigger the handler's launch.
        handler.launchApp(app(), new UMessage());
        // the app at its launcher screen, and over it the message centre (latest first)
        assertEquals(MyMsgActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
