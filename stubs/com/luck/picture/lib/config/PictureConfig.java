// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by Maven Central:
// request code and selection modes of the picker.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the picker's result comes back with. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
