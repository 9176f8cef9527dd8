/*
 * Receives the favourites list from CollectionPresenter.onSaveResult and gives it to the view with
 * setItems(true, data). On failure it shows a toast and then calls setItems(false, null).
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CollectionBean;

import java.util.List;

class CollectionListObserver extends BaseObserver<List<CollectionBean>> {
	final CollectionPresenter presenter;

	CollectionListObserver(CollectionPresenter presenter, BaseView baseView, boolean showLoading) {
		super(baseView, showLoading);
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(List<CollectionBean> data) {
		common.log.util.LogUtils.d("onSuccess==" + data);
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().setItems(true, data);
	}

	@Override
	public void onError(int code, String msg) {
		common.log.util.LogUtils.d("onError==" + msg);
		if (presenter.isViewNull()) {
			return;
		}
		// The toast comes first, and the null list that follows means the view's setItems must
		// accept null whenever the flag is false.
		presenter.getView().showToast(msg);
		presenter.getView().setItems(false, null);
	}
}
