/*
 * Static helpers that load an image URL into a view with Glide. Each one uses the same color
 * placeholder and error drawables and differs only in transformation (rounded corners, circle
 * crop) or in retry. Views that are not ImageViews are skipped without notice. The retry variant
 * attaches a GlideImageListener, which later calls it again with retry off, so the reload happens
 * once.
 */
package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import common.log.util.LogUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class GlideImageLoader {

    /**
     * radius is in pixels, as RoundedCorners takes it.
     */
    public static void loadImageWithRadius(Context context, View imageView, String url, int radius) {
        RequestOptions requestOptions = new RequestOptions()
                .error(new ColorDrawable(context.getResources().getColor(com.telvatia.polyvcloudlib.R.color.gray_deep)))
                .placeholder(new ColorDrawable(context.getResources().getColor(R.color.line_color)));


        com.bumptech.glide.load.resource.bitmap.RoundedCorners transformation = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius);

        requestOptions = requestOptions.transform(transformation);

        // The options are built first, but non-ImageView targets are then ignored.
        if (imageView instanceof ImageView) {
            Glide.with(context).load(StringUtils.wrapUrl((Object) url)).apply(requestOptions).into((ImageView) imageView);
        }
    }

    /**
     * 加载网络图片
     */
    public static void loadImage(Context context, View imageView, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .error(new ColorDrawable(context.getResources().getColor(com.telvatia.polyvcloudlib.R.color.gray_deep)))
                .placeholder(new ColorDrawable(context.getResources().getColor(R.color.line_color)));

        if (imageView instanceof ImageView) {
            Glide.with(context).load(StringUtils.wrapUrl((Object) url)).apply(requestOptions).into((ImageView) imageView);
        }
    }

    /**
     * Same as loadImageWithRetry.
     */
    public static void loadImage(Context context, View imageView, String url, boolean retry) {
        loadImageWithRetry(context, imageView, url, retry);
    }

    /**
     * With retry true, GlideImageListener queues a second call with retry false after the first
     * successful load, so the retry does not repeat.
     */
    public static void loadImageWithRetry(Context context, View imageView, String url, boolean retry) {
        RequestOptions requestOptions = new RequestOptions()
                .error(new ColorDrawable(context.getResources().getColor(com.telvatia.polyvcloudlib.R.color.gray_deep)))
                .priority(Priority.NORMAL)
                .placeholder(new ColorDrawable(context.getResources().getColor(R.color.line_color)));
        // Logs the current time on every call, including the delayed retry.
        LogUtils.d("loadPaperDetailImageView====" + StringUtils.formatNow("yyyy-MM-dd HH:mm:ss"));

        if (imageView instanceof ImageView) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(StringUtils.wrapUrl((Object) url)).apply(requestOptions);

            if (retry) {
                // 加载完成后延迟再次加载
                requestBuilder.load(StringUtils.wrapUrl((Object) url)).listener(new GlideImageListener(context, imageView, url));
            }
            requestBuilder.into((ImageView) imageView);
        }


    }

    public static void loadImageCircle(Context context, View imageView, String url) {
        RequestOptions requestOptions = new RequestOptions()
                .error(new ColorDrawable(context.getResources().getColor(com.telvatia.polyvcloudlib.R.color.gray_deep)))
                .placeholder(new ColorDrawable(context.getResources().getColor(R.color.line_color)));

        // CircleCrop crops the image to a circle that fits inside it.
        com.bumptech.glide.load.resource.bitmap.CircleCrop transformation = new com.bumptech.glide.load.resource.bitmap.CircleCrop();

        requestOptions = requestOptions.transform(transformation);

        if (imageView instanceof ImageView) {
            Glide.with(context).load(StringUtils.wrapUrl((Object) url)).apply(requestOptions).into((ImageView) imageView);
        }
    }
}
