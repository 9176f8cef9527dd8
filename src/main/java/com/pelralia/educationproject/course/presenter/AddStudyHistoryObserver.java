package com.pelralia.educationproject.course.presenter;

import app.log.util.Logger;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

/**
 * Logging only. Neither callback touches the view, so no view check is needed, and a failure never
 * reaches the user.
 */
class AddStudyHistoryObserver extends BaseObserver<String> {
    private final ProductStudyPresenter presenter;

    AddStudyHistoryObserver(ProductStudyPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onError(int code, String message) {
        Logger.d("addProductStudyHistory onError==" + message);
    }

    @Override
    public void onSuccess(String result) {
        Logger.d("addProductStudyHistory onSuccess==" + result);
    }
}
