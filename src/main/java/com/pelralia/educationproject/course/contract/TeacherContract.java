/*
 * Declares a single action that loads teacher information from a JSON request, and the view setter
 * that receives the resulting TeacherBean.
 */
package com.pelralia.educationproject.course.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TeacherBean;

public class TeacherContract {
    public interface TeacherActions {
        void loadTeacherInfo(boolean showLoading, String json);
    }

    public interface TeacherView extends BaseView {
        void setTeacherInfo(TeacherBean teacher);
    }
}
