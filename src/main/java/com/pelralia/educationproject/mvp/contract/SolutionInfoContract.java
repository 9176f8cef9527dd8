/*
 * Declares two requests, loading one solution by id and submitting a JSON body, and the view
 * callbacks that receive their results. Each callback carries a boolean flag.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.SolutionBean;

public class SolutionInfoContract {
    public interface SolutionInfoView extends BaseView {
        void setSolutionInfo(boolean isSolution, SolutionBean bean);
        void addSolutionStudentProject(boolean isAdd);
    }

    public interface SolutionInfoPresenter {
        void loadSolutionInfo(boolean isShowDialog, String id);
        void submitSolution(boolean isShowDialog, String jsonBody);
    }
}
