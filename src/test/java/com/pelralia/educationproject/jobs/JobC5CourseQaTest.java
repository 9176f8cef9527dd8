/*
 * Exercises the Q&A page, the third fragment, of the bought course C101 on a tall screen. setUp
 * opens the detail through the product-detail helpers, switches to that page, keeps its root in
 * tab, and waits for a seeded question. The tests type into the bar or the two input dialogs, find
 * the shown dialog with dialog(), and check the outcome against the Backend snapshot's comments
 * through question(). The last test also checks the follow state through the teacher-detail test's
 * helper.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.JobC1ProductDetailTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.widget.CommentInputDialog;
import com.pelralia.educationproject.widget.CommentInputDialog2;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Job C5: the Q&A tab of a bought course. The list shows each question with its replies; the
 * student asks a question (in the input dialog, or typed there and sent with the bar's 发送),
 * replies to a question and follows the teacher who answered. The stand-in keeps all of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class JobC5CourseQaTest {

    private FirstProductDetailActivity detail;
    /**
     * Scopes lookups to the Q&A page rather than the whole detail screen.
     */
    private View tab;

    @Before
    public void setUp() {
        freshInstall();
        storeLogin("13800000001", "study123");
        detail = openDetail("C101");
        showTab(detail, 2);
        tab = detail.getFragments().get(2).getView();
        assertTrue(waitFor(() -> findByText(tab, "速动比率要扣存货吗？") != null, 5000));
    }

    @After
    public void tearDown() {
        // the screens subscribe to the app-wide RxBus: close them before the next test
        closeAll();
    }

    /**
     * Returns the first shown dialog of the given class, or null when none is shown. Callers use
     * the result directly, so a missing dialog shows up as an exception on the next line.
     */
    private <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : shownDialogs(detail)) {
            if (type.isInstance(d)) {
                return type.cast(d);
            }
        }
        return null;
    }

    /** Asks a question in the input dialog that the bar opens. */
    private void askInTheDialog(String text) {
        tab.findViewById(R.id.ll_input_content).performClick();
        idle();
        CommentInputDialog2 input = dialog(CommentInputDialog2.class);
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.btn_send).performClick();
        // The success toast signals completion; callers read the snapshot with question() only
        // after it appears.
        assertTrue(waitFor(() -> "提问成功".equals(latestToast()), 5000));
    }

    /**
     * Matches only top-level entries by exact text and returns the first one; replies live in each
     * entry's ChildList. It returns null when nothing matches.
     */
    static JsonObject question(String text) {
        for (JsonElement e : Backend.snapshot().getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("NoteTxt").getAsString().equals(text)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void listAskAndAskFromTheBar() {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // two questions, the older one with the teacher's reply
        assertEquals(3, list.getAdapter().getItemCount());

        askInTheDialog("杜邦分析的核心指标是什么？");
        JsonObject asked = question("杜邦分析的核心指标是什么？");
        assertEquals("1001", asked.get("SenderId").getAsString());
        assertEquals("C101", asked.get("ProductId").getAsString());

        // typed in the dialog, closed, then sent from the bar
        tab.findViewById(R.id.ll_input_content).performClick();
        idle();
        CommentInputDialog2 input = dialog(CommentInputDialog2.class);
        ((EditText) input.findViewById(R.id.et_input)).setText("净现值为负说明什么？");
        // The dismissed dialog's draft must carry over to the bar's own input, as the next
        // assertion checks.
        input.dismiss();
        idle();
        assertEquals("净现值为负说明什么？", ((TextView) tab.findViewById(R.id.et_input)).getText().toString());
        tab.findViewById(R.id.btn_send).performClick();
        // No toast is checked here; the question's appearance on the server is the signal.
        assertTrue(waitFor(() -> question("净现值为负说明什么？") != null, 5000));

        // pulling to refresh shows the new questions first
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // Five is the three rows from before plus the two questions just asked.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5, 5000));
        assertNotNull(findByText(tab, "净现值为负说明什么？"));
    }

    @Test
    public void eachReplyGoesToTheQuestionTappedThoughBothAreFromOneSender() {
        askInTheDialog("杜邦分析的核心指标是什么？");
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // Four is the three seeded rows plus the one new question.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4, 5000));

        // both questions are the student's own
        for (String asked : new String[]{"速动比率要扣存货吗？", "杜邦分析的核心指标是什么？"}) {
            clickRow(findByText(tab, asked));
            CommentInputDialog reply = dialog(CommentInputDialog.class);
            ((EditText) reply.findViewById(R.id.et_input)).setText("补充：" + asked);
            reply.findViewById(R.id.btn_send).performClick();
            // Each question must end with exactly one reply, so neither reply went to the other
            // question despite the shared sender. The seeded question started with none.
            assertTrue(asked, waitFor(() -> question(asked).getAsJsonArray("ChildList").size() == 1, 5000));
        }
    }

    @Test
    public void replyAndFollowTheTeacher() {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Scrolling lays out the third row so findByText can reach it; pass(200) gives the layout
        // time.
        list.scrollToPosition(2);
        pass(200);
        View question = findByText(tab, "等额支付系列公式怎么记比较快？");
        assertNotNull(question);
        clickRow(question);
        CommentInputDialog reply = dialog(CommentInputDialog.class);
        EditText text = reply.findViewById(R.id.et_input);
        assertEquals("回复 王芳:", text.getHint().toString());
        text.setText("可以先推导终值公式");
        reply.findViewById(R.id.btn_send).performClick();
        assertTrue(waitFor(() -> "回复成功".equals(latestToast()), 5000));
        JsonObject asked = question("等额支付系列公式怎么记比较快？");
        // Index 1 is used because the seeded teacher reply stays at index 0 and the new reply is
        // appended after it.
        JsonObject last = asked.getAsJsonArray("ChildList").get(1).getAsJsonObject();
        assertEquals("可以先推导终值公式", last.get("NoteTxt").getAsString());
        assertEquals("王芳", last.get("ReplyToName").getAsString());
        assertEquals("1001", last.get("SenderId").getAsString());

        // findShownById picks the visible follow button; its label changes from "+ 关注" to "已关注"
        // once the follow succeeds.
        TextView follow = (TextView) findShownById(detail, R.id.btn_follow);
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        assertTrue(waitFor(() -> "已关注".equals(((TextView) findShownById(detail, R.id.btn_follow)).getText().toString()), 5000));
        assertTrue(JobC7TeacherDetailTest.followsTeacher("1001", "T01"));
    }
}
