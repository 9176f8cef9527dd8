/*
 * Completes BaseProductPresenter.checkFaceAuth. Success triggers faceAuthCompare on the view. An
 * error does the same when UserUtils.isDevEnvironment() is true, and otherwise shows the message.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.course.contract.ProductContract;
import com.pelralia.educationproject.utils.UserUtils;

class FaceAuthObserver extends BaseObserver<String> {
    private final BaseProductPresenter presenter;

    FaceAuthObserver(BaseProductPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull())
            return;
        // In the dev environment an error is handled like success, so the compare step goes ahead
        // without a matching face search; elsewhere the user sees only the toast.
        if (UserUtils.isDevEnvironment()) {
            ((ProductContract.ProductView)this.presenter.getView()).faceAuthCompare();
            // Returns so that the error toast is not also shown after faceAuthCompare.
            return;
        }
        ((ProductContract.ProductView)this.presenter.getView()).showToast(message);
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).faceAuthCompare();
    }
}
