/*
 * Defines a callback pair for lecture lists: the presenter gets the raw response string with a
 * success flag, and the view gets the parsed list of lecture beans.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;

import java.util.List;

public class FamousTeacherContract {
    public interface Presenter {

        void onLectureResult(boolean requestSuccess, String result);

    }
    public interface View2 extends BaseView {

        void setFamousTeacherLectureList(boolean requestSuccess, List<LectureBean> lectureBeanList);

    }
}
