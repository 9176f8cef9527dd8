/*
 * Event pairing an integer status code with a message string, both fixed at construction since
 * there are no setters.
 */
package com.pelralia.educationproject.mvp.product.event;

/**
 * 状态码消息事件
 */

public class CodeMessageEvent {

    private int code;
    private String message;

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
