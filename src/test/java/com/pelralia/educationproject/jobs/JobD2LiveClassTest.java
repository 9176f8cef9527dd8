package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.CourseScreens.*;
import static org.junit.Assert.*;

import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.SecondProductDetailActivity;
import com.pelralia.educationproject.mvp.product.event.ChatMessageEvent;
import com.pelralia.educationproject.widget.CommentInputDialog2;
import com.telvatia.polyvcloudlib.watch.player.live.PolyvCloudClassVideoItem;
import com.telvatia.polyvcloudlib.watch.player.live.widget.DanmuSendLayout;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job D2: a live class ("zb" with a channel) opens the player screen with its chat tab. The Polyv
 * login check passes (stand-in), the live status reads live, and live mode puts the project's live
 * player (video item with danmu and its danmu bar) into the cloud-class area; the chat logs in,
 * a sent line shows in the chat and flies over the video as danmu, and the room's history brings
 * it back to the next visit. The chat's own rules for what the service delivers (speech, login
 * refused) are checked by handing it those messages the way the SDK's message listener does.
 */
@RunWith(RobolectricTestRunner.class)
public class JobD2LiveClassTest {

    private FirstProductDetailActivity detail;
    private SecondProductDetailActivity screen;

    @Before
    public void setUp() {
        loggedIn("13800000001");
        detail = openCatalog("C101", "1.1 利息与利率（直播）");
        screen = openLive();
    }

    @After
    public void tearDown() {
        closeScreens();
    }

    private SecondProductDetailActivity openLive() {
        clickCourse(detail, "1.1 利息与利率（直播）");
        return startedScreen(SecondProductDetailActivity.class).get();
    }

    private RecyclerView chatList() {
        return (RecyclerView) findShownById(screen, R.id.recyclerView);
    }

    /** Types and sends; what the send does at once (before the next frame) can be seen after it. */
    private static void submit(CommentInputDialog2 input, String text) {
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void liveClassPlaysAndChats() {
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue("login check", waitFor(() -> !loading.isShowing(), 5000));
        ViewGroup cloud = screen.findViewById(R.id.fl_cloud_class_content);
        assertTrue("live status, live mode", waitFor(() -> cloud.getChildCount() > 0, 5000));
        assertEquals(View.VISIBLE, cloud.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.customPolyvVideoView).getVisibility());
        PolyvCloudClassVideoItem live = (PolyvCloudClassVideoItem) cloud.getChildAt(0);
        assertTrue(live.getVideoView().isPlaying());
        assertNotNull(findByText(cloud, "直播 · 播放中"));
        assertNotNull("viewer's name over the video", findByText(cloud, "张明"));
        boolean danmuBar = false;
        for (int i = 0; i < live.getChildCount(); i++) {
            danmuBar |= live.getChildAt(i) instanceof DanmuSendLayout;
        }
        assertTrue(danmuBar);

        pass(2500); // chat login, then the room's history after 1.7 s
        int before = chatList().getAdapter().getItemCount();
        findShownById(screen, R.id.ll_input_content).performClick();
        idle();
        CommentInputDialog2 input = (CommentInputDialog2) ShadowDialog.getLatestDialog();
        submit(input, " ");
        idle();
        assertEquals(screen.getString(R.string.chat_input_tips), latestToast());
        submit(input, "老师好");
        assertNotNull("danmu over the video", findByText(cloud, "老师好"));
        idle();
        assertEquals(before + 1, chatList().getAdapter().getItemCount());
        assertNotNull(findByText(screen, "张明:老师好"));

        screen.finish(); // leaves the room
        screen = openLive();
        assertTrue("history of the room", waitFor(() -> chatList().getAdapter().getItemCount() == before + 1, 5000));
        assertNotNull(findByText(screen, "张明:老师好"));
    }

    @Test
    public void chatShowsSpeechAndLeavesWhenRefused() {
        pass(2500); // after the history
        int before = chatList().getAdapter().getItemCount();
        PolyvRxBus.get().post(new ChatMessageEvent("{\"user\":{\"nick\":\"李老师\",\"userId\":\"t1\"},\"values\":[\"大家好\"]}", "SPEAK", "message", "1001"));
        assertTrue(waitFor(() -> chatList().getAdapter().getItemCount() == before + 1, 3000));
        assertNotNull(findByText(screen, "李老师:大家好"));

        PolyvRxBus.get().post(new ChatMessageEvent("{\"EVENT\":\"LOGIN_REFUSE\"}", "LOGIN_REFUSE", "message", "1001"));
        assertTrue(waitFor(() -> findByText(screen, "您已被管理员踢出聊天室！") != null, 3000));
        findByText(screen, "确定").performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
