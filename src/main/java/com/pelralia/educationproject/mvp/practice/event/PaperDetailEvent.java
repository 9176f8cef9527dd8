package com.pelralia.educationproject.mvp.practice.event;

/**
 * Event of the paper screens. The code says what happened (the activities read it as the action:
 * 1 next page, 111 page changed, 3 refresh the catalog; the question pages read it as the code:
 * 0 show type changed, 2 analysis button state, 11 next sub question). The position is the
 * question the event is about (the activities read it as the index), data the show type.
 */
public class PaperDetailEvent {

    private int position;
    private int code;
    private int data;
    private boolean enabled;

    public PaperDetailEvent(int position, int code) {
        this.position = position;
        this.code = code;
    }

    public PaperDetailEvent(int position, int code, int data) {
        this.position = position;
        this.code = code;
        this.data = data;
    }

    /**
     * Code-and-flag event; the position stays 0.
     */
    public PaperDetailEvent(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return position;
    }

    public int getCode() {
        return code;
    }

    public int getAction() {
        return code;
    }

    public int getData() {
        return data;
    }

    public int getDetail() {
        return data;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
