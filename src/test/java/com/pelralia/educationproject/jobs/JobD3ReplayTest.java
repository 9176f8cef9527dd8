/*
 * Logs a student in, clicks a replay lesson in course C101's catalog, and checks that the web
 * player loaded that lesson's replay page with JavaScript enabled. closeScreens after each test
 * closes what the catalog and the player left open.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.CourseScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.widget.webview.WebViewPlayActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Job D3: a replay ("tb") of a bought course opens its replay page in the web player. */
@RunWith(RobolectricTestRunner.class)
public class JobD3ReplayTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    @Test
    public void replayOpensItsPageInTheWebPlayer() {
        loggedIn("13800000001");
        FirstProductDetailActivity detail = openCatalog("C101", "1.3 名义利率与有效利率（回放）");
        clickCourse(detail, "1.3 名义利率与有效利率（回放）");
        WebViewPlayActivity player = startedScreen(WebViewPlayActivity.class).get();
        WebView web = player.findViewById(R.id.webView);
        // The expected URL is built on Backend.host(), so the test fixes only the path, which ends
        // in the lesson key k1013.
        assertEquals(Backend.host() + "/h5/replay/k1013", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
