/*
 * Success consumer for a StudentInfoPresenter feedback submission. It hides the loading indicator,
 * shows the returned message as a toast and then closes the feedback screen.
 */
package com.pelralia.educationproject.presenter;

class FeedbackSubmitConsumer implements io.reactivex.functions.Consumer<String> {
	final StudentInfoPresenter helper;

	FeedbackSubmitConsumer(StudentInfoPresenter helper) {
		this.helper = helper;
	}

	@Override
	public void accept(String msg) throws Exception {
		if (helper.isViewNull()) {
			return;
		}
		helper.getView().hideLoading();
		helper.getView().showToast(msg);
		helper.getView().finishAddFeedBackInfo();
	}
}
