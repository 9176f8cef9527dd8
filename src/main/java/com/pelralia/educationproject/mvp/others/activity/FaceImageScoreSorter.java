/*
 * Sorts String-to-ImageInfo map entries in descending order of a score taken from each key.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.Comparator;
import java.util.Map;

class FaceImageScoreSorter implements Comparator<Map.Entry<String, ImageInfo>> {

    final FaceLivenessExpActivity activity;

    FaceImageScoreSorter(FaceLivenessExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
        // The score is the third "_"-separated field of the key, e.g. "x_y_0.5" yields 0.5; fewer
        // fields or a non-number make this throw.
        float score1 = Float.valueOf((o1.getKey().split("_"))[2]);
        float score2 = Float.valueOf((o2.getKey().split("_"))[2]);
        // Arguments are swapped relative to natural order, so with scores 0.3 and 0.8 the 0.8
        // entry comes first.
        return Float.valueOf(score2).compareTo(Float.valueOf(score1));
    }
}
