package com.pelralia.educationproject.mvp.practice.event;

/**
 * Posted once a second by the paper timer with the seconds now shown (left, or used when the
 * paper has no time limit).
 */
public class CountdownEvent {

    private int remainingSeconds;

    public CountdownEvent(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }
}
