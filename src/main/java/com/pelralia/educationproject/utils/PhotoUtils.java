package com.pelralia.educationproject.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker; the result comes back to the activity's
 * onActivityResult with PictureConfig.CHOOSE_REQUEST (read with PictureSelector.obtainMultipleResult).
 */
public class PhotoUtils {
    private PhotoUtils() {
    }

    /**
     * @param single true for one image (the avatar); false lets the user pick several
     */
    public static void selectPhoto(Activity activity, boolean single) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .maxSelectNum(single ? 1 : 9)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * One image, for the feedback slot the user tapped.
     */
    public static void openImageSelector(Activity activity) {
        selectPhoto(activity, true);
    }
}
