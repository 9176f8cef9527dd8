/*
 * Drives a once-per-second tick for PaperDetailActivity. For papers whose source is "SMART",
 * elapsedSeconds counts down and the time-up dialog appears at zero; for any other source it
 * counts up. Each tick reschedules message 257 one second later and posts a CountdownEvent only
 * while the activity is resumed.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.os.Handler;
import android.os.Message;

import com.pelralia.educationproject.mvp.practice.event.CountdownEvent;
import com.pelralia.educationproject.utils.RxBus;

class PaperDetailTimerCallback implements Handler.Callback {

    final PaperDetailActivity activity;

    PaperDetailTimerCallback(PaperDetailActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public boolean handleMessage(Message msg) {
        if (PaperDetailActivity.paperData.getFrom().equals("SMART")) {
            activity.elapsedSeconds--;
            if (activity.elapsedSeconds <= 0) {
                activity.showTimeUpDialog();
                // Returning before the reschedule ends the loop, so no tick follows the time-up
                // dialog.
                return false;
            }
        } else {
            activity.elapsedSeconds++;
        }
        activity.timerHandler.sendEmptyMessageDelayed(257, 1000L);
        // The count keeps changing while the activity is not resumed; only the event is skipped.
        if (activity.isResumed()) {
            RxBus.getInstance().post(new CountdownEvent(activity.elapsedSeconds));
        }
        return false;
    }
}
