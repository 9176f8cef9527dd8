/*
 * Observer that delivers a paged list response to the presenter's view and skips delivery once the
 * view is gone.
 */
package com.pelralia.educationproject.mvp.base;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import java.util.List;

class RefreshListObserver extends BaseObserver<List<Object>> {

    final BaseListPresenter presenter;

    RefreshListObserver(BaseListPresenter presenter, BaseView view, Class cl, boolean showErrorToast) {
        super(view, cl, showErrorToast);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Object> list) {
        // The view may be detached by the time the response arrives, so it is checked before use.
        if (presenter.isViewNull())
            return;
        ((RefreshListContract.RefreshListView)presenter.getView()).setDataList(true, list);
    }

    @Override
    public void onError(int code, String message) {
        // On error the view gets a toast, then setDataList(false, null), which stops the spinners,
        // clears the first page and turns load-more off.
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull())
            return;
        ((RefreshListContract.RefreshListView)presenter.getView()).showToast(message);
        ((RefreshListContract.RefreshListView)presenter.getView()).setDataList(false, null);
    }
}
