/*
 * Declares how a teacher list is loaded page by page and how one teacher is collected by JSON
 * body. The list position travels with the collect request.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

import java.util.List;

public class TeacherContract {
    public interface TeacherView extends BaseView {
        void setTeacherList(boolean isCanLoadMore, List<TeacherBean> teacherBeans);
        /**
         * Receives the int position, matching the pos argument of collectTeacher.
         */
        void setCollection(int pos);
    }

    public interface TeacherPresenter {
        void loadTeacherList(boolean isShowDialog, String criteria);
        void collectTeacher(boolean isShowDialog,String jsonBody,int pos);
    }
}
