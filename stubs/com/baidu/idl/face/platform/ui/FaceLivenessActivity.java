// Stand-in for Baidu face liveness `com.baidu.idl.face.platform.ui.FaceLivenessActivity` (the
// camera liveness screen, not served and not rebuilt). It is a real Activity with a tip line and a
// background cover, but there is no camera or face engine behind it: it never produces a frame or a
// status by itself. onLivenessCompletion is where the engine would report; anything it receives
// comes from the caller of that method.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** Set once a liveness run has passed; later reports are then ignored here. */
    protected boolean mIsCompletion = false;

    /** Cover over the preview, hidden while detecting. */
    protected View mViewBg;

    private TextView mTipsTopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(Color.parseColor("#99000000"));
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mTipsTopView = new TextView(this);
        mTipsTopView.setGravity(Gravity.CENTER);
        mTipsTopView.setText("把脸移入框内");
        root.addView(mTipsTopView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
        setContentView(root);
    }

    /**
     * Result of a liveness run: shows the message as the tip and marks the run complete on OK.
     */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
        if (mIsCompletion) {
            return;
        }
        if (message != null && mTipsTopView != null) {
            mTipsTopView.setText(message);
        }
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }
}
