/*
 * Gives BaseListPresenter its list request by wrapping params into a getStudentCoupons call.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.contract2.CourseNoteContract;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

public class DetailPresenter extends BaseListPresenter<CourseNoteContract.View2> implements CourseNoteContract.Presenter {
	public DetailPresenter(CourseNoteContract.View2 view) {
		super(view);
	}

	/**
	 * page is ignored, and params alone decide the request.
	 */
	@Override
	public io.reactivex.Observable<String> buildRequest(int page, String params) {
		return getApi().getStudentCoupons(getRequestBody(params));
	}
}
