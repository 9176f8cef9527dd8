/*
 * Pairs requestExercisesStatistics, which takes a loading flag and a json body, with the view
 * callback setPapeExercisesStatistics, which receives one ExercisesStatisticsBean.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ExercisesStatisticsBean;

/**
 * 答题总结界面
 */
public class ExercisesStatisticsContract {

    public interface View2 extends BaseView {

        void setPapeExercisesStatistics(ExercisesStatisticsBean bean);
    }

    public interface Presenter {

        void requestExercisesStatistics(boolean isShowLoading, String json);
    }

}
