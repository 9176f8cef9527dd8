/*
 * Shows GuideActivity's tip dialog only when it exists, is not already showing and tipShown is
 * still 0, then sets tipShown to 2 so later runs skip it.
 */
package com.pelralia.educationproject.mvp.others.activity;

class GuideShowPopupTask implements Runnable {

    final GuideActivity activity;

    GuideShowPopupTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tipDialog != null && !activity.tipDialog.isShowing() && activity.tipShown == 0) {
            activity.tipDialog.setListener(null).show();
            activity.tipShown = 2;
        }
    }
}
