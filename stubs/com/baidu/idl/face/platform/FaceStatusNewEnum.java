// Stand-in for Baidu face liveness `com.baidu.idl.face.platform.FaceStatusNewEnum` (not served, not
// rebuilt): the status passed to FaceLivenessActivity.onLivenessCompletion. Only the statuses the
// code reads.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    /** Liveness passed; the image maps hold the captured frames. */
    OK,
    /** No face was detected within the configured time. */
    DetectRemindCodeTimeout
}
