/*
 * Handles the system-info-by-key reply from FeedbackPresenter.onSettingResult. It passes the
 * returned string and the stored position to setSystemInfoByKey, or toasts the error message.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class SystemInfoKeyObserver extends BaseObserver<String> {
	final FeedbackPresenter presenter;
	final int position;

	SystemInfoKeyObserver(FeedbackPresenter presenter, BaseView baseView, boolean showLoading, int position) {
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
		presenter.getView().setSystemInfoByKey(position, data);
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
