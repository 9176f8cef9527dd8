/*
 * Handles the reply to CommentPresenter.onNoteResult. On success it ignores the returned list and
 * tells the view to remove the note at the stored position. On failure it only shows a toast.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CommentBean;

import java.util.List;

class CommentDeleteObserver extends BaseObserver<List<CommentBean>> {
	final CommentPresenter presenter;
	final int position;

	CommentDeleteObserver(CommentPresenter presenter, BaseView baseView, boolean showLoading, int position) {
		super(baseView, showLoading);
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onSuccess(List<CommentBean> data) {
		common.log.util.LogUtils.d("onSuccess==" + data);
		if (presenter.isViewNull()) {
			return;
		}
		// Only the index is used, so the view must still have the same row order as when the
		// delete was sent.
		presenter.getView().deleteCourseStudyNote(position);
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
