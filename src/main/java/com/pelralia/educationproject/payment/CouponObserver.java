/*
 * Receives the result of the coupon list request and forwards it to the payment view: coupons go
 * to setCouponsList and errors become a toast, and both are logged first.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CouponBean;

import common.log.util.LogUtils;

import java.util.List;

/**
 * 获取优惠券列表
 */

class CouponObserver extends BaseObserver<List<CouponBean>> {
    final PayPresenter presenter;

    CouponObserver(PayPresenter presenter, BaseView view, boolean isShowLoading) {
        super(view, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<CouponBean> couponBeans) {
        LogUtils.d("onSuccess==" + couponBeans);
        // The view may already be detached when the response arrives, so each callback checks
        // isViewNull before touching it, and in that case the result is dropped.
        if (presenter.isViewNull()) return;
        presenter.getView().setCouponsList(couponBeans);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(msg);
    }
}
