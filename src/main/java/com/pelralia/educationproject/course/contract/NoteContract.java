/*
 * Declares actions that load and save course notes from JSON requests, and view callbacks for the
 * loaded NoteBean list (with a success flag) and for a finished note submission.
 */
package com.pelralia.educationproject.course.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NoteBean;

import java.util.List;

public class NoteContract {
    public interface NoteActions {
        void loadCourseNotes(boolean showLoading, String json);

        void saveCourseNote(boolean showLoading, String json);
    }

    public interface NoteView extends BaseView {
        void showCourseNotes(boolean success, List<NoteBean> notes);
        void submitCourseStudyNote();
    }
}
