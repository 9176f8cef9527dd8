/*
 * Completes BaseProductPresenter.receiveCoupon. A successful reply is shown as a toast, and the
 * couponCode captured when the request was made is returned to the view; errors only show a toast.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.course.contract.ProductContract;

class CouponObserver extends BaseObserver<String> {
    /**
     * Echoed back unchanged so the view knows which coupon the reply belongs to; it never reaches
     * the request.
     */
    private final int couponCode;
    private final BaseProductPresenter presenter;

    CouponObserver(BaseProductPresenter presenter, BaseView view, boolean showLoading, int couponCode) {
        super(view, showLoading);
        this.presenter = presenter;
        this.couponCode = couponCode;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).showToast(message);
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).showToast(result);
        ((ProductContract.ProductView)this.presenter.getView()).setCouponCode(this.couponCode);
    }
}
