/*
 * Renders each countdown tick as two-digit hour, minute and second texts on PaperDetailActivity.
 */
package com.pelralia.educationproject.mvp.practice.activity;

import android.widget.TextView;

import com.pelralia.educationproject.mvp.practice.event.CountdownEvent;

import io.reactivex.functions.Consumer;

class PaperDetailTimerConsumer implements Consumer<CountdownEvent> {
    final PaperDetailActivity activity;

    PaperDetailTimerConsumer(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CountdownEvent countdownEvent) throws Exception {
        int time = countdownEvent.getRemainingSeconds();
        int hour, minute, second;
        // Split the remaining seconds into two-digit hh:mm:ss
        hour = time / 60 / 60;
        // For example, 3725 seconds gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5,
        // shown as 01:02:05.
        minute = (time - hour * 60 * 60) / 60;
        second = (time - hour * 60 * 60 - minute * 60) % 60;
        TextView hourView = activity.hourText;
        // Values 0 to 9 get a leading zero. Hours above 99 simply show more digits.
        hourView.setText(hour > 9 ? hour + "" : "0" + hour);
        TextView minuteView = activity.minuteText;
        minuteView.setText(minute > 9 ? minute + "" : "0" + minute);
        TextView secondView = activity.secondText;
        secondView.setText(second > 9 ? second + "" : "0" + second);
    }
}
