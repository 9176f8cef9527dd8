/*
 * Handles the mark-as-read reply from MsgPresenter.onReadResult. Success calls updateSuccess on
 * the view. On failure it only logs, and the view is not told.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class MsgUpdateObserver extends BaseObserver<String> {
	final MsgPresenter presenter;

	MsgUpdateObserver(MsgPresenter presenter, BaseView baseView, boolean showLoading) {
		super(baseView, showLoading);
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(String data) {
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().updateSuccess();
	}

	@Override
	public void onError(int code, String msg) {
		common.log.util.LogUtils.d("onError==" + msg);
		if (presenter.isViewNull()) {
			return;
		}
	}
}
