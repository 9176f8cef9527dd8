/*
 * Handles the reply to the addStudentToFavorite request from CollectionPresenter.onLoadResult: on
 * success it calls showTotalResult(true, position), and on failure it toasts the error message.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class CollectObserver extends BaseObserver<String> {
	final CollectionPresenter presenter;
	/**
	 * The row index is passed back unchanged, so the view updates only the row that started this
	 * request.
	 */
	final int position;

	CollectObserver(CollectionPresenter presenter, BaseView baseView, boolean showLoading, int position) {
		super(baseView, showLoading);
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onSuccess(String data) {
		common.log.util.LogUtils.d("onSuccess==" + data);
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().showTotalResult(true, position);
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
