/*
 * Extends the Baidu face liveness screen so it returns a result to its caller. launch clears the
 * shared IntentUtils bitmap and starts this activity for a result, and onCreate sets up the face
 * SDK before the base setup runs. On successful completion, the Base64 of the first source image
 * after sorting is stored in IntentUtils. The activity then finishes with RESULT_CODE and a "face"
 * extra of true. On a detection timeout it shows a reusable dialog instead.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.CommonDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceLivenessExpActivity extends FaceLivenessActivity {

    /**
     * LoginActivity's onActivityResult does not check this code; it tests the "face" extra
     * instead.
     */
    public static final int RESULT_CODE = 0x110;

    private CommonDialog timeoutDialog;

    public static void launch(Activity activity, int requestCode) {
        // Clearing first means a caller reading IntentUtils after a run that ends without success
        // does not pick up an image left by an earlier run.
        IntentUtils.getInstance().setBitmap(null);
        Intent intent = new Intent(activity, FaceLivenessExpActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The face SDK is set up before the base class's onCreate runs.
        UserUtils.initFaceSdk(this);
        super.onCreate(bundle);
    }

    /**
     * 人脸识别返回结果
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String errorMsg,
                                     HashMap<String, ImageInfo> imageCropMap, HashMap<String, ImageInfo> imageSrcMap,
                                     int livenessRemainingTimeMillis) {
        super.onLivenessCompletion(status, errorMsg, imageCropMap, imageSrcMap,
                livenessRemainingTimeMillis);

        // Success also needs the base class's mIsCompletion flag; an OK status without it does
        // nothing here.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            finishWithImages(imageCropMap, imageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // mViewBg belongs to the base class and may be null, hence the check.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showTimeoutDialog();
        }
    }

    private void finishWithImages(HashMap<String, ImageInfo> imageCropMap, HashMap<String, ImageInfo> imageSrcMap) {
        String imageBestBase64 = null;
        if (imageCropMap != null && imageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> imageCropList = new ArrayList<Map.Entry<String,
                    ImageInfo>>(imageCropMap.entrySet());
            Collections.sort(imageCropList, new FaceImageScoreComparator(this));
        }
        if (imageSrcMap != null && imageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> imageSrcList = new ArrayList<Map.Entry<String,
                    ImageInfo>>(imageSrcMap.entrySet());
            Collections.sort(imageSrcList, new FaceImageScoreSorter(this));
            // Only the first entry after sorting is kept. If imageSrcMap is null or empty,
            // imageBestBase64 stays null and null is stored below.
            imageBestBase64 = imageSrcList.get(0).getValue().getBase64();
        }

        if (imageCropMap != null)
            common.log.util.LogUtils.d("imageCropMap====" + imageCropMap.size());
        if (imageSrcMap != null)
            common.log.util.LogUtils.d("imageSrcMap====" + imageSrcMap.size());

        // The image travels through the IntentUtils singleton, not the Intent; the result Intent
        // carries only the "face" flag.
        IntentUtils.getInstance().setBitmap(imageBestBase64);
        Intent intent = new Intent();
        intent.putExtra("face", true);
        setResult(RESULT_CODE, intent);
        finish();
    }

    private void showTimeoutDialog() {
        // The dialog is created once and reused, and show is skipped while it is visible, so
        // repeated timeouts do not stack dialogs.
        if (timeoutDialog == null) {
            timeoutDialog = new CommonDialog(FaceLivenessExpActivity.this)
                    .setMessage("获取超时").setCancelText("取消");
        }
        if (!timeoutDialog.isShowing()) {
            timeoutDialog.show();
        }
    }
}
