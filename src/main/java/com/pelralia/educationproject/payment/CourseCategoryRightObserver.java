/*
 * Delivers the single bean returned by the course presenter's navigator-data request to the view's
 * right-hand data setter, or shows the error text as a toast on failure.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;

class CourseCategoryRightObserver extends BaseObserver<CourseCategoryRightBean>
{
    final CoursePresenter presenter;

    CourseCategoryRightObserver(CoursePresenter presenter, BaseView view, boolean useLoading)
    {
        super(view, useLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CourseCategoryRightBean bean)
    {
        common.log.util.LogUtils.d("onSuccess==" + bean);
        // Logging happens before the check, so a result that arrives after the view is detached is
        // still logged but otherwise dropped.
        if (presenter.isViewNull())
        {
            return;
        }
        presenter.getView().setRightData(bean);
    }

    @Override
    public void onError(int code, String msg)
    {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull())
        {
            return;
        }
        presenter.getView().showToast(msg);
    }
}
