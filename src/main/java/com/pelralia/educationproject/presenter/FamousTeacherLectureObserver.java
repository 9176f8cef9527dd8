/*
 * Receives the lecture list from FamousTeacherPresenter.onLectureResult and calls
 * setFamousTeacherLectureList(true, data). On failure it shows a toast and then calls
 * setFamousTeacherLectureList(false, null).
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;

import java.util.List;

class FamousTeacherLectureObserver extends BaseObserver<List<LectureBean>> {
	final FamousTeacherPresenter presenter;

	FamousTeacherLectureObserver(FamousTeacherPresenter presenter, BaseView baseView, boolean showLoading) {
		super(baseView, showLoading);
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(List<LectureBean> data) {
		common.log.util.LogUtils.d("onSuccess==" + data);
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().setFamousTeacherLectureList(true, data);
	}

	@Override
	public void onError(int code, String msg) {
		common.log.util.LogUtils.d("onError==" + msg);
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().showToast(msg);
		// Passing null together with false means the view method must handle a null list on the
		// failure path.
		presenter.getView().setFamousTeacherLectureList(false, null);
	}
}
