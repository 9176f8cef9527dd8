/*
 * Loads the paged order list through BaseListPresenter with getMyOrder. It also deletes single
 * orders and looks up system info values by key. Both single-item calls carry a row position so
 * the view can update that row.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.SystemInfoContract;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

public class SystemInfoPresenter extends BaseListPresenter<SystemInfoContract.View2> implements SystemInfoContract.Presenter {
	public SystemInfoPresenter(SystemInfoContract.View2 view) {
		super(view);
	}

	/**
	 * page is ignored, so paging must already be set in params.
	 */
	@Override
	public io.reactivex.Observable<String> buildRequest(int page, String params) {
		return getApi().getMyOrder(getRequestBody(params));
	}

	@Override
	public void onInfoUpdated(boolean showLoading, String params, int position) {
		// MSGCONTENT makes the observer receive the server's message text, which it shows to the
		// user.
		addDisposable(getApi().deleteOrder(getRequestBody(params)),
				BasePresenter.JsonType.MSGCONTENT,
				new SubmitWithMessageObserver(this, getView(), showLoading, position));
	}

	@Override
	public void onInfoLoaded(boolean showLoading, String params, int position) {
		// Same key lookup as FeedbackPresenter, but the reply goes back through
		// SystemInfoObserver2.
		addDisposable(getApi().getSystemInfoByKey(getRequestBody(params)),
				BasePresenter.JsonType.DATA,
				new SystemInfoObserver2(this, getView(), showLoading, position));
	}
}
