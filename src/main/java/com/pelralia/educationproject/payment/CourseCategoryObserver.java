/*
 * Receives the project type list for CourseCategoryPresenter. Before handing it to the view, it
 * copies each category's advertImgOss value onto every second-level item as both imgUrl and
 * imgUrlOss, so each child carries its parent's image. Errors toast the message and report failure
 * with setDatas(false, null).
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryBean;

import java.util.ArrayList;
import java.util.List;

class CourseCategoryObserver extends BaseObserver<List<CourseCategoryBean>> {
    final CourseCategoryPresenter presenter;

    CourseCategoryObserver(CourseCategoryPresenter presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<CourseCategoryBean> courseCategoryBean) {
        common.log.util.LogUtils.d("onSuccess==" + courseCategoryBean);
        if (presenter.isViewNull()) {
            return;
        }
        // A null list leads to no view call at all, so setDatas is not invoked in that case.
        if (courseCategoryBean != null) {
            List<CourseCategoryBean> courseCategoryBeanList = new ArrayList<>();
            for (CourseCategoryBean bean : courseCategoryBean) {
                List<CourseCategoryBean.SecondLevelBean> rowsBeans = bean.getProjectList();
                // Categories without a project list are still kept; only their children loop is
                // skipped.
                if (rowsBeans != null) {
                    for (CourseCategoryBean.SecondLevelBean subBean : rowsBeans) {
                        subBean.setImgUrl(bean.getAdvertImgOss());
                        subBean.setImgUrlOss(bean.getAdvertImgOss());
                    }
                }
                // The new list holds the same bean objects in the same order, and the children
                // were updated in place.
                courseCategoryBeanList.add(bean);
            }
            presenter.getView().setDatas(true, courseCategoryBeanList);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
        presenter.getView().setDatas(false, null);
    }

}
