/*
 * Completes BaseProductPresenter.loadGiftProducts. It passes the decoded GiftBean to
 * setGifProductList or the error message to showToast, and only logs once isViewNull is true.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.GiftBean;
import com.pelralia.educationproject.course.contract.ProductContract;

class GiftProductObserver extends BaseObserver<GiftBean> {
    private final BaseProductPresenter presenter;

    GiftProductObserver(BaseProductPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        // Logs before the view check, so failures are recorded even after the view is detached.
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).showToast(message);
    }

    @Override
    public void onSuccess(GiftBean gift) {
        LogUtils.d("onSuccess==" + gift);
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).setGifProductList(gift);
    }
}
