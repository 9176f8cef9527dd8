package com.pelralia.educationproject.utils;

import android.app.Activity;
import android.view.View;

import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

/**
 * Long press on a previewed image: not handled, so the preview's own behaviour applies.
 */
class ImageLongClickListener implements OnBigImageLongClickListener {
    @Override
    public boolean onLongClick(Activity activity, View view, int position) {
        common.log.util.LogUtils.d("previewImage longClick====" + position);
        return false;
    }
}
