/*
 * Looks up a system info value by key with getSystemInfoByKey, read as JsonType.DATA. position
 * goes with the request so the view knows which slot gets the value.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.SettingContract;

public class FeedbackPresenter extends BasePresenter<SettingContract.View2> implements SettingContract.Presenter {
	public FeedbackPresenter(SettingContract.View2 view) {
		super(view);
	}

	@Override
	public void onSettingResult(boolean showLoading, String params, int position) {
		addDisposable(getApi().getSystemInfoByKey(getRequestBody(params)),
				JsonType.DATA,
				new SystemInfoKeyObserver(this, getView(), showLoading, position));
	}
}
