/*
 * Handles the result of an add-study-progress request for ProductStudyPresenter by logging it
 * only. Neither callback calls the view, so success or failure is never shown to the user.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

class StudyProgressObserver extends BaseObserver<String> {
    final ProductStudyPresenter presenter;

    StudyProgressObserver(ProductStudyPresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String o) {
        LogUtils.d("addProductStudyProgress onSuccess==" + o);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("addProductStudyProgress onError==" + message);
    }
}
