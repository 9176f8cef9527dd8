/*
 * Pairs requestPracticeScore, which takes a loading flag and a json body, with the view callback
 * getZNSubmitHistoryList, which receives a PracticeScoreBean.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeScoreBean;

public class PracticeScoreContract {
    //view
    public interface View2 extends BaseView {
        void getZNSubmitHistoryList(PracticeScoreBean practiceScoreBean);
    }

    public interface Presenter {
        void requestPracticeScore(boolean isShowLoading, String json);
    }

}
