// Stand-in for Baidu face liveness `com.baidu.idl.face.platform.LivenessTypeEnum` (not served, not
// rebuilt): the liveness actions a user is asked to perform. Only the action the code asks for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    /** Blink. */
    Eye
}
