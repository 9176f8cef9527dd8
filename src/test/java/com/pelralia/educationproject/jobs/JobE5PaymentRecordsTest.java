/*
 * Checks the records screen opened from the coins screen's tv_right button: records() opens it and
 * waits for its data, and page() switches its pager and returns the texts on screen. One test
 * compares both tabs against the seeded orders and recharges. The other tops up ¥599 through the
 * fake Alipay and expects it to be the first recharge.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PayScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyPaymentRecordActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

/**
 * Job E5: the payment records of MyCoinsActivity's "消费记录": the orders paid with coins and the
 * recharges, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class JobE5PaymentRecordsTest {

    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
    }

    /** The screens' app-wide RxBus subscriptions and pay receivers go with them. */
    @After
    public void tearDown() {
        closeAll();
    }

    private static Activity records(Activity coins) {
        coins.findViewById(R.id.tv_right).performClick();
        Activity records = next(2000);
        assertTrue(records instanceof MyPaymentRecordActivity);
        waitForLoaded(records);
        return records;
    }

    private static List<String> page(Activity records, int index) {
        ((ViewPager) records.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        // A short pause lets the page switch settle, then the wait holds until the shown page's
        // list has rows.
        pass(300);
        assertTrue(waitFor(() -> onScreenList(records, R.id.recyclerView).getChildCount() > 0, 5000));
        return visibleTexts(records);
    }

    @Test
    public void showsCoinPaidOrdersAndRecharges() {
        Activity records = records(launch(MyCoinsActivity.class));
        List<String> bought = page(records, 0);
        // Texts 0 to 2 are the tab titles, followed by three per record; the middle text of each
        // record is taken from the list itself, so only its place is checked, not its value.
        assertEquals(List.of("消费记录", "购买记录", "充值记录",
                "名师讲座：一建经济高频考点", bought.get(4), "¥99.0",
                "一级建造师《建设工程法规》面授班", bought.get(7), "¥2680.0",
                "一建《建设工程经济》题库", bought.get(10), "¥198.0"), bought);
        List<String> recharged = page(records, 1);
        assertEquals(List.of("消费记录", "购买记录", "充值记录",
                "充值 - 微信支付", recharged.get(4), "¥1200.0",
                "充值 - 支付宝支付", recharged.get(7), "¥277.0",
                "充值 - 支付宝支付", recharged.get(10), "¥3000.0"), recharged);
    }

    @Test
    public void aTopUpIsTheNewestRecharge() {
        installApp(ALIPAY);
        com.alipay.sdk.app.PayTask.setTestPaid(true);
        // Both the pay app and the server report paid, so the top-up succeeds on the first try.
        Backend.setChargesPaid(true);
        Activity coins = launch(MyCoinsActivity.class);
        waitForLoaded(coins);
        rowOf(findByText(coins, "¥599")).performClick();
        idle();
        findShownById(coins, R.id.btn_ali).performClick();
        assertTrue(waitFor(() -> findByText(coins, "充值成功") != null, 8000));
        // Closing the success dialog first leaves the coins screen free for records().
        findShownById(coins, R.id.btn_close).performClick();
        idle();
        List<String> recharged = page(records(coins), 1);
        // Index 3 is the first record's title and index 5 its amount, so the new top-up comes
        // first.
        assertEquals("充值 - 支付宝支付", recharged.get(3));
        assertEquals("¥599.0", recharged.get(5));
    }
}
