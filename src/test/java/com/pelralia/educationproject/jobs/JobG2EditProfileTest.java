/*
 * Edits the personal info screen opened from the logged-in Mine card and saves it. Each test first
 * waits for the server's profile to fill the fields, then changes them through their own dialogs
 * or pickers and presses the title-bar button to save. The helpers read
 * ShadowDialog.getLatestDialog, so each must run right after the click that opens its dialog.
 * Saved values are checked both in the backend snapshot's first user and in UserUtils' current
 * user.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.mine.activity.MessageSettingActivity;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

/**
 * Job G2: edit personal info from the Mine card's edit button. The screen shows the server's
 * profile; a new avatar is picked through the picker and uploaded to the stand-in's object store;
 * sex and education come from the server's drop-downs, the dates from the date picker, the
 * residence from the province/city/district picker over pca.json; "finish" saves everything.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG2EditProfileTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Only a typed findViewById shortcut; the static import of PracticeFlow.text is not used in
     * this class.
     */
    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * The month is zero-based, as DatePicker takes it, so 1994, 2, 15 shows as 1994-03-15.
     */
    private static void pickDate(Activity a, int button, int year, int month, int day) {
        a.findViewById(button).performClick();
        idle();
        // The cast fails if the click opened anything other than a date picker.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Finds the item's label in the dialog's view tree and clicks its parent, the row that takes
     * the click.
     */
    private static void choose(Activity a, int button, String item) {
        a.findViewById(button).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.view.View) findByText(dialog.getWindow().getDecorView(), item).getParent()).performClick();
        idle();
    }

    @Test
    public void editAvatarChoicesDatesResidenceAndSave() throws IOException {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_setting);
        assertTrue(screen instanceof MessageSettingActivity);
        // The profile loads after the screen opens, so wait up to 8 s for the name field to fill.
        assertTrue("profile loaded", waitFor(() -> "张明".equals(text(screen, R.id.et_name).getText().toString()), 8000));
        assertEquals("本科", text(screen, R.id.tv_education).getText().toString());
        assertEquals("1995-06-01", text(screen, R.id.tv_birthday).getText().toString());

        // avatar: the picker opens; it hands back a picture file
        screen.findViewById(R.id.iv_icon).performClick();
        // Tapping the avatar starts a picker for a result, and Robolectric records that intent.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = new File(screen.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8x8 PNG, whose extension the uploaded key keeps, as the HeadPortrait check below
            // shows.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file as the picker's result, as if the user had chosen it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        ((EditText) screen.findViewById(R.id.et_nick)).setText("小明");
        choose(screen, R.id.btn_sex, "女");
        choose(screen, R.id.btn_education, "硕士");
        assertEquals("女", text(screen, R.id.tv_sex).getText().toString());
        pickDate(screen, R.id.btn_birthday, 1994, 2, 15);
        // Month 8 is zero-based, so this date is saved as 2019-09-01.
        pickDate(screen, R.id.btn_profession_time, 2019, 8, 1);
        assertEquals("1994-03-15", text(screen, R.id.tv_birthday).getText().toString());

        screen.findViewById(R.id.btn_residence).performClick();
        idle();
        AlertDialog region = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the region picker without changing its wheels, which accepts the initial
        // province, city and district.
        region.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("北京市 市辖区 东城区", text(screen, R.id.tv_residence).getText().toString());

        screen.findViewById(R.id.tv_right).performClick();
        // Saving includes the avatar upload, so poll for up to 10 s for the screen to close.
        assertTrue("saved and closed", waitFor(screen::isFinishing, 10000));
        assertEquals(screen.getString(R.string.save_message_success), latestToast());

        // The first user in the snapshot is the logged-in account being edited.
        JsonObject user = Backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("小明", user.get("Nick").getAsString());
        assertEquals("女", user.get("SexName").getAsString());
        assertEquals("硕士", user.get("StudyYearName").getAsString());
        assertEquals("1994-03-15", user.get("BirthDay").getAsString());
        assertEquals("2019-09-01", user.get("EntryTime").getAsString());
        assertEquals("北京市 市辖区 东城区", user.get("Address").getAsString());
        String head = user.get("HeadPortrait").getAsString();
        // The new avatar is stored under a key starting with app/ and ending with the picked
        // file's .png extension.
        assertTrue(head, head.startsWith("app/") && head.endsWith(".png"));
        assertNotNull(UserUtils.getCurrentUser().getHeadPortraitPath());
        // After the save, the current user's avatar path points at the local file that was picked.
        assertEquals(png.getPath(), UserUtils.getCurrentUser().getHeadPortraitPath());
    }

    @Test
    public void saveWithoutANewAvatarKeepsTheOldOne() {
        Activity main = MineSteps.mineTab(false);
        Activity screen = MineSteps.open(main, R.id.btn_setting);
        assertTrue(waitFor(() -> "张明".equals(text(screen, R.id.et_name).getText().toString()), 8000));
        ((EditText) screen.findViewById(R.id.et_name)).setText("张小明");
        screen.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(screen::isFinishing, 10000));
        JsonObject user = Backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("张小明", user.get("Name").getAsString());
        // With no new pick the stored avatar key stays as it was, and untouched fields such as
        // education keep their server values.
        assertEquals("avatar/1001.png", user.get("HeadPortrait").getAsString());
        assertEquals("本科", user.get("StudyYearName").getAsString());
        assertEquals("张小明", UserUtils.getCurrentUser().getName());
        // The current user's avatar path is then built from the backend host, /education/ and the
        // stored key.
        assertEquals(Backend.host() + "/education/avatar/1001.png", UserUtils.getCurrentUser().getHeadPortraitPath());
    }
}
