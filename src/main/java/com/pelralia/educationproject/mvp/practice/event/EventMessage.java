/*
 * Holds an int code, such as either predefined constant, and an optional untyped payload, which
 * stays null when built with the one-argument constructor.
 */
package com.pelralia.educationproject.mvp.practice.event;

public class EventMessage {
    public static final int CODE_FIRST = 0x101;
    public static final int CODE_SECOND = 0x102;
    private Object data;
    private int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }
    
    public Object getData() {
        return data;
    }

}
