package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.CourseScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.webkit.WebView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonElement;
import com.pelralia.educationproject.mvp.others.activity.WebViewActivity;
import com.pelralia.educationproject.mvp.others.activity.WordActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;

/**
 * Job D4: course material by its type, each fetched for the bought course from the server
 * (Course/GetHuaGongCourse): an mp4 plays in the player (watch time counted by the app, history
 * reported; no progress, as the length of an mp4 is unknown), a Word file and a PPT file are
 * downloaded (xUtils) and opened in the X5 reader, any other material opens in the web view.
 * There is no face step before it: the face compare of the detail screen runs only on a liveness
 * result (request 0x101) that no screen asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class JobD4CourseMaterialTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    private static int watchedSeconds(String courseId, String kind) {
        int max = -1;
        for (JsonElement e : Backend.snapshot().getAsJsonArray("studyHistory")) {
            if (e.getAsJsonObject().get("CourseId").getAsString().equals(courseId) && e.getAsJsonObject().get("Kind").getAsString().equals(kind)) {
                max = Math.max(max, e.getAsJsonObject().get("StudySecond").getAsInt());
            }
        }
        return max;
    }

    @Test
    public void mp4PlaysInThePlayer() {
        loggedIn("13800000001");
        FirstProductDetailActivity detail = openCatalog("C101", "1.2 等值计算（录播）");
        openChapter(detail, "第二章 财务分析");
        clickCourse(detail, "2.2 杜邦分析（视频）");
        ActivityController<SecondProductDetailActivity> c = startedScreen(SecondProductDetailActivity.class);
        PolyvVideoView player = c.get().findViewById(R.id.polyv_video_view);
        assertTrue(waitFor(player::isPlaying, 6000));
        assertEquals(Backend.host() + "/education/files/k1015.mp4", player.getCurrentPath());

        watch(Duration.ofMinutes(1));
        c.pause();
        assertTrue("watch time reported", waitFor(() -> watchedSeconds("K1015", "history") >= 55, 5000));
        assertEquals("no progress without a known length", -1, watchedSeconds("K1015", "progress"));
    }

    @Test
    public void documentsOpenInTheReaderAndOtherMaterialInTheWebView() throws Exception {
        loggedIn("13800000001");
        // a device with its storage mounted, on which the user grants the storage permission
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FirstProductDetailActivity detail = openCatalog("C102", "1.1 法律体系（面授）");
        openChapter(detail, "第二章 讲义与课件");
        clickCourse(detail, "2.1 合同制度讲义（Word）");
        SecondProductDetailActivity screen = startedScreen(SecondProductDetailActivity.class).get();

        WordActivity word = startedScreen(WordActivity.class).get();
        assertTrue(waitFor(() -> visibleTexts(word).stream().anyMatch(t -> t.startsWith("mat-k1023.doc")), 8000));
        assertTrue(visibleTexts(word).contains("2.1 合同制度讲义（Word）"));
        String shown = visibleTexts(word).stream().filter(t -> t.startsWith("mat-k1023.doc")).findFirst().get();
        File doc = new File(shown.substring(shown.indexOf('\n') + 1));
        assertTrue(new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8).startsWith("建设工程合同制度讲义"));

        // in the player's catalog: the PPT, then the web page
        clickCourse(screen, "2.2 合同制度课件（PPT）");
        WordActivity ppt = startedScreen(WordActivity.class).get();
        assertTrue(waitFor(() -> visibleTexts(ppt).stream().anyMatch(t -> t.startsWith("mat-k1024.ppt")), 8000));

        pass(1100); // the catalog takes one click a second
        clickCourse(screen, "2.3 案例网页（Web）");
        WebViewActivity web = startedScreen(WebViewActivity.class).get();
        assertTrue(waitFor(() -> (Backend.host() + "/h5/case/k1025").equals(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl()), 5000));
    }
}
