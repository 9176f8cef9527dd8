/*
 * Completes BaseProductPresenter.loadHuaGongCourse. Unless isViewNull is true, both outcomes end
 * in setHuaGongCourse with the courseType the observer was created with: the result string on
 * success, or null after an error toast.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.course.contract.ProductContract;

class HuaGongCourseObserver extends BaseObserver<String> {
    /**
     * Supplied by the caller and never sent to the server; it only tags the reply so the view can
     * route it.
     */
    private final int courseType;
    private final BaseProductPresenter presenter;

    HuaGongCourseObserver(
            BaseProductPresenter presenter,
            BaseView view,
            boolean showLoading,
            int courseType) {
        super(view, showLoading);
        this.presenter = presenter;
        this.courseType = courseType;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        ((ProductContract.ProductView) this.presenter.getView()).showToast(message);
        ((ProductContract.ProductView) this.presenter.getView()).setHuaGongCourse(null, this.courseType);
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        ((ProductContract.ProductView) this.presenter.getView())
                .setHuaGongCourse(result, this.courseType);
    }
}
