/*
 * Fills the hour, minute and second views of a PaperAnswerListDialog from each CountdownEvent's
 * remaining seconds.
 */
package com.pelralia.educationproject.widget;

import com.pelralia.educationproject.mvp.practice.event.CountdownEvent;

class CountdownConsumer implements io.reactivex.functions.Consumer<CountdownEvent> {
	final PaperAnswerListDialog popup;

	CountdownConsumer(PaperAnswerListDialog popup) {
		this.popup = popup;
	}

	 @java.lang.Override
	 public void accept(com.pelralia.educationproject.mvp.practice.event.CountdownEvent event) throws java.lang.Exception {
		 int timeInterval = event.getRemainingSeconds();

		 // For example, 3725 seconds gives hour 1, dur 125, minute 2 and second 5, shown as 01, 02
		 // and 05; values of 10 and up are shown without padding.
		 int hour = timeInterval / 3600;
		 int dur = timeInterval- hour * 60 * 60;
		 int minute = dur / 60;
		 int second = (timeInterval - hour * 60 * 60 - minute * 60) % 60;

		 popup.tvHour.setText(hour > 9 ? hour +"" : "0"+ hour);
		 popup.tvMinute.setText(minute > 9 ? minute +"" : "0" + minute);
		 popup.tvSecond.setText(second > 9 ? second +"" : "0"+ second);
	 }
}
