/*
 * Completes BaseProductPresenter.collectProduct. On success it calls setCollectionStatus and shows
 * the server's result text; on error it shows the message through showToast.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.course.contract.ProductContract;
import com.pelralia.educationproject.widget.ToastUtil;

class CollectProductObserver extends BaseObserver<String> {
    private final BaseProductPresenter presenter;

    CollectProductObserver(
            BaseProductPresenter presenter,
            BaseView view,
            boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        ((ProductContract.ProductView) this.presenter.getView()).showToast(message);
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        ((ProductContract.ProductView) this.presenter.getView()).setCollectionStatus();
        // Unlike the error path, success uses ToastUtil with the view's Context, so the view must
        // return a usable Context at this point.
        ToastUtil.show(((ProductContract.ProductView) this.presenter
                .getView()).getContext(), result, 1000);
    }
}
