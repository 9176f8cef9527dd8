/*
 * Handles the unread count reply from MsgPresenter.onUpdateResult by passing the parsed MyMsgBean
 * to getUnReadNumSuccess. On failure it only logs and does not change the view.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MyMsgBean;

class MyMsgObserver extends BaseObserver<MyMsgBean> {
	final MsgPresenter presenter;

	MyMsgObserver(MsgPresenter presenter, BaseView baseView, boolean showLoading) {
		super(baseView, showLoading);
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(MyMsgBean data) {
		common.log.util.LogUtils.d("onSuccess==" + data);
		if (presenter.isViewNull()) {
			return;
		}
		presenter.getView().getUnReadNumSuccess(data);
	}

	@Override
	public void onError(int code, String msg) {
		common.log.util.LogUtils.d("onError==" + msg);
		if (presenter.isViewNull()) {
			return;
		}
	}
}
