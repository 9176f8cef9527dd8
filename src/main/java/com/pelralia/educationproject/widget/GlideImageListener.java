/*
 * Glide request listener that, after an image is delivered, schedules one more load of the same
 * URL into the same view 100 ms later through ImageRetryRunnable; failures are left to Glide.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import common.log.util.LogUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelralia.educationproject.utils.StringUtils;

final class GlideImageListener implements RequestListener<Drawable> {
    final View targetView;

    final Context context;
    final String url;

    GlideImageListener(Context context, View targetView, String url) {

        this.context = context;
        this.targetView = targetView;
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide apply its error drawable as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        LogUtils.d("loadPaperDetailImageView====" + StringUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        // A Handler built without a looper binds to the calling thread's looper, so the retry runs
        // on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new ImageRetryRunnable(this), 100);

        // False lets Glide set the resource on the target itself.
        return false;
    }
}
