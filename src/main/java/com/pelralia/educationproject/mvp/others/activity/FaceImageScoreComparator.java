/*
 * Orders entries of a String-to-ImageInfo map by a score parsed from each key, highest score
 * first.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.Comparator;
import java.util.Map;

class FaceImageScoreComparator implements Comparator<Map.Entry<String, ImageInfo>> {

    final FaceLivenessExpActivity activity;

    FaceImageScoreComparator(FaceLivenessExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
        // Each key needs at least three underscore-separated parts with a number in the third,
        // e.g. "a_b_0.87" gives 0.87; a shorter or non-numeric key throws here.
        float score1 = Float.valueOf((o1.getKey().split("_"))[2]);
        float score2 = Float.valueOf((o2.getKey().split("_"))[2]);
        // Comparing score2 to score1 reverses the natural order, so an entry scored 0.9 sorts
        // before one scored 0.6.
        return Float.valueOf(score2).compareTo(Float.valueOf(score1));
    }
}
