/*
 * Loads the paged broadcast message list through BaseListPresenter. It also sends two background
 * calls, one for the unread count and one to mark messages as read; both pass showLoading false,
 * so no loading indicator is shown.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.MessageContract;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

public class MsgPresenter extends BaseListPresenter<MessageContract.View2> implements MessageContract.Presenter {
	public MsgPresenter(MessageContract.View2 view) {
		super(view);
	}

	/**
	 * page is ignored, and paging must be set in params.
	 */
	@Override
	public io.reactivex.Observable<String> buildRequest(int page, String params) {
		return getApi().getBroadcast(getRequestBody(params));
	}

	/**
	 * 获取未读消息数
	 */
	@Override
	public void onUpdateResult(String params) {
		addDisposable(getApi().getBroadcastTopSum(getRequestBody(params)),
				BasePresenter.JsonType.DATA,
				new MyMsgObserver(this, getView(), false));
	}

	@Override
	public void onReadResult(String params) {
		// JsonType.MSGCONTENT is used here, while the unread count above uses JsonType.DATA, so
		// the two replies are parsed differently.
		addDisposable(getApi().updateXueYuanBroadcast(getRequestBody(params)),
				BasePresenter.JsonType.MSGCONTENT,
				new MsgUpdateObserver(this, getView(), false));
	}
}
