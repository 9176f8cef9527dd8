/*
 * Sends the practice statistics request. The JSON string is wrapped into a request body and posted
 * through the shared API. The subscription is then registered with addDisposable, with an
 * ExercisesStatisticsObserver that hands the result to the view.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.ExercisesStatisticsContract;

/**
 * 练习统计
 *
 */
public class ExercisesStatisticsPresenter extends BasePresenter<ExercisesStatisticsContract.View2> implements ExercisesStatisticsContract.Presenter {
    public ExercisesStatisticsPresenter(ExercisesStatisticsContract.View2 view2) {
        // The view is handed to BasePresenter, and the observer reads it back later through
        // getView.
        super(view2);
    }

    @Override
    public void requestExercisesStatistics(boolean isShowLoading, String json) {
        // Read with JsonType.DATA into a single ExercisesStatisticsBean, and isShowLoading is
        // passed to the observer unchanged.
        addDisposable(getApi().getPaperExercisesStatistics(getRequestBody(json)), BasePresenter.JsonType.DATA, new ExercisesStatisticsObserver(this, getView(), isShowLoading));
    }
}
