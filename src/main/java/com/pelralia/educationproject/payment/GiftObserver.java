/*
 * Carries the gift product reply requested by BaseCoursePresenter.onSuccess to the view via
 * setGifProductList, or toasts the error message. It is typed against BaseCoursePresenter<?>, so
 * any subclass presenter can share it.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.GiftBean;

class GiftObserver extends BaseObserver<GiftBean> {
    final BaseCoursePresenter<?> presenter;

    GiftObserver(BaseCoursePresenter<?> presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GiftBean giftBean) {
        common.log.util.LogUtils.d("onSuccess==" + giftBean);
        if (presenter.isViewNull()) {
            return;
        }
        // getView() is typed by the wildcard's bound, ClassGiftContract.View2, which is where
        // setGifProductList comes from.
        presenter.getView().setGifProductList(giftBean);
    }

    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
    }
}
