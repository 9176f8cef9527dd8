// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by Maven Central:
// which kind of media the picker offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** The MIME type filter of the system picker for a choose mode. */
    public static String toIntentType(int chooseMode) {
        return chooseMode == ofImage() ? "image/*" : "*/*";
    }
}
