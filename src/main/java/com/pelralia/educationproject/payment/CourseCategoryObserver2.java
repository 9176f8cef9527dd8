/*
 * Handles the list of course categories fetched by the course presenter and passes it to the view
 * with a success flag. Both callbacks log first, then return early if the presenter's view has
 * gone, so no view call is made after it is detached.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryBean;

import java.util.List;

class CourseCategoryObserver2 extends BaseObserver<List<CourseCategoryBean>>
{
    final CoursePresenter presenter;

    CourseCategoryObserver2(CoursePresenter presenter, BaseView view, boolean useLoading)
    {
        super(view, useLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<CourseCategoryBean> list)
    {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull())
        {
            return;
        }
        presenter.getView().setDatas(true, list);

    }

    @Override
    public void onError(int code, String msg)
    {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull())
        {
            return;
        }
        // On failure the toast comes first, then the list is reported with a false flag and a null
        // list, so the view's setDatas must accept null.
        presenter.getView().showToast(msg);
        presenter.getView().setDatas(false, null);
    }
}
