/*
 * Handles the category header reply and, on success, chains the category list request. The list is
 * therefore fetched only after the header has been delivered to the view.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;

import common.log.util.LogUtils;

/**
 * 名师分类观察者，成功后再请求名师分类列表
 */
class LectureCategoryObserver extends BaseObserver<CourseCategoryRightBean> {
    LectureCategoryPresenter presenter;

    LectureCategoryObserver(LectureCategoryPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CourseCategoryRightBean categoryRightBean) {
        LogUtils.d("onSuccess==" + categoryRightBean);
        if (presenter.isViewNull()) return;
        presenter.getView().setLectureCategory(true, categoryRightBean);
        // The follow-up request uses an empty JSON string and showLoading true. If this observer
        // gets an error, only a toast appears and the list request never starts.
        presenter.loadLectureCategoryList(true,"");
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        presenter.getView().showToast(msg);
    }
}
