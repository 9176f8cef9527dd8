package com.pelralia.educationproject.mvp.practice.event;

/**
 * Tells the practice pager whether the question page on screen shows its selection guide.
 */
public class PracticeSelectEvent {

    private boolean page;

    public PracticeSelectEvent(boolean page) {
        this.page = page;
    }

    public boolean getPage() {
        return page;
    }
}
