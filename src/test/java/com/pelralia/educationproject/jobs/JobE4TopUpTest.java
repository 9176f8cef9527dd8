/*
 * Drives the wallet top-up through the real screens under Robolectric: setUp logs in and opens the
 * coins screen, and each test calls choose with an amount and a pay button. Installed pay apps,
 * PayTask.setTestPaid and the Backend switches decide how a charge ends. The outcome is read back
 * from toasts, dialogs, the last stored charge and the wallet of user 1001, which starts at 1500.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PayScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job E4: top up the wallet. Mine's coins button opens MyCoinsActivity (balance, fixed amounts, the
 * rules); an amount opens PayTypeSelectDialog; the charge goes to Alipay or WeChat; its result is
 * checked on the server (PayForCoinDialog: waiting, success or failure with retry) and the balance
 * read again.
 */
@RunWith(RobolectricTestRunner.class)
public class JobE4TopUpTest {

    private Activity coins;

    @Before
    public void setUp() {
        // The login is stored between wiping and launching, so the app starts logged in.
        freshInstall();
        storeLogin("13800000001", "study123");
        launchApp();
        Activity main = next(5000);
        assertTrue(main instanceof MainActivity);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        idle();
        findShownById(main, R.id.btn_my_conins).performClick();
        coins = next(3000);
        assertTrue(coins instanceof MyCoinsActivity);
        waitForLoaded(coins);
        // 1500 is the base that every expected balance below adds to.
        assertEquals("1500", text(coins, R.id.tv_my_coins));
        // the rules (system text 6) close the list
        androidx.recyclerview.widget.RecyclerView list = coins.findViewById(R.id.recyclerView);
        // The rules are the last item, so the list is scrolled there to read them, then back to 0
        // so that choose finds the amount rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(String.join(" ", visibleTexts(coins)).contains("学币充值说明"));
        list.scrollToPosition(0);
        idle();
    }

    /** The screens' app-wide RxBus subscriptions and pay receivers go with them. */
    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Taps the amount's row, checks that the pay-type dialog is up, then taps the given pay button
     * in it.
     */
    private void choose(String amount, int payButton) {
        rowOf(findByText(coins, amount)).performClick();
        idle();
        assertNotNull(findByText(coins, "选择支付方式"));
        findShownById(coins, payButton).performClick();
        idle();
    }

    @Test
    public void topsUpWithAlipay() {
        installApp(ALIPAY);
        choose("¥69", R.id.btn_ali);
        // Without setTestPaid the fake Alipay reports a cancel, so nothing is added to the wallet.
        assertTrue(waitFor(() -> "您取消了支付".equals(latestToast()), 8000));
        assertEquals(1500.0, wallet("1001"), 0.001);

        com.alipay.sdk.app.PayTask.setTestPaid(true);
        Backend.setChargesPaid(true);
        choose("¥69", R.id.btn_ali);
        assertTrue(waitFor(() -> findByText(coins, "充值成功") != null, 8000));
        // Fee is in hundredths: ¥69 gives 6900, and the wallet goes from 1500 to 1569.
        assertEquals(6900, lastCharge().get("Fee").getAsInt());
        assertEquals(1569.0, wallet("1001"), 0.001);
        assertTrue(waitFor(() -> "1569".equals(text(coins, R.id.tv_my_coins)), 8000));
    }

    @Test
    public void moneyNotArrivedShowsFailureAndRetryChecksAgain() {
        installApp(ALIPAY);
        com.alipay.sdk.app.PayTask.setTestPaid(true); // Alipay says paid; the server hears nothing
        choose("¥9.9", R.id.btn_ali);
        // The server never marks this charge paid, so the app keeps checking while this text is
        // shown.
        assertTrue(waitFor(() -> findByText(coins, "支付结果确认中…") != null, 8000));
        // three checks, 5 s apart
        assertTrue(waitFor(() -> findByText(coins, "充值失败") != null, 15000));
        assertEquals(1500.0, wallet("1001"), 0.001);

        // the money arrives; "retry" checks the same charge again
        Backend.payCharge(lastCharge().get("out_trade_no").getAsString());
        // Retry checks the same out_trade_no, which payCharge has just marked paid: ¥9.9 gives a
        // Fee of 990 and a balance of 1509.9.
        findShownById(coins, R.id.btn_retry).performClick();
        assertTrue(waitFor(() -> findByText(coins, "充值成功") != null, 8000));
        assertEquals(990, lastCharge().get("Fee").getAsInt());
        assertTrue(waitFor(() -> "1509.9".equals(text(coins, R.id.tv_my_coins)), 8000));
    }

    @Test
    public void weChatTopUpComesBackByBroadcast() {
        installApp(WECHAT);
        choose("¥599", R.id.btn_wechat);
        // Before answering as WeChat, waits until the charge is stored and no dialog is left on
        // screen.
        assertTrue(waitFor(() -> lastCharge() != null && shownDialogs(coins).isEmpty(), 8000));
        JsonObject charge = lastCharge();
        assertEquals(1, charge.get("PaymentType").getAsInt());
        assertEquals(59900, charge.get("Fee").getAsInt());
        // wechatAnswers sends WeChat's result code: -2 gives the cancel toast, and 0 after
        // payCharge gives a success with 1500 + 599 = 2099.
        wechatAnswers(-2);
        assertEquals("您取消了支付", latestToast());

        Backend.payCharge(charge.get("out_trade_no").getAsString());
        wechatAnswers(0);
        assertTrue(waitFor(() -> findByText(coins, "充值成功") != null, 8000));
        assertTrue(waitFor(() -> "2099".equals(text(coins, R.id.tv_my_coins)), 8000));
    }

    @Test
    public void noPayAppNoCharge() {
        choose("¥69", R.id.btn_ali);
        assertEquals("亲,您还没安装支付宝呢!", latestToast());
        choose("¥69", R.id.btn_wechat);
        assertEquals("亲,您还没安装微信呢!", latestToast());
        // Leaves time for any late request before checking that no charge was stored.
        pass(500);
        assertNull(lastCharge());
    }
}
