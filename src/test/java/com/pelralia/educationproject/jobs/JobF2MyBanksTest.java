/*
 * Drives the 已购题库 screen under Robolectric. Each test starts from a fresh install, logs in one of
 * two test accounts, opens the list from the Practice tab and then checks either which banks are
 * listed and where one leads, or that nothing is listed at all. The myBanks helper holds the
 * shared navigation and first asserts that the screen reached is the bought-bank list.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.MyPracticeListActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job F2: the Practice tab's 已购题库 lists only the banks the student bought (IsBuy 1); a bank
 * opens its chapter catalog, which loads the catalog itself and, the bank being bought, offers
 * the WeChat-group QR. A student who bought none gets an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF2MyBanksTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        freshInstall();
    }

    /**
     * Logs in with the given account and the shared password, then taps the Practice tab's
     * practice button. It fails unless the screen that opens within 2000 ms is a
     * MyPracticeListActivity showing the 已购题库 title.
     */
    private static Activity myBanks(String phone) {
        storeLogin(phone, "study123");
        Activity main = practiceTab();
        main.findViewById(R.id.btn_practice).performClick();
        idle();
        Activity list = next(2000);
        assertTrue(list instanceof MyPracticeListActivity);
        assertTrue(findByText(list, "已购题库") != null);
        return list;
    }

    @Test
    public void boughtBanksOpenTheirCatalog() {
        Activity list = myBanks("13800000001");
        tapRow(list, "一级一建《建设工程经济》题库", R.id.ll_content);
        // These checks run right after the tap, while the list is still on screen: neither the
        // unbought 法规 bank nor any 造价师 bank may be listed.
        assertNull("only bought banks", findByText(list, "一级一建《建设工程法规》题库"));
        assertNull(findByText(list, "造价师"));

        Activity catalog = next(2000);
        assertTrue(catalog instanceof CatalogPaperActivity);
        waitForText(catalog, "第一章 资金时间价值");
        // The button is polled for up to 3000 ms because it shows only after the catalog's own
        // loaded data reports the bank as bought.
        assertTrue("group QR offered once the catalog says bought",
                waitFor(() -> catalog.findViewById(R.id.btn_qrcode).getVisibility() == View.VISIBLE, 3000));
    }

    @Test
    public void nothingBoughtShowsAnEmptyList() {
        Activity list = myBanks("13800000002");
        // The test waits a second before counting so a late reply would still have filled the
        // lists. Both the main list and the left-hand rv_left list must stay at zero items.
        pass(1000);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_left)).getAdapter().getItemCount());
    }
}
