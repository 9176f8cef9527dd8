/*
 * Covers the chapter catalog of the 建设工程经济 bank for a buyer and for a non-buyer. The buyer test
 * first seeds the server through the app's own API client with one handed-in submission and one
 * favourite. It then opens the catalog and checks the figures that follow from that seed, clears
 * the history, and saves the group QR image, which needs the storage permission granted by hand.
 * The non-buyer test checks that locked sections raise the buy dialog without starting a screen,
 * while the free section opens a paper.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static com.pelralia.educationproject.jobs.PracticeScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.pelralia.educationproject.api.ApiClient;
import com.pelralia.educationproject.mvp.practice.activity.CatalogPaperActivity;
import com.pelralia.educationproject.mvp.practice.activity.PaperDetailActivity;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.PracticeBuyDialog;
import com.xinminshi.education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Job F3: a subject's chapter catalog. It shows the server's notice, the progress (done/all,
 * percent), the favourite and wrong-question counts and each section's progress; 清除记录 clears
 * the submissions after a confirmation and reloads; a bought bank offers the WeChat-group QR,
 * which a long press saves. Unbought, only the first paper of the first chapter opens: any other
 * opens the buy dialog, and there is no QR.
 */
@RunWith(RobolectricTestRunner.class)
public class JobF3ChapterCatalogTest {

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        freshInstall();
    }

    /**
     * Posts the JSON body directly to the app's API service and blocks for the reply. It goes to
     * the favourite endpoint when favourite is true and to the paper-save endpoint otherwise. The
     * reply text serves as the failure message when it lacks a state of 1.
     */
    private static void api(String json, boolean favourite) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String reply = (favourite ? ApiClient.getInstance().getApiService().saveFavoriteQuestion(body)
                : ApiClient.getInstance().getApiService().submitPaperSave(body)).blockingFirst();
        assertTrue(reply, reply.contains("\"state\":1"));
    }

    /**
     * Reads the text of the shown view with the given id; if no such view is shown, the cast and
     * call fail with an exception rather than an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) findShownById(a, id)).getText().toString();
    }

    @Test
    public void progressNoticeClearHistoryAndQr() {
        storeLogin("13800000001", "study123");
        // earlier practice: 1.1 handed in with q1 right and q2 wrong; q4 kept as a favourite
        api("{\"XueYuanId\":\"1001\",\"PaperId\":\"P30111\",\"SubjectId\":\"SUB301\",\"StatusId\":2,\"BatchId\":\"\",\"hour\":0,\"minute\":1,\"second\":5,"
                + "\"radioPaperList\":[{\"qid\":\"q1\",\"optionId\":\"1\"},{\"qid\":\"q2\",\"optionId\":\"2\"}],\"checkPaperList\":[],\"answerPaperList\":[],\"materialPaperList\":[]}", false);
        api("{\"XueYuanId\":\"1001\",\"PaperId\":\"P30111\",\"Qid\":\"q4\"}", true);

        Activity main = practiceTab();
        tapRow(main, "一级一建《建设工程经济》题库", R.id.ll_content);
        Activity catalog = next(2000);
        assertTrue(catalog instanceof CatalogPaperActivity);
        // The notice opens as a dialog. 我知道了 closes it, and no dialog may remain before the
        // progress figures are read.
        assertTrue("the notice", waitFor(() -> findByText(catalog, "本题库依据最新考试大纲编写，章节练习的第一套试卷可免费体验。") != null, 5000));
        findByText(catalog, "我知道了").performClick();
        idle();
        assertTrue(shownDialogs(catalog).isEmpty());

        // The test waits until the top line has its 已做 form, then settles the catalog before
        // comparing exact values.
        assertTrue(waitFor(() -> findShownById(catalog, R.id.tv_top_info) != null && text(catalog, R.id.tv_top_info).startsWith("已做"), 5000));
        settle(catalog);
        // 2 answered of 10 questions gives 2/10 = 20%. The favourite and wrong counts are each 1,
        // from the seeded q4 and q2, written in the app's own format through
        // StringUtils.formatCount.
        assertEquals("已做2题/共10题 (20%)", text(catalog, R.id.tv_top_info));
        assertEquals(StringUtils.formatCount(1), text(catalog, R.id.tv_collections));
        assertEquals(StringUtils.formatCount(1), text(catalog, R.id.tv_wrong_questions));
        // Having answers in 1.1 turns its button to 重新做题.
        View section = sectionButton(catalog, "第一章 资金时间价值", "1.1 利息计算");
        assertEquals("重新做题", ((TextView) section).getText().toString());
        // 2题/3题 counts the two seeded answers against the 1.1 paper's 3 questions; 2题/7题 counts
        // the same two against a larger total.
        assertTrue(findByText(catalog, "2题/3题") != null && findByText(catalog, "2题/7题") != null);

        // clear history: confirmation, server cleared, catalog reloaded
        ((androidx.recyclerview.widget.RecyclerView) catalog.findViewById(R.id.recyclerView)).scrollToPosition(0);
        idle();
        findShownById(catalog, R.id.btn_clear_history).performClick();
        idle();
        assertTrue(findByText(catalog, "是否清除做题记录?") != null);
        findByText(catalog, "确定").performClick();
        assertTrue(waitFor(() -> "做题记录已清除".equals(latestToast()), 5000));
        assertTrue(waitFor(() -> text(catalog, R.id.tv_top_info).equals("已做0题/共10题 (0%)"), 5000));
        // Besides the toast and the reset 0% line, the backend's stored records must now be empty,
        // so the clear reached the server.
        assertTrue(backend.Backend.snapshot().getAsJsonArray("records").size() == 0);

        // the group QR of a bought bank: shown on tap, saved on a long press
        View qr = catalog.findViewById(R.id.btn_qrcode);
        assertEquals(View.VISIBLE, qr.getVisibility());
        qr.performClick();
        idle();
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.rl_cover).getVisibility());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // an SD card in the device
        catalog.findViewById(R.id.iv_qrcode).performLongClick();
        idle();
        // storage permission first: asked for, the system grants it
        assertTrue(findByText(catalog, "亲,下载微信二维码需要SD卡的权限!") != null);
        // Tapping 授予权限并下载 starts the permission request.
        findByText(catalog, "授予权限并下载").performClick();
        idle();
        // The permission result is delivered by hand. The app is granted the permission, and each
        // RxPermissions fragment in the catalog then receives a granted result. Request code 42 is
        // passed without being matched against the code the request used.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (androidx.fragment.app.Fragment f : ((CatalogPaperActivity) catalog).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.tbruyelle.rxpermissions2.RxPermissionsFragment) {
                f.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
            }
        }
        assertTrue(waitFor(() -> "图片下载成功!".equals(latestToast()), 8000));
        File[] saved = new File(UserUtils.getWeChatDir(catalog)).listFiles();
        // Exactly one non-empty file must be written to the app's chat-image directory, with a
        // name ending in SUB3011.jpg.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0 && saved[0].getName().endsWith("SUB3011.jpg"));
        catalog.findViewById(R.id.btn_qrcode_cancel).performClick();
        idle();
        assertEquals(View.GONE, catalog.findViewById(R.id.rl_cover).getVisibility());
    }

    @Test
    public void unboughtOnlyTheFirstPaperOpens() {
        storeLogin("13800000002", "study123");
        Activity main = practiceTab();
        CatalogPaperActivity catalog = openSubject(main, "一级一建《建设工程经济》题库");
        // A non-buyer gets no QR button, because it stays GONE.
        assertEquals(View.GONE, catalog.findViewById(R.id.btn_qrcode).getVisibility());

        sectionButton(catalog, "第一章 资金时间价值", "1.2 等值计算").performClick();
        idle();
        // A null from peekNext means no screen was started; the locked 1.2 section shows the buy
        // dialog naming the bank instead.
        assertNull(peekNext());
        Dialog buy = shownDialogs(catalog).get(0);
        assertTrue(buy instanceof PracticeBuyDialog);
        assertTrue(findByText(buy.getWindow().getDecorView(), "一级一建《建设工程经济》题库") != null);
        buy.dismiss();

        // A section in the second chapter is locked as well.
        sectionButton(catalog, "第二章 财务分析", "2.1 偿债能力").performClick();
        idle();
        assertNull(peekNext());
        assertTrue(shownDialogs(catalog).get(0) instanceof PracticeBuyDialog);
        shownDialogs(catalog).get(0).dismiss();

        // Only 1.1, the first paper of the first chapter, opens a PaperDetailActivity with its
        // questions.
        sectionButton(catalog, "第一章 资金时间价值", "1.1 利息计算").performClick();
        idle();
        Activity paper = next(2000);
        assertTrue(paper instanceof PaperDetailActivity);
        assertTrue("the free paper's questions", waitFor(() -> findByText(paper, "左右滑动切换题目") != null, 5000));
    }
}
