package com.pelralia.educationproject.base;

/**
 * A failure with a message fit for the user and a code: the server's state for a rejected
 * request, or one of BaseSubscriber's codes (1001 data, 1002 HTTP, 1003 connection, 1004 timeout,
 * 1005 unknown).
 */
public class BaseException extends RuntimeException {
    private final int code;
    private final String errorMsg;

    public BaseException(String message, Throwable cause, int code) {
        super(message, cause);
        this.errorMsg = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
