/*
 * Gives BaseListPresenter its list request by wrapping params into a getStudentProductList call.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.contract2.ChatContract;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

public class ContentPresenter extends BaseListPresenter<ChatContract.View2> implements ChatContract.Presenter {
	public ContentPresenter(ChatContract.View2 view) {
		super(view);
	}

	/**
	 * page is ignored, and params alone decide the request.
	 */
	@Override
	public io.reactivex.Observable<String> buildRequest(int page, String params) {
		return getApi().getStudentProductList(getRequestBody(params));
	}
}
