/*
 * Declares one action that loads lectures from a JSON request, and the view callback that receives
 * the resulting LectureBean list with a success flag.
 */
package com.pelralia.educationproject.course.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;

import java.util.List;

public class LectureContract {
    public interface LectureActions {
        void loadLectures(boolean showLoading, String json);
    }

    public interface LectureView extends BaseView {

        void setFamousTeacherLectureList(boolean success, List<LectureBean> lectures);
    }
}
