/*
 * Immutable event carrying an integer code and an optional payload; the one-argument constructor
 * leaves the payload null.
 */
package com.pelralia.educationproject.mvp.product.event;

/**
 * 编号数据事件
 */

public class CodeDataEvent {

    public static final int DEFAULT_CODE = 0x1211;

    private int code;
    private Object data;

    public CodeDataEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public CodeDataEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
