/*
 * Delivers the coupon list requested through ExamPayPresenter to the view's setCouponsList, or
 * shows the error message as a toast. Both callbacks log first and then skip the view entirely
 * when isViewNull reports true, so a reply that arrives after the view is gone only reaches the
 * log.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CouponBean;

import java.util.List;

class CouponListObserver extends BaseObserver<List<CouponBean>> {
    final ExamPayPresenter presenter;

    CouponListObserver(ExamPayPresenter presenter, BaseView baseView, boolean withLoading) {
        super(baseView, withLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<CouponBean> result) {
        common.log.util.LogUtils.d("onSuccess==" + result);
        if (presenter.isViewNull())
            return;
        presenter.getView().setCouponsList(result);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(errorMsg);
    }
}
