// Stand-in for Baidu face liveness `com.baidu.idl.face.platform.ui.utils.IntentUtils` (not served,
// not rebuilt): holds the best face image (Base64 text) between the liveness screen and the screen
// that started it, since the image is too large for an Intent.
package com.baidu.idl.face.platform.ui.utils;

public class IntentUtils {

    private static IntentUtils instance;

    private String bitmap;

    private IntentUtils() {
    }

    public static synchronized IntentUtils getInstance() {
        if (instance == null) {
            instance = new IntentUtils();
        }
        return instance;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }
}
