/*
 * Drives the message centre through the UI under Robolectric, starting from a fresh install with a
 * stored student login. openCentre reuses the home helper, taps the message button and returns the
 * next started screen. The first test reads the four unread dots, opens a row, checks the Backend
 * snapshot for the read record, and watches the dot and the row's mark clear before it launches
 * the detail and follows its product link. The second toggles the notification tip, walks every
 * pager tab, and follows an update message's link to the market URI.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.JsonElement;
import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyMsgDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job B5: the message centre. Home's message button opens it for a student: four tabs (activity,
 * coupon, course, update) with the unread count of each; opening a message marks it read on the
 * server (its dot and the tab's count go) and shows it; a product message links to the product,
 * an update message to the app market.
 */
@RunWith(RobolectricTestRunner.class)
public class JobB5MessageCentreTest {

    /**
     * readOnServer looks for student id 1001, so the stored login and the backend data must agree
     * on that id.
     */
    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Climbs from a view inside a list item to the item itself, which is the child whose parent is
     * the RecyclerView. For a title TextView in a row layout, it returns the row layout. The view
     * must sit inside a RecyclerView, or the climb leaves the view tree and the cast fails.
     */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Takes a fresh snapshot on each call, so polling it through waitFor sees later writes. It is
     * true only when one entry matches both the message id and the student; an empty readMessages
     * array gives false.
     */
    private static boolean readOnServer(String msgId) {
        for (JsonElement e : Backend.snapshot().getAsJsonArray("readMessages")) {
            if (e.getAsJsonObject().get("MsgId").getAsString().equals(msgId)
                    && e.getAsJsonObject().get("XueYuanId").getAsString().equals("1001")) {
                return true;
            }
        }
        return false;
    }

    private static MyMsgActivity openCentre() {
        TabHomeFragment home = JobB1HomeFeedTest.openHome();
        home.getActivity().findViewById(R.id.btn_messages).performClick();
        // Waits up to five seconds for the next started screen. The type is asserted before the
        // cast, so a wrong screen fails as an assertion and not as a ClassCastException.
        Activity centre = next(5000);
        assertTrue(centre instanceof MyMsgActivity);
        return (MyMsgActivity) centre;
    }

    @Test
    public void openingAMessageMarksItReadAndFollowsItsLink() {
        MyMsgActivity centre = openCentre();
        TextView[] dots = {centre.findViewById(R.id.tv_dot1), centre.findViewById(R.id.tv_dot2),
                centre.findViewById(R.id.tv_dot3), centre.findViewById(R.id.tv_dot4)};
        // Only the fourth dot is waited on; the loop then requires all four to be shown with a
        // count of 1.
        assertTrue(waitFor(() -> dots[3].getVisibility() == View.VISIBLE, 5000));
        for (TextView dot : dots) {
            assertEquals(View.VISIBLE, dot.getVisibility());
            assertEquals("1", dot.getText().toString());
        }
        assertEquals(4, ((SegmentTabLayout) centre.findViewById(R.id.tab)).getTabCount());

        // the activity tab: its message, unread
        assertTrue(waitFor(() -> visibleTexts(centre).contains("暑期学习节开幕"), 5000));
        settle(centre); // the first load's autoRefresh loads the list again
        // The row is looked up only after settling, so the test does not hold a view that the
        // reload replaces.
        View row = rowOf(findByText(centre, "暑期学习节开幕"));
        RecyclerView list = (RecyclerView) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_dot).getVisibility());
        row.performClick();
        idle();
        // The intent is taken without launching it, so the list-side effects can be checked before
        // the detail screen runs.
        Intent open = shadowOf(app()).getNextStartedActivity();
        JobB1HomeFeedTest.assertOpens(MyMsgDetailActivity.class, open);
        assertTrue(waitFor(() -> readOnServer("M1"), 5000));
        // Only the first tab's count clears, because reading one activity message leaves the
        // coupon tab's count at 1.
        assertTrue(waitFor(() -> dots[0].getVisibility() == View.GONE, 5000));
        assertEquals(View.VISIBLE, dots[1].getVisibility());
        // Position 0 is re-queried rather than reusing row, because the rebind after the read may
        // attach a different view. The null check covers the moments when no holder is laid out.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_dot).getVisibility() == View.GONE, 5000));

        // the message: text, and its product link
        Activity detail = launch(open);
        assertNotNull(findByText(detail, "暑期学习节开幕"));
        WebView web = detail.findViewById(R.id.webView);
        // The message body reaches the WebView through loadDataWithBaseURL, and the shadow keeps
        // the last data passed.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("全部课程限时八折"));
        View link = detail.findViewById(R.id.tv_detail);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent product = JobB1HomeFeedTest.started();
        JobB1HomeFeedTest.assertOpens(FirstProductDetailActivity.class, product);
        assertEquals("C103", product.getStringExtra("ProductId"));
    }

    @Test
    public void eachTabListsItsKindAndTheUpdateMessageOpensTheMarket() {
        // notifications are off: the tip offers the settings
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MyMsgActivity centre = openCentre();
        // Notifications were disabled before the centre opened, so the tip shows from the start.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_tip).getVisibility());
        centre.findViewById(R.id.tv_open).performClick();
        Intent settings = JobB1HomeFeedTest.started();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        centre.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, centre.findViewById(R.id.view_tip).getVisibility());

        ViewPager pager = centre.findViewById(R.id.vp);
        SegmentTabLayout tabs = centre.findViewById(R.id.tab);
        String[] titles = {"暑期学习节开幕", "您有一张优惠券待领取", "开课提醒", "新版本 2.1.0 已发布"};
        for (int i = 0; i < titles.length; i++) {
            pager.setCurrentItem(i, false);
            // The effectively final copy lets the lambda use the title, which also serves as the
            // failure message.
            String title = titles[i];
            assertTrue(title, waitFor(() -> visibleTexts(centre).contains(title), 5000));
            // The tab strip must follow the pager when the page is changed directly.
            assertEquals(i, tabs.getCurrentTab());
            // Each tab's list holds exactly one message.
            assertEquals(1, ((RecyclerView) rowOf(findByText(centre, title)).getParent()).getAdapter().getItemCount());
        }

        // an update message (no product) links to the market
        rowOf(findByText(centre, titles[3])).performClick();
        idle();
        Activity detail = launch(shadowOf(app()).getNextStartedActivity());
        View link = detail.findViewById(R.id.tv_detail);
        assertEquals(View.VISIBLE, link.getVisibility());
        link.performClick();
        Intent market = JobB1HomeFeedTest.started();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI is built from the app's own package name.
        assertEquals("market://details?id=" + app().getPackageName(), market.getDataString());
    }
}
