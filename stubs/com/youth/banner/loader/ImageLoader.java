/*
 * Stands in for the youth5201314 Banner 1.4.x library (com.youth.banner), which Maven Central doesn't
 * serve at that version (only 2.x, whose API differs). Working replacement: only the members the app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Shows one banner item (any object the app put into setImages) in an ImageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
