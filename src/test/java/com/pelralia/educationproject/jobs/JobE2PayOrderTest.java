/*
 * Each test reaches ProductBuyActivity for the same pending order by a different route, pays it,
 * and then checks that order's record on the server. payFromMyOrders finds the order's row in My
 * Orders, and the Home-card test finds the card in MainActivity's list instead. Both routes hand
 * the launching screen's class name to the checkout in the "from" extra. The Alipay test also sees
 * that extra carried on to PaySuccessActivity, and sees newOrders() stay empty, so the existing
 * order is paid and no new one is made.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PayScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.pelralia.educationproject.mvp.course.activity.PaySuccessActivity;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

/**
 * Job E2: pay an order left pending (O20240601004, C103, 980) from My Orders or from the Home
 * card. The checkout reads the order's settlement from the server, keeps its coupons, and pays the
 * existing order (no new one): by Alipay once the user paid, or from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class JobE2PayOrderTest {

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

    /**
     * Checks that the order's row still shows the pending label before pressing its status button.
     * It then waits for the checkout to load, so the caller gets a screen whose price and coupon
     * fields are already filled.
     */
    private static ProductBuyActivity payFromMyOrders() {
        Activity orders = launch(MyOrderListActivity.class);
        assertTrue(waitFor(() -> findByText(orders, "订单号：O20240601004") != null, 8000));
        View row = rowOf(findByText(orders, "订单号：O20240601004"));
        assertNotNull(findByText(row, "待支付"));
        row.findViewById(R.id.btn_status).performClick();
        Activity buy = next(2000);
        assertTrue(buy instanceof ProductBuyActivity);
        // The checkout must know that My Orders started it, because this value is what later
        // reaches the pay-success screen.
        assertEquals(MyOrderListActivity.class.getName(), buy.getIntent().getStringExtra("from"));
        waitForLoaded(buy);
        return (ProductBuyActivity) buy;
    }

    @Test
    public void paysThePendingOrderFromMyOrdersWithAlipay() {
        ProductBuyActivity buy = payFromMyOrders();
        List<String> texts = visibleTexts(buy);
        assertTrue(texts.toString(), texts.containsAll(List.of("一级建造师《项目管理》系统班", "上海校区", "网课一班")));
        assertEquals("980", text(buy, R.id.tv_product_price));
        // the order's coupon can't change
        buy.findViewById(R.id.btn_coupon).performClick();
        // The toast and the null peekNext together show that the coupon button refuses the change
        // without opening the picker.
        assertEquals(buy.getString(R.string.select_coupon_error_tips), latestToast());
        assertNull(peekNext());

        installApp(ALIPAY);
        buy.findViewById(R.id.btn_ali).performClick();
        buy.findViewById(R.id.btn_check).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        // After the first, cancelled Alipay attempt the order is still pending (StatusId 1), but
        // it already records PaymentType 2.
        assertTrue(waitFor(() -> "您取消了支付".equals(latestToast()), 8000));
        assertEquals("1", order("O20240601004").get("StatusId").getAsString());
        assertEquals(2, order("O20240601004").get("PaymentType").getAsInt());

        // Both the Alipay call and the server's charges must report paid this time. pass(2100)
        // lets more than two seconds go by before the second press.
        com.alipay.sdk.app.PayTask.setTestPaid(true);
        Backend.setChargesPaid(true);
        pass(2100);
        buy.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 15000));
        assertEquals("购买成功!", latestToast());
        assertEquals("2", order("O20240601004").get("StatusId").getAsString());
        assertEquals(980.0, order("O20240601004").get("Paid").getAsDouble(), 0.001);
        // The charge Fee counts hundredths, so the full 980 becomes 98000. No coupon is taken off
        // this order.
        assertEquals(98000, lastCharge().get("Fee").getAsInt());
        // The pending order itself was paid, so no new order appears.
        assertTrue(newOrders().isEmpty());
        Activity success = next(100);
        assertTrue(success instanceof PaySuccessActivity);
        assertEquals(MyOrderListActivity.class.getName(), success.getIntent().getStringExtra("from"));
    }

    @Test
    public void paysThePendingOrderFromTheHomeCardWithCoins() {
        // The test starts the app from its launcher screen. It waits until the home list holds
        // more than two items before scrolling to the order card, so the card can be found.
        launchApp();
        Activity main = next(5000);
        assertTrue(main instanceof MainActivity);
        assertTrue(waitFor(() -> onScreenList(main, R.id.recyclerView) != null
                && onScreenList(main, R.id.recyclerView).getAdapter().getItemCount() > 2, 8000));
        View card = rowOf(scrollToRow(onScreenList(main, R.id.recyclerView), "您报读的专业"));
        card.findViewById(R.id.btn_status).performClick();
        Activity buy = next(2000);
        assertTrue(buy instanceof ProductBuyActivity);
        assertEquals(MainActivity.class.getName(), buy.getIntent().getStringExtra("from"));
        waitForLoaded(buy);
        // The wallet shows 1500 before paying. Paying the 980 order from it leaves 1500 − 980 =
        // 520, as asserted below.
        assertEquals("1500", text(buy, R.id.tv_coins));

        buy.findViewById(R.id.btn_coins).performClick();
        buy.findViewById(R.id.btn_check).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 8000));
        assertEquals(PaySuccessActivity.class.getName(), peekNext());
        assertEquals("2", order("O20240601004").get("StatusId").getAsString());
        // 6 is the PaymentType that paying with the coins button records, the same as the wallet
        // purchase in the course-buying test.
        assertEquals(6, order("O20240601004").get("PaymentType").getAsInt());
        assertEquals(520.0, wallet("1001"), 0.001);
    }
}
