/*
 * Delivers the teacher category list reply to LectureCategoryPresenter's view. On success it
 * always passes a non-null list; on error it hides loading and shows the message.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureCategoryBean;

import java.util.ArrayList;
import java.util.List;

import common.log.util.LogUtils;

/**
 * 名师分类列表观察者
 */
class LectureCategoryListObserver extends BaseObserver<List<LectureCategoryBean>> {
    LectureCategoryPresenter presenter;

    LectureCategoryListObserver(LectureCategoryPresenter presenter, BaseView view, boolean showLoading) {
        super(view, showLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<LectureCategoryBean> lectureCategoryBeans) {
        LogUtils.d("onSuccess==" + lectureCategoryBeans);
        if (presenter.isViewNull()) return;
        // Copying into a new list means a null reply reaches the view as an empty list: null
        // becomes [], while three beans stay three.
        List<LectureCategoryBean> list = new ArrayList<>();
        if (lectureCategoryBeans != null) list.addAll(lectureCategoryBeans);
        presenter.getView().setLectureCategoryList(true, list);
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) return;
        // setLectureCategoryList is not called on error, so the view keeps the list it last
        // showed.
        presenter.getView().hideLoading();
        presenter.getView().showToast(msg);
    }
}
