/*
 * Opens ResetPasswordActivity from the password login's forgot button and keeps both screens in
 * fields. The login screen stays underneath, so the old and new passwords can be tried after the
 * reset. sendCode types a phone, clicks the code button and returns the server's code through
 * sentCode. One test resets, then shows the old password refused and the new one opening
 * MainActivity; the other walks the button rule and two server refusals.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.others.activity.ResetPasswordActivity;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Job A5: "forgot password" on the password login opens ResetPasswordActivity; phone + SMS code +
 * new password reset it on the server, the screen closes and the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobA5ResetPasswordTest {

    private PasswordLoginActivity login;
    private ResetPasswordActivity screen;
    private EditText phone;
    private EditText code;
    private EditText password;
    private Button codeButton;
    private Button reset;

    @Before
    public void setUp() {
        freshInstall();
        // Kept because the reset screen closes back onto it, where the new password is tried.
        login = launch(PasswordLoginActivity.class);
        login.findViewById(R.id.btn_forget_password).performClick();
        screen = (ResetPasswordActivity) next(5000);
        phone = screen.findViewById(R.id.et_phone);
        code = screen.findViewById(R.id.et_code);
        password = screen.findViewById(R.id.et_password);
        codeButton = screen.findViewById(R.id.btn_code);
        reset = screen.findViewById(R.id.btn_reset);
    }

    /**
     * Phone is set and idled before the click so the code button is enabled for that number.
     */
    private String sendCode(String number) {
        phone.setText(number);
        idle();
        codeButton.performClick();
        return sentCode(number);
    }

    @Test
    public void smsCodeResetsThePasswordAndTheNewOneLogsIn() {
        code.setText(sendCode("13800000001"));
        password.setText("fresh-pass");
        idle();
        assertTrue(reset.isEnabled());
        reset.performClick();
        // Finishing the screen is the sign of a successful reset; waitFor polls it through a
        // method reference.
        assertTrue(waitFor(screen::isFinishing, 10000));
        assertEquals("密码重置成功，请重新登录", latestToast());

        EditText loginPassword = login.findViewById(R.id.et_password);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        // The old password "study123" goes first and must be refused.
        loginPassword.setText("study123");
        idle();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("old password refused", waitFor(() -> "密码错误,请重新输入".equals(latestToast()), 10000));
        loginPassword.setText("fresh-pass");
        idle();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 10000));
        assertTrue(next(0) instanceof MainActivity);
    }

    @Test
    public void buttonRuleAndRefusals() {
        phone.setText("13800000001");
        code.setText("123456");
        password.setText("ab");
        idle();
        // Reset needs a password of at least 3 characters and, below, a 6-character code.
        assertFalse("2-character password", reset.isEnabled());
        password.setText("abc");
        idle();
        assertTrue(reset.isEnabled());
        code.setText("12345");
        idle();
        assertFalse("5-character code", reset.isEnabled());

        // wrong code, then an unregistered phone: the server's messages, the screen stays
        String sent = sendCode("13800000001");
        // Any code different from the sent one, chosen the same way as in the SMS tests.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        idle();
        reset.performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(latestToast()), 10000));
        // The wrong code stays in place; the server's reply for this unregistered number is the
        // unregistered-phone message.
        phone.setText("13900000000");
        idle();
        reset.performClick();
        assertTrue(waitFor(() -> "该手机号尚未注册".equals(latestToast()), 10000));
        assertFalse(screen.isFinishing());
    }
}
