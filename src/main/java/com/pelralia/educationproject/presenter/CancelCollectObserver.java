/*
 * Handles the reply to the emptyFavorite request that CollectionPresenter.onRefreshResult sends:
 * on success it calls showUnreadResult(true, position) for the row that started the request, and
 * on failure it shows the server message as a toast.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class CancelCollectObserver extends BaseObserver<String> {
	final CollectionPresenter presenter;
	final int position;

	CancelCollectObserver(CollectionPresenter presenter, BaseView baseView, boolean showLoading, int position) {
		super(baseView, showLoading);
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onSuccess(String data) {
		common.log.util.LogUtils.d("onSuccess==" + data);
		// The log line runs before this check, so replies that arrive after the view has gone are
		// still logged but never touch it.
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().showUnreadResult(true, position);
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
