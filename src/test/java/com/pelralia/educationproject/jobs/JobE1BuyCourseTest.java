package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PayScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.course.activity.PaySuccessActivity;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.course.activity.SelectCouponActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyCoinsActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.LocalDate;
import java.util.List;

import backend.Backend;

/**
 * Job E1: buy a course from its detail screen. The bottom sheet takes campus, class and gift; the
 * checkout takes the coupon (the first one preselected, or one picked on SelectCouponActivity), the
 * pay type and the agreement; the order is created on the server and paid. Alipay's stand-in
 * answers "cancelled" until the test says the user paid; WeChat (not installed) answers through
 * WXPayEntryActivity's broadcast. The pay-success screen saves the group QR code, opens the course
 * (now bought) and the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class JobE1BuyCourseTest {

    static final String C103 = "一级建造师《项目管理》系统班";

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

    @Test
    public void buysWithAlipayAndUsesThePaySuccessScreen() throws Exception {
        Activity detail = detail("C103", C103);
        ProductBuyActivity buy = checkout(detail);
        // campus R1 (980), class, the one gift; the oldest usable coupon (50) is taken at once
        List<String> texts = visibleTexts(buy);
        assertTrue(texts.toString(), texts.containsAll(List.of("上海校区", "网课一班", "二建《建筑实务》题库")));
        assertEquals("980", text(buy, R.id.tv_price));
        assertEquals("项目管理立减券", text(buy, R.id.tv_coupon));
        assertEquals("930", text(buy, R.id.tv_product_price));

        // the coupon picker lists the student's usable coupons of this course and hands one back
        buy.findViewById(R.id.btn_coupon).performClick();
        Intent pick = shadowOf(app()).getNextStartedActivity();
        Activity coupons = launch(pick);
        assertTrue(coupons instanceof SelectCouponActivity);
        waitForLoaded(coupons);
        findShownById(coupons, R.id.btn_coupon_select).performClick();
        idle();
        coupons.findViewById(R.id.tv_right).performClick();
        ShadowActivity picked = shadowOf(coupons);
        assertEquals(10001, picked.getResultCode());
        shadowOf(buy).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        assertEquals("930", text(buy, R.id.tv_product_price));

        // Alipay: the user leaves the pay screen unpaid -> no order
        installApp(ALIPAY);
        buy.findViewById(R.id.btn_ali).performClick();
        buy.findViewById(R.id.btn_check).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> "您取消了支付".equals(latestToast()), 8000));
        assertEquals("93000", lastCharge().get("Fee").getAsString());
        assertTrue(newOrders().isEmpty());

        // the user pays this time
        com.alipay.sdk.app.PayTask.setTestPaid(true);
        Backend.setChargesPaid(true);
        pass(2100); // the pay button comes back after 2 s
        buy.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 15000));
        assertEquals("购买成功!", latestToast());
        List<JsonObject> orders = newOrders();
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0);
        assertEquals("2", order.get("StatusId").getAsString());
        assertEquals(930.0, order.get("Paid").getAsDouble(), 0.001);
        assertEquals("C103", order.getAsJsonArray("ProductIds").get(0).getAsString());
        assertEquals("Q303", order.getAsJsonArray("GiftIds").get(0).getAsString());
        assertEquals("CL4", order.get("ClassId").getAsString());
        assertEquals("CPN-1001-01", order.getAsJsonArray("Coupons").get(0).getAsString());
        assertEquals(1500.0, wallet("1001"), 0.001); // the charge came in and went out again

        Activity success = next(100);
        assertTrue(success instanceof PaySuccessActivity);
        String qr = success.getIntent().getStringExtra("wechatCode");
        assertTrue(qr, qr.endsWith("/qr/group-C103.png"));

        // long press on the QR code: asks for storage, then saves the picture
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        success.findViewById(R.id.iv_wechat_code).performLongClick();
        idle();
        assertNotNull(findByText(success, "授予权限并下载"));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        findByText(success, "授予权限并下载").performClick();
        assertTrue(waitFor(() -> "图片下载成功!".equals(latestToast()), 8000));

        // "view orders" opens My Orders
        success.findViewById(R.id.btn_watch_order).performClick();
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // "go and learn" reopens the course, which is now bought: no buy bar any more
        success.findViewById(R.id.btn_watch_course).performClick();
        Activity course = next(1000);
        assertTrue(course instanceof FirstProductDetailActivity);
        assertEquals("C103", course.getIntent().getStringExtra("ProductId"));
        assertTrue(waitFor(() -> findByText(course, C103) != null, 8000));
        pass(500);
        assertNull(findShownById(course, R.id.btn_buy));
    }

    @Test
    public void checkoutShowsEachProductsExpiryDate() {
        ProductBuyActivity buy = checkout(detail("C103", C103));
        assertEquals(LocalDate.now().plusDays(365).toString(), text(buy, R.id.tv_productexpiretime));
        closeAll();
        // C104 has no class and no gift: the campus is the sheet's only step
        Activity detail = detail("C104", "二级建造师《建筑实务》基础班");
        findShownById(detail, R.id.btn_buy).performClick();
        idle();
        assertTrue(waitFor(() -> findByText(detail, "请选择校区") != null, 5000));
        shownDialogs(detail).get(0).findViewById(R.id.btn_next).performClick();
        Activity other = next(5000);
        assertTrue(other instanceof ProductBuyActivity);
        assertEquals(LocalDate.now().plusDays(180).toString(), text(other, R.id.tv_productexpiretime));
    }

    @Test
    public void weChatResultComesBackByBroadcast() {
        ProductBuyActivity buy = checkout(detail("C103", C103));
        installApp(WECHAT);
        buy.findViewById(R.id.btn_wechat).performClick();
        buy.findViewById(R.id.btn_check).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        // the charge is started and its trade number kept; the SDK finds no WeChat to open
        assertTrue(waitFor(() -> lastCharge() != null && shownDialogs(buy).isEmpty(), 8000));
        JsonObject charge = lastCharge();
        assertEquals(1, charge.get("PaymentType").getAsInt());
        assertEquals(93000, charge.get("Fee").getAsInt());
        assertNull(peekNext());

        // WeChat says the user cancelled
        wechatAnswers(-2);
        assertEquals("您取消了支付", latestToast());
        assertTrue(newOrders().isEmpty());

        // WeChat says paid, and the money has arrived: the order is created, paid, and shown
        Backend.payCharge(charge.get("out_trade_no").getAsString());
        wechatAnswers(0);
        assertTrue(waitFor(() -> peekNext() != null, 15000));
        assertEquals(PaySuccessActivity.class.getName(), peekNext());
        assertEquals("2", newOrders().get(0).get("StatusId").getAsString());
        assertEquals(1, newOrders().get(0).get("PaymentType").getAsInt());
    }

    @Test
    public void boughtCourseCannotBeBoughtAgain() {
        // a bought course shows no buy bar
        assertNull(findShownById(detail("C101", "一级建造师《建设工程经济》精讲班"), R.id.btn_buy));

        // C103 is bought meanwhile (its pending order paid from My Orders): the open checkout is refused
        ProductBuyActivity buy = checkout(detail("C103", C103));
        Activity orders = launch(MyOrderListActivity.class);
        assertTrue(waitFor(() -> findByText(orders, "立即支付") != null, 8000));
        findByText(orders, "立即支付").performClick();
        Activity payOrder = next(2000);
        waitForLoaded(payOrder);
        payOrder.findViewById(R.id.btn_coins).performClick();
        payOrder.findViewById(R.id.btn_check).performClick();
        payOrder.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 8000));
        assertEquals("2", order("O20240601004").get("StatusId").getAsString());
        shadowOf(app()).getNextStartedActivity();

        buy.findViewById(R.id.btn_coins).performClick();
        buy.findViewById(R.id.btn_check).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> "您已经购买过该课程".equals(latestToast()), 8000));
        assertNull(peekNext());
        assertTrue(newOrders().isEmpty());
    }

    @Test
    public void checkoutRefusesWithoutPayTypeAgreementOrApp() {
        ProductBuyActivity buy = checkout(detail("C103", C103));
        buy.findViewById(R.id.btn_pay).performClick();
        assertEquals(buy.getString(R.string.please_select_pay_type), latestToast());
        // no Alipay on the phone: the choice is undone
        buy.findViewById(R.id.btn_ali).performClick();
        assertEquals("亲,您还没安装支付宝呢!", latestToast());
        assertFalse(buy.findViewById(R.id.btn_ali).isSelected());
        buy.findViewById(R.id.btn_coins).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        assertEquals(buy.getString(R.string.please_read_pay_tips), latestToast());
        assertTrue(newOrders().isEmpty());
        // the agreement (system text 4) opens as a page
        buy.findViewById(R.id.btn_please_read).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 5000));
        Intent agreement = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("HtmlStr").contains("支付须知"));
        // with the agreement read, the wallet (1500) pays the 930 at once
        buy.findViewById(R.id.btn_check).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        assertTrue(waitFor(() -> peekNext() != null, 8000));
        assertEquals(570.0, wallet("1001"), 0.001);
        assertEquals(6, newOrders().get(0).get("PaymentType").getAsInt());
    }

    @Test
    public void paidButMoneyNeverArrivedLeavesTheOrderUnpaid() {
        ProductBuyActivity buy = checkout(detail("C103", C103));
        installApp(ALIPAY);
        com.alipay.sdk.app.PayTask.setTestPaid(true); // Alipay says paid, the server never hears of it
        buy.findViewById(R.id.btn_ali).performClick();
        buy.findViewById(R.id.btn_check).performClick();
        buy.findViewById(R.id.btn_pay).performClick();
        // three checks of the charge over 11.5 s, then the order is tried and refused
        assertTrue(waitFor(() -> "支付未完成".equals(latestToast()), 20000));
        assertNull(peekNext());
        assertEquals("1", newOrders().get(0).get("StatusId").getAsString());
    }

    @Test
    public void shortWalletOffersTopUp() {
        freshInstall();
        storeLogin("13800000002", "study123"); // wallet 0, no coupons
        ProductBuyActivity buy = checkout(detail("C103", C103));
        assertEquals("980", text(buy, R.id.tv_product_price));
        assertTrue(buy.findViewById(R.id.tv_recharge).isShown());
        buy.findViewById(R.id.btn_coins).performClick();
        assertFalse(buy.findViewById(R.id.btn_coins).isSelected());
        assertEquals(MyCoinsActivity.class.getName(), peekNext());
    }
}
