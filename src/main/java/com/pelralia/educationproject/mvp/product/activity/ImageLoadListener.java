/*
 * Glide listener for the share image load that reports the result to the activity's handler. A
 * failure sends message 10101 at once. A success waits 100 ms and then measures shareView through
 * ImageSizeRunnable, which sends 10102. Any pending 10101 is removed first, so an earlier failure
 * message is not delivered. Both callbacks return false, so Glide still updates the target as
 * usual.
 */
package com.pelralia.educationproject.mvp.product.activity;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;

    ImageLoadListener(BaseProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (activity.handler.hasMessages(10101)) {
            activity.handler.removeMessages(10101);
        }
        activity.handler.sendEmptyMessage(10101);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        common.log.util.LogUtils.d("onResourceReady====");
        if (activity.handler.hasMessages(10101)) {
            activity.handler.removeMessages(10101);
        }
        activity.shareView.postDelayed(new ImageSizeRunnable(this), 100);
        return false;
    }
}
