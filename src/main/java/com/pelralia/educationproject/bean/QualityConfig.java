/*
 * Holds the limits a face image must meet: a blur value, a lighting range, an occlusion limit for
 * each of seven face parts, and three head angles. The fields have getters only, so the object
 * cannot be changed once loaded.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * Quality thresholds of the face liveness check (blur, light, occlusion of each face part, head
 * angles), as loaded by QualityConfigLoader and copied into the face SDK config.
 */
public class QualityConfig implements Serializable {

    private float blur;
    /**
     * minIllum and maxIllum bound a lighting range; nothing here checks that the first is below
     * the second.
     */
    private float minIllum;
    private float maxIllum;
    private float leftEyeOcclusion;
    private float rightEyeOcclusion;
    private float noseOcclusion;
    private float mouseOcclusion;
    private float leftContourOcclusion;
    private float rightContourOcclusion;
    private float chinOcclusion;
    /**
     * The head angles are whole numbers, unlike the float limits above.
     */
    private int pitch;
    private int yaw;
    private int roll;

    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return leftEyeOcclusion;
    }

    public float getRightEyeOcclusion() {
        return rightEyeOcclusion;
    }

    public float getNoseOcclusion() {
        return noseOcclusion;
    }

    public float getMouseOcclusion() {
        return mouseOcclusion;
    }

    public float getLeftContourOcclusion() {
        return leftContourOcclusion;
    }

    public float getRightContourOcclusion() {
        return rightContourOcclusion;
    }

    public float getChinOcclusion() {
        return chinOcclusion;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }
}
