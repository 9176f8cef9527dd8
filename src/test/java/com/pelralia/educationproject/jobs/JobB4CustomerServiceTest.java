package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.utils.CacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job B4: the Home "客服" button dials the service number (the phone app opens with it), for a
 * guest as well: the button is not login-gated.
 */
@RunWith(RobolectricTestRunner.class)
public class JobB4CustomerServiceTest {

    @Before
    public void setUp() {
        freshInstall();
        CacheManager.getInstance().put("key_first_use", false);
    }

    @Test
    public void serviceButtonOpensTheDialerWithTheNumber() {
        TabHomeFragment home = JobB1HomeFeedTest.openHome();
        findByText(home.getActivity(), "客服").performClick();
        Intent dial = JobB1HomeFeedTest.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-12345678", dial.getDataString());
    }
}
