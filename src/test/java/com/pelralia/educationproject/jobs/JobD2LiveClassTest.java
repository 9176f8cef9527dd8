package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.CourseScreens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;
import com.pelralia.educationproject.widget.CommentInputDialog2;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job D2: a live class ("zb" with a channel) opens the player screen with its chat tab and starts
 * the Polyv login check. The Polyv stand-in can't reach Polyv's service, so the job ends there:
 * the check fails with the connection error, shown to the user, and the loading dialog closes;
 * the chat tab loads no history and can't send (not connected). The chat's own rules for what
 * the chat service would deliver (speech, kicked, login refused) are checked by handing it those
 * messages the way the SDK's message listener does (PolyvRxBus).
 */
@RunWith(RobolectricTestRunner.class)
public class JobD2LiveClassTest {

    @After
    public void tearDown() {
        closeScreens();
    }

    private SecondProductDetailActivity screen;

    @Before
    public void setUp() {
        loggedIn("13800000001");
        FirstProductDetailActivity detail = openCatalog("C101", "1.1 利息与利率（直播）");
        clickCourse(detail, "1.1 利息与利率（直播）");
        screen = startedScreen(SecondProductDetailActivity.class).get();
    }

    private RecyclerView chatList() {
        return (RecyclerView) findShownById(screen, R.id.recyclerView);
    }

    @Test
    public void liveClassStopsAtTheUnreachablePolyvService() {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_cloud_class_content).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.customPolyvVideoView).getVisibility());
        assertNotNull("chat tab", findShownById(screen, R.id.ll_input_content));
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> "无法连接直播服务".equals(latestToast()), 5000));
        assertFalse("loading closed", loading.isShowing());

        pass(2500); // the chat history is asked for after 1.7 s; the service gives none
        assertEquals(0, chatList().getAdapter().getItemCount());

        findShownById(screen, R.id.ll_input_content).performClick();
        idle();
        CommentInputDialog2 input = (CommentInputDialog2) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("老师好");
        input.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals("not connected to the chat", "发送失败!", latestToast());
        assertEquals(0, chatList().getAdapter().getItemCount());
    }

    @Test
    public void chatShowsSpeechAndLeavesWhenKickedOrRefused() {
        pass(2500); // after the (empty) history
        PolyvRxBus.get().post(new ChatMessageEvent("{\"user\":{\"nick\":\"李老师\",\"userId\":\"t1\"},\"values\":[\"大家好\"]}", "SPEAK", "message", "1001"));
        assertTrue(waitFor(() -> chatList().getAdapter().getItemCount() == 1, 3000));
        assertNotNull(findByText(screen, "李老师:大家好"));

        PolyvRxBus.get().post(new ChatMessageEvent("{\"EVENT\":\"LOGIN_REFUSE\"}", "LOGIN_REFUSE", "message", "1001"));
        assertTrue(waitFor(() -> findByText(screen, "您已被管理员踢出聊天室！") != null, 3000));
        findByText(screen, "确定").performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
