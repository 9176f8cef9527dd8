/*
 * Pairs requestPaperSummary, which takes a loading flag and a json body, with
 * setPaperAnswerFractionAndStatistics, which gives the view one PaperSummaryBean.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperSummaryBean;

/**
 * fsp答题总结，考试总结
 */

public class PaperSummaryContract {
    //view
    public interface View2 extends BaseView {
        void setPaperAnswerFractionAndStatistics(PaperSummaryBean bean);
    }

    public interface Presenter {
        void requestPaperSummary(boolean isShowLoading, String json);
    }

}
