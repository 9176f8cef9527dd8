/*
 * Handles the reply to ProductStudyPresenter.addStudyHistory by logging only. Neither success nor
 * error touches the view, so a failed history write stays silent to the user.
 */
package com.pelralia.educationproject.course.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class AddStudyHistoryObserver extends BaseObserver<String> {
    private final ProductStudyPresenter presenter;

    AddStudyHistoryObserver(ProductStudyPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        // No isViewNull check is needed here because the view is never used in this class.
        LogUtils.d("addProductStudyHistory onError==" + message);
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("addProductStudyHistory onSuccess==" + result);
    }
}
