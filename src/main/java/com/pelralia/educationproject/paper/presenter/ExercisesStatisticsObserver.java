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

    ExercisesStatisticsObserver(ExercisesStatisticsPresenter exercisesStatisticsPresenter, BaseView baseView, boolean z) {

        super(baseView, z);
        presenter = exercisesStatisticsPresenter;
    }

    @Override
    public void onSuccess(ExercisesStatisticsBean exercisesStatisticsBean) {
        common.log.util.LogUtils.d("onSuccess==" + exercisesStatisticsBean);
        // The bean is forwarded without a check, so setPapeExercisesStatistics may receive null.
        if (!presenter.isViewNull()) {
            presenter.getView().setPapeExercisesStatistics(exercisesStatisticsBean);
        }
    }

    @Override
    public void onError(int i, String str) {
        common.log.util.LogUtils.d("onError==" + str);
        // Failure only shows a toast; setPapeExercisesStatistics is not called, so the view keeps
        // whatever it showed before.
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(str);
        }
    }
}
