package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.CourseScreens.*;
import static org.junit.Assert.*;

import android.view.View;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.bean.CourseDbBean;
import com.pelralia.educationproject.dao.CourseDbBeanDao;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Job D1: from a bought course's catalog, a recorded lesson plays by its id in the project's
 * player; the heartbeat reports study history and progress (the length comes from the Polyv video
 * service stand-in), 80% marks the lesson done in the list, leaving the screen saves the resume
 * point in the greenDAO store, and the list in the player switches lessons.
 */
@RunWith(RobolectricTestRunner.class)
public class JobD1RecordedLessonTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    @Before
    public void setUp() {
        loggedIn("13800000001");
    }

    /** The stand-in's study records of this kind for one course, in arrival order. */
    private static List<JsonObject> records(String kind, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Backend.snapshot().getAsJsonArray("studyHistory")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("Kind").getAsString().equals(kind) && r.get("CourseId").getAsString().equals(courseId)) {
                out.add(r);
            }
        }
        return out;
    }

    private static int maxProgress(String courseId) {
        int max = -1;
        for (JsonObject r : records("progress", courseId)) {
            max = Math.max(max, r.get("StatusId").getAsInt());
        }
        return max;
    }

    private static boolean doneIconShown(SecondProductDetailActivity screen, String name) {
        View row = courseRow(screen, name);
        return row != null && row.findViewById(R.id.iv_status).getVisibility() == View.VISIBLE;
    }

    @Test
    public void recordedLessonPlaysReportsProgressAndSavesItsResumePoint() {
        FirstProductDetailActivity detail = openCatalog("C101", "1.2 等值计算（录播）");
        clickCourse(detail, "1.2 等值计算（录播）");
        ActivityController<SecondProductDetailActivity> c = startedScreen(SecondProductDetailActivity.class);
        SecondProductDetailActivity screen = c.get();
        PolyvVideoView player = screen.findViewById(R.id.polyv_video_view);
        assertTrue("plays the lesson's id", waitFor(() -> player.isPlaying(), 5000));
        assertEquals("vid-k1012", player.getCurrentVid());
        assertEquals("length from the video service", 1500 * 1000, player.getDuration());
        assertTrue(visibleTexts(screen).containsAll(List.of("课程目录", "笔记", "评论", "视频 · 播放中")));
        assertTrue("history sent on start: " + records("history", "K1012"), waitFor(() -> records("history", "K1012").size() == 1, 5000));

        // the heartbeat (every minute from the resume) reports watched seconds / length
        watch(Duration.ofMinutes(10).plusSeconds(30));
        assertTrue("about 10 of 25 minutes: " + maxProgress("K1012"), maxProgress("K1012") >= 38 && maxProgress("K1012") < 41);
        assertFalse(doneIconShown(screen, "1.2 等值计算（录播）"));

        watch(Duration.ofMinutes(11));
        assertTrue("about 21 of 25 minutes: " + maxProgress("K1012"), maxProgress("K1012") >= 80);
        assertTrue("80% marks the lesson done", doneIconShown(screen, "1.2 等值计算（录播）"));

        int position = player.getCurrentPosition() / 1000;
        int watched = player.getWatchTimeDuration();
        c.pause();
        assertTrue("progress on leaving", waitFor(() -> records("progress", "K1012").stream().anyMatch(r -> r.get("StudySecond").getAsInt() == watched
                && r.get("StatusId").getAsInt() == watched * 100 / 1500), 5000));
        List<CourseDbBean> saved = PaperDbManager.getDaoSession().getCourseDbBeanDao().queryBuilder()
                .where(CourseDbBeanDao.Properties.UserId.eq("1001"), CourseDbBeanDao.Properties.CourseId.eq("K1012")).list();
        assertEquals("one resume point", 1, saved.size());
        assertEquals("C101", saved.get(0).getProductId());
        assertEquals(position, saved.get(0).getPosition());
        assertEquals(1500, saved.get(0).getDuration());

        // back in the player, the list switches to the next recorded lesson
        c.resume();
        openChapter(screen, "第二章 财务分析");
        clickCourse(screen, "2.1 财务比率（录播）");
        assertTrue(waitFor(() -> "vid-k1014".equals(player.getCurrentVid()) && player.isPlaying(), 5000));
        assertEquals(1260 * 1000, player.getDuration());
        assertTrue(waitFor(() -> records("history", "K1014").size() == 1, 5000));
        c.pause().stop().destroy();

        // the server kept the progress: on the next visit the catalog it sends marks the lesson done
        FirstProductDetailActivity again = openCatalog("C101", "1.2 等值计算（录播）");
        clickCourse(again, "1.2 等值计算（录播）");
        SecondProductDetailActivity next = startedScreen(SecondProductDetailActivity.class).get();
        assertTrue(doneIconShown(next, "1.2 等值计算（录播）"));
    }
}
