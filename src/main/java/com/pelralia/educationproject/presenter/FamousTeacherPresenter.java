/*
 * Sends one request, getFamousTeacherLectureList, and reads the reply as JsonType.ROWS into a list
 * of LectureBean through FamousTeacherLectureObserver.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.FamousTeacherContract;

public class FamousTeacherPresenter extends BasePresenter<FamousTeacherContract.View2> implements FamousTeacherContract.Presenter {
	public FamousTeacherPresenter(FamousTeacherContract.View2 view) {
		super(view);
	}

	@Override
	public void onLectureResult(boolean showLoading, String params) {
		addDisposable(getApi().getFamousTeacherLectureList(getRequestBody(params)),
				JsonType.ROWS,
				new FamousTeacherLectureObserver(this, getView(), showLoading));
	}
}
