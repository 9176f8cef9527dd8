package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.educationproject.mvp.mine.activity.MyCourseNoteListActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyNoteDetailListActivity;
import com.pelralia.educationproject.mvp.mine.activity.MyNoteEditActivity;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/**
 * Job G5: my notes. "My notes" lists the bought courses with their note counts; a course opens its
 * notes; "edit" opens the editor, whose save stores the text and updates the row; "delete" asks,
 * then removes the note on the server and from the list. An empty edit is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class JobG5MyNotesTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void listEditAndDeleteANote() {
        Activity main = MineSteps.mineTab(false);
        Activity courses = MineSteps.open(main, R.id.btn_my_notes);
        assertTrue(courses instanceof MyCourseNoteListActivity);
        RecyclerView list = MineSteps.rows(courses, 2);
        assertEquals("1", ((TextView) MineSteps.row(list, 0).findViewById(R.id.tv_count)).getText().toString());
        MineSteps.tap(list, 0, 0);
        Activity notes = next(3000);
        assertTrue(notes instanceof MyNoteDetailListActivity);
        RecyclerView noteList = MineSteps.rows(notes, 1);
        assertTrue(findByText(notes, "F=P(1+i)^n；A 与 F、P 互换时注意年金发生在期末。") != null);

        // edit: an empty text is refused, a new one is saved and shown on return
        MineSteps.tap(noteList, 0, R.id.btn_note_edit);
        ShadowActivity.IntentForResult editIntent = shadowOf(notes).getNextStartedActivityForResult();
        assertEquals(10086, editIntent.requestCode);
        Activity edit = launch(editIntent.intent);
        assertTrue(edit instanceof MyNoteEditActivity);
        EditText text = edit.findViewById(R.id.et_note_edit_content);
        text.setText("  ");
        edit.findViewById(R.id.tv_right).performClick();
        assertEquals(edit.getString(R.string.my_note_note_edit_hint), latestToast());
        text.setText("现值终值互换公式");
        edit.findViewById(R.id.tv_right).performClick();
        assertTrue(waitFor(edit::isFinishing, 8000));
        assertEquals("现值终值互换公式", Backend.snapshot().getAsJsonArray("notes").get(0).getAsJsonObject().get("Description").getAsString());
        shadowOf(notes).receiveResult(editIntent.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
        MineSteps.rows(notes, 1);
        assertTrue(findByText(notes, "现值终值互换公式") != null);

        // delete with confirm
        MineSteps.tap(noteList, 0, R.id.btn_note_delete);
        MineSteps.dialogButton(notes, "确定");
        assertTrue(waitFor(() -> noteList.getAdapter().getItemCount() == 0 || findByText(notes, "现值终值互换公式") == null, 8000));
        assertEquals("0", ((TextView) notes.findViewById(R.id.tv_note_count)).getText().toString());
        assertEquals(0, Backend.snapshot().getAsJsonArray("notes").size());
    }
}
