/*
 * Loads the course study note list through the paging logic in BaseListPresenter, using
 * buildRequest, and also deletes single notes.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.StudyNoteContract;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

public class CommentPresenter extends BaseListPresenter<StudyNoteContract.View2> implements StudyNoteContract.Presenter {
	public CommentPresenter(StudyNoteContract.View2 view) {
		super(view);
	}

	/**
	 * The page argument is not read, so any paging value has to be inside params already.
	 */
	@Override
	public io.reactivex.Observable<String> buildRequest(int page, String params) {
		return getApi().getCourseStudyNoteList(getRequestBody(params));
	}

	/**
	 * 删除笔记
	 */
	@Override
	public void onNoteResult(boolean showLoading, String params, int position) {
		// The row is removed in CommentDeleteObserver only after the server reports success.
		addDisposable(getApi().deleteCourseStudyNote(getRequestBody(params)),
				BasePresenter.JsonType.DATA,
				new CommentDeleteObserver(this, getView(), showLoading, position));
	}
}
