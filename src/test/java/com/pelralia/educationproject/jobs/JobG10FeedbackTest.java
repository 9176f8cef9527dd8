/*
 * Reaches the feedback screen through MineSteps (logged-in Mine tab, then settings, then feedback)
 * and fills its picture grid through the picker. pick() answers the picker intent that Robolectric
 * records with a small JPEG written to the app's files directory, then lets the grid update.
 * Submitting is checked through the toast, the screen finishing and the feedback records in the
 * backend snapshot. tearDown closes every activity after each test.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.mine.activity.FeedBackActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

/**
 * Job G10: feedback from settings. Submit is enabled only with text; each empty slot opens the
 * picker and a picked picture fills it, adding a new empty slot up to three pictures in all; submit
 * uploads the pictures to the object store and sends their keys with the text and the phone. A
 * blank text is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG10FeedbackTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Robolectric records the picker intent instead of starting it; receiveResult hands back a
     * file Uri as if the user chose it, and idle lets the grid redraw.
     */
    private static void pick(Activity screen, RecyclerView grid, int slot, String name) throws IOException {
        MineSteps.tap(grid, slot, 0);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(screen.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4x4 bitmap compressed to JPEG gives a real image file that can be decoded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private static FeedBackActivity open() {
        // false opens the Mine tab logged in; JobG1MineCardTest uses true for a guest.
        Activity main = MineSteps.mineTab(false);
        Activity settings = MineSteps.open(main, R.id.btn_my_setting);
        Activity screen = MineSteps.open(settings, R.id.btn_feedback);
        assertTrue(screen instanceof FeedBackActivity);
        return (FeedBackActivity) screen;
    }

    @Test
    public void feedbackWithThreePictures() throws IOException {
        FeedBackActivity screen = open();
        View submit = screen.findViewById(R.id.btn_feedback);
        // With the text empty, submit is disabled.
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("视频偶尔卡顿");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        assertTrue(submit.isEnabled());

        RecyclerView grid = MineSteps.rows(screen, 1);
        pick(screen, grid, 0, "a.jpg");
        // One picture plus a new empty slot makes two items.
        assertEquals(2, grid.getAdapter().getItemCount());
        pick(screen, grid, 1, "b.jpg");
        pick(screen, grid, 2, "c.jpg");
        // The third picture fills the last slot, and no empty slot is added after it.
        assertEquals("three pictures at most, no fourth slot", 3, grid.getAdapter().getItemCount());
        assertFalse(MineSteps.row(grid, 2).findViewById(R.id.iv_icon_tag).isShown());

        submit.performClick();
        // Uploading the pictures and sending the feedback both happen in the background, so poll
        // for up to 10 s for the screen to finish.
        assertTrue(waitFor(screen::isFinishing, 10000));
        assertEquals("提交成功,感谢您的反馈", latestToast());
        JsonArray feedback = Backend.snapshot().getAsJsonArray("feedback");
        assertEquals(1, feedback.size());
        JsonObject f = feedback.get(0).getAsJsonObject();
        assertEquals("视频偶尔卡顿", f.get("Remark").getAsString());
        assertEquals("13800000001", f.get("Phone").getAsString());
        // One uploaded key is sent per picture, three in all.
        assertEquals(3, f.getAsJsonArray("HeadPathList").size());
    }

    @Test
    public void aQuickSecondTapOnDeleteRemovesOnePicture() throws IOException {
        FeedBackActivity screen = open();
        RecyclerView grid = MineSteps.rows(screen, 1);
        pick(screen, grid, 0, "a.jpg");
        pick(screen, grid, 1, "b.jpg");
        // The delete view's id comes from the library module's R class, not the app's.
        View delete = MineSteps.row(grid, 0).findViewById(com.telvatia.polyvcloudlib.R.id.iv_delete);
        delete.performClick();
        // Both taps land before idle runs anything queued, yet only one picture must go.
        delete.performClick();
        idle();
        // Two pictures minus one leaves one picture and the empty slot, so two items.
        assertEquals("one picture and the empty slot", 2, grid.getAdapter().getItemCount());
    }

    @Test
    public void blankTextIsRefusedByTheServer() {
        FeedBackActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("   ");
        screen.findViewById(R.id.btn_feedback).performClick();
        // Spaces are not empty, so the text goes out; the server refuses it, and its message shows
        // as the toast.
        assertTrue(waitFor(() -> "请输入反馈内容".equals(latestToast()), 8000));
        assertFalse(screen.isFinishing());
        // The refused text is not stored, and the screen stays open.
        assertEquals(0, Backend.snapshot().getAsJsonArray("feedback").size());
    }
}
