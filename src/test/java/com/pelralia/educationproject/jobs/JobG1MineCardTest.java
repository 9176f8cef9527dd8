package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelralia.educationproject.mvp.mine.activity.MyOrderListActivity;
import com.pelralia.educationproject.mvp.mine.activity.MySettingActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job G1: the Mine card. Logged in, it shows the student's name, student code and class from the
 * server's profile and hides the login button; as a guest it shows the login button, the gated
 * entries send the guest to the password login, and settings stays open to guests.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG1MineCardTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void loggedInCardShowsTheProfile() {
        Activity main = MineSteps.mineTab(false);
        assertTrue(waitFor(() -> "张明".equals(((TextView) findShownById(main, R.id.tv_nick)).getText().toString()), 5000));
        assertEquals("XY2024001", ((TextView) findShownById(main, R.id.tv_xueyuancode)).getText().toString());
        assertEquals("2024一建经济精讲一班", ((TextView) findShownById(main, R.id.tv_classname)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btn_to_login).getVisibility());
        assertTrue(MineSteps.open(main, R.id.btn_my_order) instanceof MyOrderListActivity);
    }

    @Test
    public void guestCardOffersLoginAndGatesTheEntries() {
        Activity main = MineSteps.mineTab(true);
        assertEquals(View.VISIBLE, findShownById(main, R.id.btn_to_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_top_message).getVisibility());
        for (int id : new int[]{R.id.btn_my_order, R.id.btn_my_collections, R.id.btn_setting, R.id.btn_my_coupon}) {
            assertTrue(MineSteps.open(main, id) instanceof PasswordLoginActivity);
        }
        assertTrue(MineSteps.open(main, R.id.btn_to_login) instanceof PasswordLoginActivity);
        assertTrue(MineSteps.open(main, R.id.btn_my_setting) instanceof MySettingActivity);
    }
}
