/*
 * Drives both login screens under Robolectric. It taps the agreement and privacy links in the tip
 * line and checks that each opens WebViewActivity with the expected title and page text. tapLink
 * finds the link by the text its ClickableSpan covers and returns the page that the click starts.
 * assertPage reads that page's title view and its visible texts. The password-login test also
 * presses back on the first page before it taps the second link.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pelralia.educationproject.mvp.others.activity.LoginActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job A8: the 《用户协议》 and 《隐私政策》 links under the login buttons load system info "1" / "2"
 * and show it in WebViewActivity under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class JobA8AgreementTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    /** Taps the link whose text is {@code label} in the screen's tip line; returns the page opened. */
    private static WebViewActivity tapLink(Activity screen, String label) {
        TextView tips = screen.findViewById(R.id.tv_tips);
        Spanned text = (Spanned) tips.getText();
        // Each ClickableSpan in the tip text is compared by the characters it covers, brackets
        // included, so "《用户协议》" matches only that exact link. The first match is clicked with the
        // tip view passed as the clicked widget.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(label)) {
                span.onClick(tips);
                return (WebViewActivity) next(10000);
            }
        }
        // This is reached only when no span covers exactly the label, so a renamed or re-split
        // link fails here with a clear message.
        throw new AssertionError("no link " + label);
    }

    private static void assertPage(WebViewActivity page, String title, String text) {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The assertion message lists every visible text, so a failure shows what the page held.
        // The check is a substring match, so the body sentence only needs to appear inside some
        // visible text.
        assertTrue(visibleTexts(page).toString(), visibleTexts(page).stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void passwordLoginLinksOpenTheAgreementAndThePrivacyPolicy() {
        PasswordLoginActivity login = launch(PasswordLoginActivity.class);
        WebViewActivity agreement = tapLink(login, "《用户协议》");
        assertPage(agreement, "用户协议", "注册即表示您同意遵守本协议的全部条款");
        // The back key goes straight to the page's onKeyDown. The page must be finishing
        // afterwards so that the second link is tapped from the login screen again.
        agreement.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(agreement.isFinishing());
        assertPage(tapLink(login, "《隐私政策》"), "隐私政策", "我们仅收集提供学习服务所需的信息");
    }

    @Test
    public void smsLoginLinksOpenTheAgreementAndThePrivacyPolicy() {
        LoginActivity login = launch(LoginActivity.class);
        assertPage(tapLink(login, "《用户协议》"), "用户协议", "课程内容仅供个人学习使用");
        assertPage(tapLink(login, "《隐私政策》"), "隐私政策", "我们不会向第三方出售您的个人信息");
    }
}
