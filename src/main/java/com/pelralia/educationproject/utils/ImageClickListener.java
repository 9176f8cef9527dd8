package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.view.View;

import cc.shinichi.library.view.listener.OnBigImageClickListener;

/**
 * Tap on a previewed image (UserUtils.previewImage); the preview itself closes on a tap.
 */
class ImageClickListener implements OnBigImageClickListener {
    @Override
    public void onClick(Activity activity, View view, int position) {
        common.log.util.LogUtils.d("previewImage click====" + position);
    }
}
