/*
 * Applies for invoices from the paid tab of My Orders under Robolectric. paidRow switches the
 * pager to the paid tab and finds an order's row by its number. Tapping the row's status button
 * starts InvoiceActvity for result, and the tests launch it by hand from the intent the shadow
 * recorded. Fields are typed straight into the EditTexts. Each tap of tv_open either toasts the
 * first missing field or sends the application, after which the server's invoices rows and order
 * record are checked.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PayScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.mine.activity.InvoiceActvity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Job E6: apply for an invoice on a paid order from My Orders. Only a paid order with a contract
 * that may still be invoiced offers "申请发票" (others show their contract); InvoiceActvity checks
 * the fields of the chosen kind (electronic or paper, personal or company), the server stores the
 * application, and the order list stops offering the invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class JobE6InvoiceTest {

    private Activity orders;

    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
        // Every test starts on My Orders; paidRow picks the paid tab.
        orders = launch(MyOrderListActivity.class);
    }

    /** The screens' app-wide RxBus subscriptions and pay receivers go with them. */
    @After
    public void tearDown() {
        closeAll();
    }

    /** The paid tab's row of this order. */
    private View paidRow(String code) {
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The paid page's list may not exist right after the pager switch, so the wait covers both
        // its presence and its first rows.
        assertTrue(waitFor(() -> onScreenList(orders, R.id.recyclerView) != null
                && onScreenList(orders, R.id.recyclerView).getChildCount() > 0, 8000));
        // The row is found by its order-number text, scrolling as needed, and then its whole row
        // view is taken.
        return rowOf(scrollToRow(onScreenList(orders, R.id.recyclerView), "订单号：" + code));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A company title on a paper invoice, with the company's name and taxpayer number. */
    private static void companyPaper(Activity invoice) {
        invoice.findViewById(R.id.view_company).performClick();
        invoice.findViewById(R.id.view_paper).performClick();
        type(invoice, R.id.et_company_name, "上海某建设有限公司");
        type(invoice, R.id.et_company_id, "91310000MA1FL0000X");
    }

    private static List<JsonObject> invoices() {
        return rows("invoices");
    }

    @Test
    public void appliesForAnElectronicPersonalInvoice() {
        View row = paidRow("O20240101001");
        View button = row.findViewById(R.id.btn_status);
        assertEquals("申请发票", ((android.widget.TextView) button).getText().toString());
        button.performClick();
        // The button starts InvoiceActvity for result, and Robolectric only records that intent,
        // so the test launches it and later feeds the result back by hand.
        Intent start = shadowOf(orders).getNextStartedActivityForResult().intent;
        Activity invoice = launch(start);
        assertTrue(invoice instanceof InvoiceActvity);
        // The amount comes from the order (1280.0), and the phone field is prefilled with the
        // logged-in number.
        assertEquals("1280.0", text(invoice, R.id.tv_money));
        assertEquals("13800000001", text(invoice, R.id.et_phone));

        // Checks stop at the first empty field, in the order title, ID number, email; none of the
        // refused taps stores an application.
        invoice.findViewById(R.id.tv_open).performClick();
        assertEquals("抬头不能为空", latestToast());
        type(invoice, R.id.et_name, "张明");
        invoice.findViewById(R.id.tv_open).performClick();
        assertEquals("身份证号码不能为空", latestToast());
        type(invoice, R.id.et_id, "310101199001011234");
        invoice.findViewById(R.id.tv_open).performClick();
        assertEquals("邮箱不能为空", latestToast());
        assertTrue(invoices().isEmpty());

        type(invoice, R.id.et_email, "zhangming@example.com");
        invoice.findViewById(R.id.tv_open).performClick();
        // A sent application finishes the screen and toasts 申请成功.
        assertTrue(waitFor(invoice::isFinishing, 8000));
        assertEquals("申请成功", latestToast());
        JsonObject sent = invoices().get(0);
        assertEquals("O20240101001", sent.get("OrderId").getAsString());
        assertEquals("普票", sent.get("InvoiceType").getAsString());
        // A personal electronic application is sent as InvoiceType 普票 and Type 1, with the order's
        // 1280.0 as Amount.
        assertEquals("1", sent.get("Type").getAsString());
        assertEquals("张明", sent.get("InvoiceTitle").getAsString());
        assertEquals("zhangming@example.com", sent.get("Email").getAsString());
        assertEquals("1280.0", sent.get("Amount").getAsString());
        // After the application, the stored order's IsInvoice is false.
        assertFalse(order("O20240101001").get("IsInvoice").getAsBoolean());

        // back on My Orders the order offers its contract instead
        ShadowActivity done = shadowOf(invoice);
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        // RESULT_OK is handed to My Orders with the same start intent, so it matches the request
        // the list made; idle lets the list redraw before the row is read again.
        shadowOf(orders).receiveResult(start, done.getResultCode(), done.getResultIntent());
        idle();
        assertEquals("查看合同", ((android.widget.TextView) paidRow("O20240101001").findViewById(R.id.btn_status)).getText().toString());
    }

    @Test
    public void appliesForACompanyPaperInvoiceOnABankOrder() {
        // the question-bank orders
        orders.findViewById(R.id.iv_right).performClick();
        idle();
        View row = paidRow("O20240115006");
        row.findViewById(R.id.btn_status).performClick();
        Activity invoice = launch(shadowOf(orders).getNextStartedActivityForResult().intent);
        companyPaper(invoice);
        // For a company paper invoice, the first missing field after the title and taxpayer number
        // is the recipient.
        invoice.findViewById(R.id.tv_open).performClick();
        assertEquals("收件人不能为空", latestToast());
        type(invoice, R.id.et_receive_name, "张明");
        type(invoice, R.id.et_receive_address, "上海市徐汇区漕溪北路88号");
        type(invoice, R.id.et_receive_phone, "13800000001");
        invoice.findViewById(R.id.tv_open).performClick();
        assertTrue(waitFor(invoice::isFinishing, 8000));
        JsonObject sent = invoices().get(0);
        // Paper is sent as Type 2 and a company title as InvoiceType 公司, and Email goes out empty.
        assertEquals("公司", sent.get("InvoiceType").getAsString());
        assertEquals("2", sent.get("Type").getAsString());
        assertEquals("91310000MA1FL0000X", sent.get("Identifier").getAsString());
        assertEquals("上海市徐汇区漕溪北路88号", sent.get("DeliveryAddress").getAsString());
        assertEquals("", sent.get("Email").getAsString());
    }

    @Test
    public void aRefusedCompanyPaperApplicationLeavesNothingInAPersonalElectronicOne() {
        paidRow("O20240101001").findViewById(R.id.btn_status).performClick();
        Activity invoice = launch(shadowOf(orders).getNextStartedActivityForResult().intent);
        companyPaper(invoice);
        type(invoice, R.id.et_buy_bank, "工商银行徐汇支行");
        type(invoice, R.id.et_receive_name, "李四");
        type(invoice, R.id.et_receive_address, "上海市徐汇区漕溪北路88号");
        invoice.findViewById(R.id.tv_open).performClick();
        // Bank, recipient and address are filled but the phone is not, so this attempt is refused
        // with the phone toast.
        assertEquals("收件电话不能为空", latestToast());

        invoice.findViewById(R.id.view_personal).performClick();
        invoice.findViewById(R.id.view_electric).performClick();
        type(invoice, R.id.et_name, "张明");
        type(invoice, R.id.et_id, "310101199001011234");
        type(invoice, R.id.et_email, "zhangming@example.com");
        invoice.findViewById(R.id.tv_open).performClick();
        assertTrue(waitFor(invoice::isFinishing, 8000));
        JsonObject sent = invoices().get(0);
        assertEquals("普票", sent.get("InvoiceType").getAsString());
        // Bank and DeliveryAddress go out empty even though they were typed during the refused
        // company paper attempt; only the chosen kind's fields are sent.
        assertEquals("", sent.get("Bank").getAsString());
        assertEquals("", sent.get("DeliveryAddress").getAsString());
        assertEquals("张明", sent.get("Name").getAsString());
    }

    @Test
    public void ordersThatCannotBeInvoicedOfferTheirContractOrNothing() {
        // paid, already invoiced, with a contract: the contract opens
        View row = paidRow("O20240201002");
        assertEquals("查看合同", ((android.widget.TextView) row.findViewById(R.id.btn_status)).getText().toString());
        row.findViewById(R.id.btn_status).performClick();
        // The contract is opened with ACTION_VIEW from the application, not for result from the
        // orders screen, so it is read from the app's shadow.
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Its URL ends in /h5/contract/ followed by the order number.
        assertTrue(open.getDataString().endsWith("/h5/contract/O20240201002"));
        // paid, no contract: no button
        assertEquals(View.GONE, paidRow("O20240501003").findViewById(R.id.btn_status).getVisibility());
    }
}
