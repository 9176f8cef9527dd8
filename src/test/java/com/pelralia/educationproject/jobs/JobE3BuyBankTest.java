/*
 * Each test logs a student in and goes from the Practice tab into the law subject's catalog. There
 * it taps the locked smart exam to get the buy dialog, and it builds PracticeBuyActivity by hand
 * from the Intent that the dialog started. The main, catalog and checkout fields keep those
 * screens open, so assertBoughtEverywhere can look at them again after payment. The checkout is
 * held as an ActivityController so that a test can pause and resume it around the top-up screen,
 * and tearDown destroys it before closeAll.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PayScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.course.activity.SelectCouponActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PracticeBuyActivity;
import com.pelralia.educationproject.mvp.practice.activity.PracticeSmartExamActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import backend.Backend;

/**
 * Job E3: buy question-bank subjects. From a subject not bought (its smart exam is locked), the
 * PracticeBuyDialog lists the subjects not bought yet; PracticeBuyActivity prices them with the
 * first usable coupon and pays from the wallet, by Alipay or by WeChat; the new order is paid on the
 * server and the open catalog screens mark the subjects bought.
 */
@RunWith(RobolectricTestRunner.class)
public class JobE3BuyBankTest {

    static final String LAW = "一级一建《建设工程法规》题库";
    static final String BUILDING = "二级二建《建筑实务》题库";

    private Activity main;
    private Activity catalog;
    /**
     * This stays null until buyDialogToCheckout builds the checkout. The null check in tearDown
     * covers tests that fail before that point.
     */
    private ActivityController<PracticeBuyActivity> checkout;

    @Before
    public void setUp() {
        freshInstall();
    }

    /** The screens' app-wide RxBus subscriptions and pay receivers go with them. */
    @After
    public void tearDown() {
        // A purchase that succeeds lets the checkout finish itself, so driving its lifecycle again
        // may throw. The exception is swallowed so that teardown still reaches closeAll.
        try {
            if (checkout != null) {
                checkout.pause().stop().destroy();
            }
        } catch (RuntimeException e) {
            // finished already
        }
        closeAll();
    }

    /** The Practice tab, the law subject's catalog, its locked smart exam: the buy dialog's choice. */
    private PracticeBuyActivity buyDialogToCheckout(boolean alsoBuilding) {
        launchApp();
        main = next(5000);
        assertTrue(main instanceof MainActivity);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertTrue(waitFor(() -> findByText(main, LAW) != null, 5000));
        View row = findByText(main, LAW);
        // Climbs from the subject's name label up to its ll_content row, so that the whole row is
        // clicked and the not-bought label is searched only inside it.
        while (row.getId() != R.id.ll_content) {
            row = (View) row.getParent();
        }
        assertNotNull(findByText(row, "未购买"));
        row.performClick();
        catalog = next(5000);
        assertTrue(catalog instanceof CatalogPaperActivity);
        // A dialog appears first on the catalog. It is dismissed, and the test then waits until
        // tv_top_info shows the done-count text as the sign that the catalog has loaded.
        assertTrue(waitFor(() -> findByText(catalog, "我知道了") != null, 5000));
        findByText(catalog, "我知道了").performClick();
        assertTrue(waitFor(() -> PracticeFlow.text(catalog, R.id.tv_top_info).startsWith("已做"), 5000));
        settle(catalog);

        // The QR button is hidden while the subject is not bought. assertBoughtEverywhere later
        // expects it to be visible.
        assertEquals(View.GONE, catalog.findViewById(R.id.btn_qrcode).getVisibility());
        catalog.findViewById(R.id.ll_smart_exam).performClick();
        idle();
        // the subjects not bought: law (chosen) and building
        assertNotNull(findByText(catalog, BUILDING));
        // The subject this catalog belongs to is preselected, so the dialog starts with a count of
        // 1.
        assertEquals("1", ((android.widget.TextView) findShownById(catalog, R.id.tv_select_count)).getText().toString());
        if (alsoBuilding) {
            // (the student bought economics: it isn't offered)
            assertNull(findByText(catalog, "一级一建《建设工程经济》题库"));
            View building = findByText(catalog, BUILDING);
            while (building.getId() != R.id.ll_content) {
                building = (View) building.getParent();
            }
            building.performClick();
            idle();
            assertEquals("2", ((android.widget.TextView) findShownById(catalog, R.id.tv_select_count)).getText().toString());
            // 356 is the total for law and building together. The wallet test's checkout then
            // shows 336 once the 20 coupon is taken off.
            assertEquals("356", ((android.widget.TextView) findShownById(catalog, R.id.tv_all_price)).getText().toString());
        }
        findShownById(catalog, R.id.btn_next).performClick();
        // The dialog's next button only starts an Intent. The test takes that Intent from the
        // shadow application and drives the checkout to resumed with setup(), keeping the
        // controller for later pause and resume.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(PracticeBuyActivity.class.getName(), intent.getComponent().getClassName());
        checkout = Robolectric.buildActivity(PracticeBuyActivity.class, intent).setup();
        waitForLoaded(checkout.get());
        return checkout.get();
    }

    /**
     * Only the number of product ids is compared with the order's ProductIds, not the ids
     * themselves.
     */
    private void assertBoughtEverywhere(String... productIds) {
        List<JsonObject> orders = newOrders();
        assertEquals(1, orders.size());
        assertEquals("2", orders.get(0).get("StatusId").getAsString());
        assertEquals(productIds.length, orders.get(0).getAsJsonArray("ProductIds").size());
        // the catalog screen: the group QR shows, and the smart exam now opens
        pass(300);
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.btn_qrcode).getVisibility());
        catalog.findViewById(R.id.ll_smart_exam).performClick();
        assertEquals(PracticeSmartExamActivity.class.getName(), peekNext());
        // the Practice tab no longer says "not bought" for it
        View row = findByText(main, LAW);
        while (row.getId() != R.id.ll_content) {
            row = (View) row.getParent();
        }
        assertNull(findByText(row, "未购买"));
    }

    @Test
    public void buysTwoSubjectsFromTheWallet() {
        storeLogin("13800000001", "study123");
        PracticeBuyActivity buy = buyDialogToCheckout(true);
        // the general bank coupon (20) is taken: 356 - 20
        assertEquals("题库通用券", text(buy, R.id.tv_coupon));
        assertEquals("336", text(buy, R.id.tv_product_price));
        // With the wallet at 1500 and a price of 336, the wallet pay leaves 1500 − 336 = 1164, as
        // asserted after payment.
        assertEquals("1500", text(buy, R.id.tv_coins));
        buy.findViewById(R.id.btn_coins).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        // This checkout shows success by finishing itself rather than by starting a pay-success
        // screen.
        assertTrue(waitFor(buy::isFinishing, 8000));
        assertEquals("购买成功!", latestToast());
        assertEquals(1164.0, wallet("1001"), 0.001);
        assertEquals(336.0, newOrders().get(0).get("Paid").getAsDouble(), 0.001);
        assertEquals("CPN-1001-02", newOrders().get(0).getAsJsonArray("Coupons").get(0).getAsString());
        assertBoughtEverywhere("Q302", "Q303");
    }

    @Test
    public void buysWithAlipayAfterACancelAndTheCouponPicker() {
        storeLogin("13800000001", "study123");
        PracticeBuyActivity buy = buyDialogToCheckout(false);
        // the picker gets the same coupon query and hands the chosen coupon back
        buy.findViewById(R.id.btn_coupon).performClick();
        Intent pick = shadowOf(app()).getNextStartedActivity();
        // The picker receives the checkout's class name in the "from" extra.
        assertEquals("PracticeBuyActivity", pick.getStringExtra("from"));
        Activity coupons = launch(pick);
        assertTrue(coupons instanceof SelectCouponActivity);
        waitForLoaded(coupons);
        assertNotNull(findByText(coupons, "题库通用券"));
        findShownById(coupons, R.id.btn_coupon_select).performClick();
        idle();
        coupons.findViewById(R.id.tv_right).performClick();
        ShadowActivity picked = shadowOf(coupons);
        // The picker's result code and Intent are handed to the checkout by hand through
        // receiveResult.
        shadowOf(buy).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("178", text(buy, R.id.tv_product_price));

        installApp(ALIPAY);
        buy.findViewById(R.id.btn_ali).performClick();
        // Unlike the course checkout, this one is paid without pressing an agreement check.
        buy.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> "您取消了支付".equals(latestToast()), 8000));
        // The cancelled attempt leaves the checkout open and creates no order. The charge was
        // still made, and its Fee is 178 in hundredths, 17800.
        assertFalse(buy.isFinishing());
        assertTrue(newOrders().isEmpty());
        assertEquals(17800, lastCharge().get("Fee").getAsInt());

        com.alipay.sdk.app.PayTask.setTestPaid(true);
        Backend.setChargesPaid(true);
        pass(2100);
        buy.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(buy::isFinishing, 15000));
        assertEquals(2, newOrders().get(0).get("PaymentType").getAsInt());
        // Paying by Alipay leaves the wallet at its starting 1500.
        assertEquals(1500.0, wallet("1001"), 0.001);
        assertBoughtEverywhere("Q302");
    }

    @Test
    public void weChatResultComesBackByBroadcast() {
        storeLogin("13800000001", "study123");
        PracticeBuyActivity buy = buyDialogToCheckout(false);
        installApp(WECHAT);
        buy.findViewById(R.id.btn_wechat).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        // Waits until a charge has been recorded and no dialog is showing, before WeChat's answers
        // are sent.
        assertTrue(waitFor(() -> lastCharge() != null && shownDialogs(buy).isEmpty(), 8000));
        JsonObject charge = lastCharge();
        assertEquals(1, charge.get("PaymentType").getAsInt());
        // An answer of −1 is shown as a failure toast. The charge is then marked paid on the
        // server before the success answer 0 arrives.
        wechatAnswers(-1);
        assertEquals("支付失败", latestToast());
        Backend.payCharge(charge.get("out_trade_no").getAsString());
        wechatAnswers(0);
        assertTrue(waitFor(buy::isFinishing, 15000));
        assertEquals(1, newOrders().get(0).get("PaymentType").getAsInt());
        assertBoughtEverywhere("Q302");
    }

    @Test
    public void shortWalletSendsToTopUpAndComesBackWithTheNewBalance() {
        storeLogin("13800000002", "study123"); // wallet 0, no coupons
        PracticeBuyActivity buy = buyDialogToCheckout(false);
        assertEquals("无可用的优惠券", text(buy, R.id.tv_coupon));
        assertTrue(buy.findViewById(R.id.tv_recharge).isShown());
        // When the wallet is too small, the coins choice stays unselected and MyCoinsActivity is
        // started instead.
        buy.findViewById(R.id.btn_coins).performClick();
        assertFalse(buy.findViewById(R.id.btn_coins).isSelected());
        Intent topUp = shadowOf(app()).getNextStartedActivity();
        assertEquals(MyCoinsActivity.class.getName(), topUp.getComponent().getClassName());

        // The checkout is paused while the top-up screen runs in front of it, and it is resumed
        // after that screen finishes.
        checkout.pause();
        // 599 coins bought meanwhile (Alipay, paid): back on the checkout the balance is read again
        installApp(ALIPAY);
        com.alipay.sdk.app.PayTask.setTestPaid(true);
        Backend.setChargesPaid(true);
        // The top-up screen is launched from the captured Intent. Picking the 599 row and Alipay,
        // already set to report paid, raises student 1002's wallet to 599.
        Activity coins = launch(topUp);
        waitForLoaded(coins);
        rowOf(findByText(coins, "¥599")).performClick();
        idle();
        findShownById(coins, R.id.btn_ali).performClick();
        assertTrue(waitFor(() -> wallet("1002") == 599.0, 8000));
        coins.finish();
        checkout.resume();
        // The balance is polled after resume. Once it shows 599, the recharge hint is hidden and
        // the coins choice stays selected.
        assertTrue(waitFor(() -> "599".equals(text(buy, R.id.tv_coins)), 8000));
        assertFalse(buy.findViewById(R.id.tv_recharge).isShown());
        buy.findViewById(R.id.btn_coins).performClick();
        assertTrue(buy.findViewById(R.id.btn_coins).isSelected());
    }
}
