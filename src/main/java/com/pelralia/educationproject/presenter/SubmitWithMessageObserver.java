/*
 * Handles the deleteOrder reply from SystemInfoPresenter.onInfoUpdated. That call uses
 * JsonType.MSGCONTENT, so data here is the server's message text. Success shows that text as a
 * toast and then calls showInfoResult(true, position).
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class SubmitWithMessageObserver extends BaseObserver<String> {
	final SystemInfoPresenter presenter;
	final int position;

	SubmitWithMessageObserver(SystemInfoPresenter presenter, BaseView baseView, boolean showLoading, int position) {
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
		presenter.getView().showToast(data);
		presenter.getView().showInfoResult(true, position);
	}

	@Override
	public void onError(int code, String msg) {
		common.log.util.LogUtils.d("onError==" + msg);
		if (presenter.isViewNull()) {
			return;
		}
		// On failure the view gets only the toast, and showInfoResult is not called for the row.
		presenter.getView().showToast(msg);
	}
}
