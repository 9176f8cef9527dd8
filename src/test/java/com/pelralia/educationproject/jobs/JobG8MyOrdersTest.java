/*
 * Checks the order list's course pages and the question-bank view reached by the title toggle.
 * Each row's action is read from its status button through the action helper. Pages are switched
 * with a tab helper that waits for a minimum row count, and exact counts are asserted after each
 * switch. Taps are checked by the intent they start: a component for the buy, tips and invoice
 * screens, and a data URI for the contract. The invoice result is fed back by hand to check that a
 * row's action is updated in place.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.pelralia.educationproject.mvp.course.activity.ProductBuyActivity;
import com.pelralia.educationproject.mvp.mine.activity.InvoiceActvity;
import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/**
 * Job G8: my orders. Course orders by status tab (all / paid / cancelled), each row's action
 * following its status: pending -> pay (the buy screen for that order) with the payment notice,
 * paid and invoiceable -> invoice (whose result turns the action into the contract), paid with a
 * contract -> contract, cancelled -> none. The toggle shows the question-bank orders, where a
 * refunded one is deleted after a confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG8MyOrdersTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Returns the status button's text, or "" when the button is not VISIBLE, so a cancelled row
     * whose action is hidden compares equal to the empty string.
     */
    private static String action(RecyclerView list, int row) {
        TextView button = MineSteps.row(list, row).findViewById(R.id.btn_status);
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : "";
    }

    /**
     * Same pager switch as the coupon test: no animation, idle, then the visible list with at
     * least the given number of rows. Index 0 is all, 1 paid and 2 cancelled.
     */
    private static RecyclerView tab(Activity screen, int index, int rows) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        idle();
        return MineSteps.rows(screen, rows);
    }

    @Test
    public void courseOrdersByStatusWithTheirActions() {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_my_order);
        assertTrue(screen instanceof MyOrderListActivity);

        // The paid page must hold exactly 3 rows; the helper only waited for at least 3.
        assertEquals(3, tab(screen, 1, 3).getAdapter().getItemCount());
        RecyclerView cancelled = tab(screen, 2, 1);
        assertEquals(1, cancelled.getAdapter().getItemCount());
        assertEquals("", action(cancelled, 0));

        // all, newest first: pending C103, paid L201, cancelled C104, paid C102 (contract), paid C101 (invoice)
        RecyclerView all = tab(screen, 0, 5);
        // With the order given above, row 2 is the cancelled order, so its action must be empty,
        // like the single row on the cancelled page.
        assertEquals(5, all.getAdapter().getItemCount());
        assertEquals("立即支付", action(all, 0));
        assertEquals("", action(all, 2));
        assertEquals("查看合同", action(all, 3));
        assertEquals("申请发票", action(all, 4));

        // Row 0 is the pending order; its pay action must start the buy screen with that order's
        // code under the OrderId extra.
        MineSteps.tap(all, 0, R.id.btn_status);
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProductBuyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("O20240601004", pay.getStringExtra("OrderId"));

        MineSteps.tap(all, 0, R.id.btn_tips);
        // The tips launch is awaited rather than read at once, because it can come only after the
        // notice page is obtained; its HtmlStr must contain the notice heading.
        assertTrue(waitFor(() -> peekNext() != null, 8000));
        Intent tips = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), tips.getComponent().getClassName());
        assertTrue(tips.getStringExtra("HtmlStr").contains("支付须知"));

        MineSteps.tap(all, 3, R.id.btn_status);
        Intent contract = shadowOf(app()).getNextStartedActivity();
        // The contract opens by a data URI made of the backend host, the contract path and the
        // order code, not by a component.
        assertEquals(Backend.host() + "/h5/contract/O20240201002", contract.getDataString());

        MineSteps.tap(all, 4, R.id.btn_status);
        ShadowActivity.IntentForResult invoice = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(InvoiceActvity.class.getName(), invoice.intent.getComponent().getClassName());
        // The invoice screen's result is delivered by hand as RESULT_OK with the orderId extra.
        // After idle the list is read again, and row 4 must now offer the contract action instead
        // of the invoice.
        shadowOf(screen).receiveResult(invoice.intent, Activity.RESULT_OK, new Intent().putExtra("orderId", "O20240101001"));
        idle();
        assertEquals("查看合同", action(MineSteps.rows(screen, 5), 4));
    }

    @Test
    public void bankOrdersAndDeleteWithConfirm() {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_my_order);
        // Waiting for the five course rows first makes the toggle press happen after the course
        // list has loaded.
        MineSteps.rows(screen, 5);
        screen.findViewById(R.id.iv_right).performClick();
        idle();
        RecyclerView all = MineSteps.rows(screen, 2);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("删除订单", action(all, 0));
        assertEquals("申请发票", action(all, 1));

        MineSteps.tap(all, 0, R.id.btn_status);
        // Cancelling the dialog must leave both rows in place; only the confirm below deletes.
        MineSteps.dialogButton(screen, "取消");
        assertEquals(2, all.getAdapter().getItemCount());
        MineSteps.tap(all, 0, R.id.btn_status);
        MineSteps.dialogButton(screen, "确定");
        // After the confirm the list must shrink to one row, the toast must report success and the
        // order code must be gone from every entry of the backend's orders.
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 1, 8000));
        assertEquals("删除成功", latestToast());
        for (JsonElement o : Backend.snapshot().getAsJsonArray("orders")) {
            assertTrue(!"O20240210007".equals(o.getAsJsonObject().get("OrderCode").getAsString()));
        }
        // peekNext is expected to be null here, so deleting an order must not queue any new
        // screen.
        assertNull(peekNext());
    }
}
