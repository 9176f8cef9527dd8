// Stand-in for Umeng share `com.umeng.socialize.media.UMImage` (not served, not rebuilt): an image
// to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
