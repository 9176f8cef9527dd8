/*
 * Covers social sign-in on LoginActivity, opened through the password screen's title button as in
 * the SMS tests. signedIn plants an identity map for one platform through
 * UMShareAPI.setTestIdentity, so that platform's button gets that openid, name and icon back.
 * tearDown clears every platform so an identity cannot carry into the next test. The bind test
 * finishes registration on BindPhoneActivity, then inspects the server's user list through
 * Backend.snapshot for the stored OpenId and password.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelralia.educationproject.bean.UserBean;
import com.pelralia.educationproject.mvp.others.activity.BindPhoneActivity;
import com.pelralia.educationproject.mvp.others.activity.LoginActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.utils.CacheManager;
import com.pelralia.educationproject.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/**
 * Job A4: sign in with WeChat / QQ / Weibo on LoginActivity. A known OpenId logs straight in; an
 * unknown one (server state 5) opens BindPhoneActivity, where phone + SMS code + password register
 * the student and open MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class JobA4ThirdPartyLoginTest {

    private LoginActivity screen;

    @Before
    public void setUp() {
        freshInstall();
        PasswordLoginActivity password = launch(PasswordLoginActivity.class);
        password.findViewById(R.id.tv_right).performClick();
        screen = (LoginActivity) next(5000);
    }

    @After
    public void tearDown() {
        // Clears every SHARE_MEDIA value, not just the one a test set.
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            UMShareAPI.setTestIdentity(media, null);
        }
    }

    private static void signedIn(SHARE_MEDIA media, String openId) {
        // The map holds the keys openid, name and iconurl; only the openid varies between tests.
        Map<String, String> info = new HashMap<>();
        info.put("openid", openId);
        info.put("name", "微信用户");
        info.put("iconurl", "http://img.example/head.png");
        UMShareAPI.setTestIdentity(media, info);
    }

    @Test
    public void knownWechatAccountLogsIn() {
        // The server already links this OpenId to user "1001".
        signedIn(SHARE_MEDIA.WEIXIN, "wx-open-1001");
        screen.findViewById(R.id.btn_wechat).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 10000));
        assertEquals("登录成功", latestToast());
        assertTrue(next(0) instanceof MainActivity);
        UserBean user = CacheManager.getInstance().getObject("key_user", UserBean.class);
        assertEquals("1001", user.getId());
        // The cached user records login type 3 for this platform sign-in.
        assertEquals(3, user.getLoginType());
    }

    @Test
    public void unknownQqAccountBindsAPhoneAndRegisters() {
        signedIn(SHARE_MEDIA.QQ, "qq-open-new");
        screen.findViewById(R.id.btn_qq).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 10000));
        // An unknown OpenId yields this toast and starts BindPhoneActivity.
        assertEquals("请先绑定手机号", latestToast());
        // peekNextStartedActivity leaves the intent queued for next(0); its "data" extra must
        // carry the QQ OpenId.
        Intent intent = shadowOf(app()).peekNextStartedActivity();
        assertTrue(intent.getStringExtra("data").contains("qq-open-new"));
        BindPhoneActivity bind = (BindPhoneActivity) next(0);

        EditText phone = bind.findViewById(R.id.et_phone);
        EditText code = bind.findViewById(R.id.et_code);
        EditText password = bind.findViewById(R.id.et_password);
        phone.setText("13900000009");
        idle();
        bind.findViewById(R.id.btn_code).performClick();
        code.setText(sentCode("13900000009"));
        // A 2-character password keeps btn_reset disabled even with a valid phone and code.
        password.setText("ab");
        idle();
        assertFalse("password under 3 characters", bind.findViewById(R.id.btn_reset).isEnabled());
        password.setText("newpass1");
        idle();
        bind.findViewById(R.id.btn_reset).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 10000));
        Activity main = next(0);
        assertTrue(main instanceof MainActivity);
        assertTrue(bind.isFinishing());
        UserBean user = CacheManager.getInstance().getObject("key_user", UserBean.class);
        assertEquals("13900000009", user.getPhone());
        assertTrue(UserUtils.isLoggedIn());

        // the QQ account is now linked: signing in with it again logs straight in
        JsonObject stored = null;
        // Scans every user; the last one with this phone wins, and stored stays null when none
        // matches, failing below with a NullPointerException.
        for (com.google.gson.JsonElement u : Backend.snapshot().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("Phone").getAsString().equals("13900000009")) {
                stored = u.getAsJsonObject();
            }
        }
        // The new user's first OpenIds entry must be the QQ OpenId, and the password must be
        // stored as typed.
        assertEquals("qq-open-new", stored.getAsJsonArray("OpenIds").get(0).getAsJsonObject().get("OpenId").getAsString());
        assertEquals("newpass1", stored.get("PassWord").getAsString());
    }

    @Test
    public void platformNotSignedInDoesNothing() {
        // No identity was planted for SHARE_MEDIA.SINA, so the click has no sign-in reply to act
        // on.
        screen.findViewById(R.id.btn_sina).performClick();
        // Waits 500 ms so any asynchronous step would have shown up before checking that nothing
        // happened.
        pass(500);
        assertNull(peekNext());
        assertFalse(screen.isFinishing());
        assertFalse(UserUtils.isLoggedIn());
    }
}
