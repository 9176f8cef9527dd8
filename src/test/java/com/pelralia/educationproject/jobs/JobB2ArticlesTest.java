/*
 * Follows the news path from the home feed. The news row's more button opens the category list,
 * whose server-provided tabs each list their own articles. An article opens a detail page with its
 * HTML body and, when there is one, an attachment download. Both tests reuse openHome and row from
 * JobB1HomeFeedTest without a stored login. Page-load completion is simulated by calling the
 * WebView's chrome client with progress 100. The queued download is read back from Robolectric's
 * shadow DownloadManager.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelralia.educationproject.mvp.home.activity.ArticleCategoryListActivity;
import com.pelralia.educationproject.mvp.home.activity.ArticleDetailActivity;
import com.pelralia.educationproject.mvp.home.fragment.TabHomeFragment;
import com.pelralia.educationproject.utils.CacheManager;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job B2: news. The home news row's "more" opens the article categories (one tab each, from the
 * server), each tab lists its articles; an article opens its detail with title and body, and an
 * article with an attachment offers it for download through the system download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class JobB2ArticlesTest {

    @Before
    public void setUp() {
        freshInstall();
        CacheManager.getInstance().put("key_first_use", false);
    }

    @Test
    public void categoriesListArticlesAndTheDetailDownloadsItsAttachment() {
        TabHomeFragment home = JobB1HomeFeedTest.openHome();
        JobB1HomeFeedTest.row(home, 1).findViewById(R.id.btn_more).performClick();
        Activity categories = next(5000);
        assertTrue(categories instanceof ArticleCategoryListActivity);

        SlidingTabLayout tabs = categories.findViewById(R.id.slidingTabLayout);
        // Tabs come from the server, so the count of two is awaited before the titles are read.
        assertTrue(waitFor(() -> tabs.getTabCount() == 2, 5000));
        assertEquals("考试动态", tabs.getTitleView(0).getText().toString());
        assertEquals("备考经验", tabs.getTitleView(1).getText().toString());

        assertTrue(waitFor(() -> findByText(categories, "二级建造师考试大纲变化解读") != null, 5000));
        assertNotNull(findByText(categories, "一级建造师考试报名时间公布"));
        ViewPager pager = categories.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        // The second tab loads its own list, and the absence check that follows shows it holds
        // only that category's articles.
        assertTrue(waitFor(() -> visibleTexts(categories).contains("在职考生如何三个月通过一建"), 5000));
        assertFalse(visibleTexts(categories).contains("一级建造师考试报名时间公布"));
        // Switching back to the first tab puts the attachment article on screen for findByText and
        // findShownById.
        pager.setCurrentItem(0, false);
        idle();

        // the article with an attachment
        View item = findByText(categories, "二级建造师考试大纲变化解读");
        // Each tab has its own list with the same id, so the one shown is picked.
        // findContainingViewHolder then maps the title view to its row.
        RecyclerView list = (RecyclerView) findShownById(categories, R.id.recyclerView);
        list.findContainingViewHolder(item).itemView.performClick();
        Activity detail = next(5000);
        assertTrue(detail instanceof ArticleDetailActivity);
        assertEquals("A2", detail.getIntent().getStringExtra("ArticleId"));
        assertTrue(waitFor(() -> findByText(detail, "二级建造师考试大纲变化解读") != null, 5000));
        WebView web = detail.findViewById(R.id.webView);
        // The body is loaded with loadDataWithBaseURL, so the shadow's last such call holds the
        // article HTML.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新版大纲在法规科目中增加了数据安全相关内容"));

        // the page finishes loading: the download button shows for the attachment
        View download = detail.findViewById(R.id.btn_zip_download);
        // Reporting progress 100 through the chrome client is how the test simulates the page
        // finishing, which is when the button is expected to appear.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        DownloadManager manager = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued, and its URI is the attachment path under the backend
        // host.
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor queued = manager.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals(Backend.host() + "/education/files/outline-2024.doc", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void articleWithoutAttachmentHidesTheDownload() {
        TabHomeFragment home = JobB1HomeFeedTest.openHome();
        android.widget.ViewFlipper flipper = JobB1HomeFeedTest.row(home, 1).findViewById(R.id.list_view_flipper);
        // Child 0 is set explicitly because the flipper may have rotated; its article, A1's title,
        // has no attachment.
        flipper.setDisplayedChild(0);
        flipper.getCurrentView().performClick();
        Activity detail = next(5000);
        assertTrue(waitFor(() -> findByText(detail, "一级建造师考试报名时间公布") != null, 5000));
        WebView web = detail.findViewById(R.id.webView);
        View download = detail.findViewById(R.id.btn_zip_download);
        assertEquals("nothing to download before the page shows", View.GONE, download.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Even after the page finishes loading, an article without an attachment keeps the button
        // gone.
        assertEquals(View.GONE, download.getVisibility());
    }
}
