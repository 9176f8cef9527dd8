package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.ExercisesStatisticsContract;

/**
 * 练习统计
 *
 */
public class ExercisesStatisticsPresenter extends BasePresenter<ExercisesStatisticsContract.View2> implements ExercisesStatisticsContract.Presenter {
    public ExercisesStatisticsPresenter(ExercisesStatisticsContract.View2 view2) {
        super(view2);
    }

    @Override
    public void requestExercisesStatistics(boolean z, String str) {
        // Read with JsonType.DATA into a single ExercisesStatisticsBean, and z is passed to the
        // observer unchanged.
        addDisposable(getApi().getPaperExercisesStatistics(getRequestBody(str)), BasePresenter.JsonType.DATA, new ExercisesStatisticsObserver(this, getView(), z));
    }
}
