/*
 * Re-enables PracticeBuyActivity's payButton when run; since it touches a view, it must run on the
 * main thread.
 */
package com.pelralia.educationproject.mvp.practice.activity;

class PracticeBuyEnableRunnable implements Runnable {

    final PracticeBuyActivity activity;

    PracticeBuyEnableRunnable(PracticeBuyActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.payButton.setEnabled(true);
    }
}
