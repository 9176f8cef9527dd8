/*
 * Delivers the reply of BaseProductPresenter.loadClassComboBox to the product view. A ClassBean
 * list goes to setClassCombBoBox, and an error message becomes a toast.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ClassBean;
import com.pelralia.educationproject.course.contract.ProductContract;

import java.util.List;

class ClassComboBoxObserver extends BaseObserver<List<ClassBean>> {
    private final BaseProductPresenter presenter;

    ClassComboBoxObserver(BaseProductPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        // The reply can arrive after the view is gone, so both callbacks only log and return early
        // when isViewNull is true.
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).showToast(message);
    }

    @Override
    public void onSuccess(List<ClassBean> list) {
        LogUtils.d("onSuccess==" + list);
        if (this.presenter.isViewNull())
            return;
        ((ProductContract.ProductView)this.presenter.getView()).setClassCombBoBox(list);
    }
}
