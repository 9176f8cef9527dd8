/*
 * Base presenter for paged lists. requestData tells the view to show its refresh spinner, then
 * subscribes the page request built by the subclass through a RefreshListObserver that hands the
 * parsed list back to the view.
 */
package com.pelralia.educationproject.mvp.base;

import io.reactivex.Observable;

import com.pelralia.educationproject.base.BasePresenter;

public abstract class BaseListPresenter<V extends RefreshListContract.RefreshListView> extends BasePresenter<V> {
    public BaseListPresenter(V view) {
        super(view);
    }

    public void requestData(boolean showErrorToast, boolean isShowLoading, String params, Class cl, JsonType type) {
        // Defaults to page 0 when the caller gives no page number.
        requestData(showErrorToast, isShowLoading, params, cl, type, 0);
    }

    public void requestData(boolean showErrorToast, boolean isShowLoading, String params, Class cl, JsonType type, int pageNum) {
        if (getView() != null)
            getView().showRefreshLoading(isShowLoading);
        addDisposable(buildRequest(pageNum, params), type, new RefreshListObserver(this, getView(), cl, showErrorToast));
    }


    /**
     * Builds the request for the given page.
     *
     * @param pageNo        page number
     * @param requestParams request parameters
     * @return the request
     */
    public abstract Observable<String> buildRequest(int pageNo, String requestParams);

}
