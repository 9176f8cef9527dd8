/*
 * Declares a presenter that loads solutions from a criteria string, and a view that receives the
 * list along with a boolean flag.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.SolutionBean;

import java.util.List;

public class SolutionListContract {
    public interface SolutionListView extends BaseView {
        void setSolutionList(boolean isSolution,List<SolutionBean> list);
    }

    public interface SolutionListPresenter {
        void loadSolutionList(boolean isShowDialog, String criteria);
    }
}
