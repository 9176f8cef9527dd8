/*
 * Pairs requestProjectSubjects with showProjectSubjects, which gives the view the
 * ProjectSubjectBean list.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProjectSubjectBean;

import java.util.List;

public class ProjectSubjectContract {
    public interface View2 extends BaseView {


        /**
         * The loading flag is passed to the view together with the list.
         */
        void showProjectSubjects(boolean isShowLoading, List<ProjectSubjectBean> list);
    }

    public interface Presenter {
        void requestProjectSubjects(boolean isShowLoading, String json);
    }
}
