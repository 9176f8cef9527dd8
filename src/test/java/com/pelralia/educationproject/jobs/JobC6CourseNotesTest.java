package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.JobC1ProductDetailTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.widget.NoteDialog;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * Job C6: notes while studying. A recorded lesson of the bought course C101 opens the study screen,
 * whose 笔记 tab lists the student's notes of that lesson; 记笔记… opens the NoteDialog, and the note
 * written there is saved by the stand-in and put at the top of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class JobC6CourseNotesTest {

    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    static List<String> notes(String student, String catalogCourseId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Backend.snapshot().getAsJsonArray("notes")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("XueYuanId").getAsString().equals(student) && n.get("CatalogCourseId").getAsString().equals(catalogCourseId)) {
                out.add(n.get("Description").getAsString());
            }
        }
        return out;
    }

    @Test
    public void writeANoteOnALesson() {
        Activity detail = openDetail("C101");
        JobCProductRulesTest.tapLesson(detail, "1.2 等值计算（录播）");
        Activity study = next(3000);
        assertTrue(study instanceof SecondProductDetailActivity);
        pass(800);
        assertEquals(List.of("课程目录", "笔记", "评论"), tabTitles(study));
        ((ViewPager) study.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View tab = ((SecondProductDetailActivity) study).getFragments().get(1).getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> findByText(tab, "F=P(1+i)^n；A 与 F、P 互换时注意年金发生在期末。") != null, 5000));
        assertEquals(1, list.getAdapter().getItemCount());

        tab.findViewById(R.id.btn_add_note).performClick();
        idle();
        Dialog dialog = shownDialogs(study).get(0);
        assertTrue(dialog instanceof NoteDialog);
        // a blank note is not sent
        dialog.findViewById(R.id.btn_add_note).performClick();
        assertEquals("请输入笔记内容", latestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_note_content)).setText("现值系数与终值系数互为倒数");
        dialog.findViewById(R.id.btn_add_note).performClick();
        assertTrue(waitFor(() -> "笔记添加成功".equals(latestToast()), 5000));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("F=P(1+i)^n；A 与 F、P 互换时注意年金发生在期末。", "现值系数与终值系数互为倒数"), notes("1001", "CC1012"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findByText(tab, "现值系数与终值系数互为倒数"));
    }
}
