/*
 * Handles the reply to StudyNotePresenter.onSubmitResult. On success it calls the view's
 * submitCourseStudyNote and ignores the returned string. On failure it toasts the message.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class NoteSubmitObserver extends BaseObserver<String> {
	final StudyNotePresenter presenter;

	NoteSubmitObserver(StudyNotePresenter presenter, BaseView baseView, boolean showLoading) {
		super(baseView, showLoading);
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(String data) {
		common.log.util.LogUtils.d("onSuccess==" + data);
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().submitCourseStudyNote();
	}

	@Override
	public void onError(int code, String msg) {
		common.log.util.LogUtils.d("onError==" + msg);
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().showToast(msg);
	}
}
