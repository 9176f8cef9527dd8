/*
 * Checks the face-enrolment gate for user 1003 after a password or an SMS login. passwordLogin
 * fills and clicks the login screen. answerPermissions answers the runtime permission request by
 * dispatching the result the way the platform would. passLiveness completes the liveness screen
 * with two frames and feeds its result back to the caller. The server user is then read from
 * Backend.snapshot and its photo URL downloaded, to compare bytes with the chosen frame. Steps
 * must follow the app's order: dialog, permission answer, liveness result, then upload and
 * MainActivity.
 */
package com.pelralia.educationproject.jobs;

import static com.pelralia.educationproject.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelralia.educationproject.mvp.others.activity.FaceLivenessExpActivity;
import com.pelralia.educationproject.mvp.others.activity.LoginActivity;
import com.pelralia.educationproject.mvp.others.activity.MainActivity;
import com.pelralia.educationproject.mvp.others.activity.PasswordLoginActivity;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.HashMap;

import backend.Backend;

/**
 * Job A6: a student whose profile is collected but who has no face photo (13800000003) is asked
 * after login to enrol a face: the dialog's "确定" asks for camera + storage, opens the liveness
 * screen, whose best frame is uploaded (FaceAuth/UpdateFaceAuthData) before MainActivity opens.
 */
@RunWith(RobolectricTestRunner.class)
public class JobA6FaceEnrolmentTest {

    @Before
    public void setUp() {
        freshInstall();
    }

    /**
     * Always uses "study123" and returns right after the click; the server answer arrives later.
     */
    private PasswordLoginActivity passwordLogin(String phone) {
        PasswordLoginActivity login = launch(PasswordLoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("study123");
        idle();
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** The user answers the system permission dialog; the answer comes back as the system sends it. */
    private static void answerPermissions(Activity activity, boolean grant) {
        // The request shows up as a started activity with ACTION_REQUEST_PERMISSIONS; taking it
        // here also keeps it out of later next() calls.
        Intent dialog = shadowOf(app()).getNextStartedActivity();
        assertEquals("permissions asked", PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Also grants in the shadow app so later permission checks agree with the dispatched
            // answer.
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // "@android:requestPermissions:" is the who-string the platform uses for permission
        // answers, so the activity routes it to onRequestPermissionsResult rather than
        // onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
        idle();
    }

    private static byte[] jpeg() {
        // An 8×8 single-colour bitmap compressed at quality 90 yields small, real JPEG bytes to
        // compare after upload.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC9966);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The liveness run passes (as the engine would report it) with two frames; the best comes back. */
    private static byte[] passLiveness(Activity caller, int requestCode) {
        // Checks the liveness screen was started for a result with the expected request code
        // before taking it.
        ShadowActivity.IntentForResult started = shadowOf(caller).peekNextStartedActivityForResult();
        assertEquals(FaceLivenessExpActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        FaceLivenessExpActivity face = (FaceLivenessExpActivity) next(0);
        byte[] best = jpeg();
        HashMap<String, ImageInfo> src = new HashMap<>();
        ImageInfo low = new ImageInfo();
        low.setBase64(Base64.getEncoder().encodeToString(new byte[]{1, 2, 3}));
        ImageInfo high = new ImageInfo();
        high.setBase64(Base64.getEncoder().encodeToString(best));
        // Only the 0.97 frame's bytes may end up on the server, so the 0.61 one is there to be
        // passed over.
        src.put("Eye_0_0.61", low);
        src.put("Eye_1_0.97", high);
        face.onLivenessCompletion(FaceStatusNewEnum.OK, "验证成功", new HashMap<>(src), src, 0);
        assertTrue(face.isFinishing());
        // Finishing does not deliver the result under Robolectric, so the caller receives it by
        // hand with the face screen's result code and intent.
        shadowOf(caller).receiveResult(started.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        return best;
    }

    /**
     * Returns null when no user has that Id.
     */
    private static JsonObject serverUser(String id) {
        for (JsonElement u : Backend.snapshot().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Fetches whatever the server publishes at the photo URL.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void passwordLoginEnrolsTheFaceThenOpensMain() throws Exception {
        PasswordLoginActivity login = passwordLogin("13800000003");
        assertTrue(waitFor(() -> findByText(login, "亲,您还没注册人脸,请前往活体检测上传您的人脸照片!") != null, 10000));
        // While the dialog waits, the user must not be logged in yet.
        assertFalse("not logged in before the face is enrolled", UserUtils.isLoggedIn());
        findByText(login, "确定").performClick();
        idle();
        answerPermissions(login, true);
        // The password screen must use request code 4132; the SMS screen below must use 4131.
        byte[] best = passLiveness(login, 4132);

        assertTrue(waitFor(() -> peekNext() != null, 10000));
        assertTrue(next(0) instanceof MainActivity);
        assertEquals("1003", UserUtils.getUserId());
        JsonObject user = serverUser("1003");
        // ErcunPhotos must hold the path "face/1003.jpg", and the bytes at ErcunPhotosUrl must
        // equal the chosen frame.
        assertEquals("face/1003.jpg", user.get("ErcunPhotos").getAsString());
        assertArrayEquals(best, download(user.get("ErcunPhotosUrl").getAsString()));
    }

    @Test
    public void smsLoginEnrolsTheFaceThroughLoginActivity() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        idle();
        login.findViewById(R.id.btn_code).performClick();
        ((EditText) login.findViewById(R.id.et_code)).setText(sentCode("13800000003"));
        idle();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(waitFor(() -> findByText(login, "确定") != null, 10000));
        findByText(login, "确定").performClick();
        idle();
        answerPermissions(login, true);
        byte[] best = passLiveness(login, 4131);
        assertTrue(waitFor(() -> peekNext() != null, 10000));
        assertTrue(next(0) instanceof MainActivity);
        assertArrayEquals(best, download(serverUser("1003").get("ErcunPhotosUrl").getAsString()));
    }

    @Test
    public void deniedCameraTimeoutAndQuitKeepTheGate() {
        PasswordLoginActivity login = passwordLogin("13800000003");
        assertTrue(waitFor(() -> findByText(login, "确定") != null, 10000));
        findByText(login, "确定").performClick();
        idle();
        // A denial must give this toast and start no liveness screen.
        answerPermissions(login, false);
        assertEquals("请授予相机和SD卡写入权限!", latestToast());
        assertNull(peekNext());

        // asked again and granted, but the liveness run times out: its dialog, no result, no upload
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(waitFor(() -> findByText(login, "确定") != null, 10000));
        findByText(login, "确定").performClick();
        idle();
        answerPermissions(login, true);
        ShadowActivity.IntentForResult started = shadowOf(login).peekNextStartedActivityForResult();
        FaceLivenessExpActivity face = (FaceLivenessExpActivity) next(0);
        // A timeout passes null maps; the screen must show its timeout dialog and stay open.
        face.onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "超时", null, null, 0);
        assertNotNull(findByText(face, "获取超时"));
        assertFalse(face.isFinishing());
        // Finishing by hand returns no image, so the caller has nothing to upload and no
        // MainActivity starts.
        face.finish();
        shadowOf(login).receiveResult(started.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        pass(300);
        assertNull(peekNext());
        assertFalse(UserUtils.isLoggedIn());
        // The server's photo path stays the empty string after the timeout.
        assertEquals("", serverUser("1003").get("ErcunPhotos").getAsString());

        // "退出APP" leaves the login screen without logging in
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(waitFor(() -> findByText(login, "退出APP") != null, 10000));
        findByText(login, "退出APP").performClick();
        idle();
        assertTrue(login.isFinishing());
        assertFalse(UserUtils.isLoggedIn());
    }
}
