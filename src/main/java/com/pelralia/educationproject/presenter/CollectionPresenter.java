/*
 * Sends the favourites requests for a ListContract view. Each method turns the JSON params string
 * into a request body with getRequestBody and passes the resulting Observable to addDisposable
 * with its own observer.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.ListContract;

public class CollectionPresenter extends BasePresenter<ListContract.View2> implements ListContract.Presenter {
	public CollectionPresenter(ListContract.View2 view) {
		super(view);
	}

	@Override
	public void onSaveResult(boolean showLoading, String params) {
		addDisposable(getApi().getStudentFavorite(getRequestBody(params)),
				JsonType.ROWS,
				new CollectionListObserver(this, getView(), showLoading));
	}

	@Override
	public void onLoadResult(boolean showLoading, String params, int position) {
		addDisposable(getApi().addStudentToFavorite(getRequestBody(params)),
				new CollectObserver(this, getView(), showLoading, position));
	}

	@Override
	public void onRefreshResult(boolean showLoading, String params, int position) {
		addDisposable(getApi().emptyFavorite(getRequestBody(params)),
				new CancelCollectObserver(this, getView(), showLoading, position));
	}
}
