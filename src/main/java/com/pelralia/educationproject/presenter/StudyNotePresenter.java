/*
 * Submits a course study note with submitCourseStudyNote. NoteSubmitObserver handles the reply and
 * calls back into the view once the server accepts it.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.SubmitNoteContract;

public class StudyNotePresenter extends BasePresenter<SubmitNoteContract.View2> implements SubmitNoteContract.Presenter {
	public StudyNotePresenter(SubmitNoteContract.View2 view) {
		super(view);
	}

	/**
	 * 提交课程笔记数据
	 */
	@Override
	public void onSubmitResult(boolean showLoading, String params) {
		// No JsonType is given here, unlike the JsonType.DATA and JsonType.ROWS calls in other
		// presenters.
		addDisposable(getApi().submitCourseStudyNote(getRequestBody(params)),
				new NoteSubmitObserver(this, getView(), showLoading));
	}
}
