/*
 * Delivers the practice statistics response, parsed as one ExercisesStatisticsBean, to the view of
 * ExercisesStatisticsPresenter. Both callbacks log first and touch the view only while it is still
 * attached.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ExercisesStatisticsBean;

/**
 * 获取练习统计
 *
 */
class ExercisesStatisticsObserver extends BaseObserver<ExercisesStatisticsBean> {
    final ExercisesStatisticsPresenter presenter;

    ExercisesStatisticsObserver(ExercisesStatisticsPresenter exercisesStatisticsPresenter, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = exercisesStatisticsPresenter;
    }

    @Override
    public void onSuccess(ExercisesStatisticsBean exercisesStatisticsBean) {
        common.log.util.LogUtils.d("onSuccess==" + exercisesStatisticsBean);
        if (!presenter.isViewNull()) {
            // Neither callback calls hideLoading directly. Loading is left to BaseObserver, which
            // receives the isShowLoading flag.
            presenter.getView().setPapeExercisesStatistics(exercisesStatisticsBean);
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            // On failure only a toast is shown, and setPapeExercisesStatistics is not called with
            // an empty value.
            presenter.getView().showToast(message);
        }
    }
}
