/*
 * Opens the change list from a bought subject's catalog, picks another subject of the 一级建造师
 * project, and checks that a catalog then shows that subject's chapters, title and empty progress.
 * How the pick comes back depends on the catalog's manifest launch mode. The test reads that mode
 * and either launches a new catalog or hands the intent to the open one.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeFlow.openBoughtSubject;
import static com.pelralia.educationproject.jobs.PracticeFlow.text;
import static com.pelralia.educationproject.jobs.PracticeFlow.tapRow;
import static com.pelralia.educationproject.jobs.PracticeFlow.rows;
import static com.pelralia.educationproject.jobs.PracticeFlow.Q301;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperChangeListActivity;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job F11: the catalog's "切换" lists the subjects of the same project; picking one shows that
 * subject's chapter catalog and closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF11SwitchSubjectTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @Test
    public void switchesToAnotherSubjectOfTheProject() throws PackageManager.NameNotFoundException {
        CatalogPaperActivity catalog = openBoughtSubject();
        catalog.findViewById(R.id.iv_right).performClick();
        Activity change = next(2000);
        assertTrue(change instanceof PaperChangeListActivity);
        assertEquals("一级建造师", text(change, R.id.tv_category_title));
        String subjects = rows(change.findViewById(R.id.recyclerView));
        // The rows text is the failure message, so a miss shows what was listed.
        assertTrue(subjects, subjects.contains(Q301) && subjects.contains("一级一建《建设工程法规》题库"));

        tapRow(change.findViewById(R.id.recyclerView), "一级一建《建设工程法规》题库", 0);
        // The list finishes as soon as a subject is picked.
        assertTrue(change.isFinishing());
        // the system delivers the intent as the manifest's launch mode says
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Robolectric does not start activities by itself, so the launch mode is read from the
        // package manager.
        ActivityInfo info = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        CatalogPaperActivity shown = catalog;
        // A standard-mode activity gets a new instance; any other mode reuses the open catalog
        // through onNewIntent.
        if (info.launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
            shown = launch(intent);
        } else {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(catalog, intent);
        }
        // An effectively final copy for the lambda below.
        CatalogPaperActivity other = shown;
        assertTrue(waitFor(() -> rows(other.findViewById(R.id.recyclerView)).contains("第一章 法律体系"), 5000));
        assertEquals("一级一建《建设工程法规》题库", text(other, R.id.tv_title));
        // The other subject starts at 0 of its 3 questions.
        assertEquals("已做0题/共3题 (0%)", text(other, R.id.tv_top_info));
    }
}
