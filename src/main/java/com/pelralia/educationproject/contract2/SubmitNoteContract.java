/*
 * The presenter gets a raw submit result with a success flag, and the view exposes the call that
 * submits a course study note.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;

public class SubmitNoteContract {
    public interface Presenter {


        void onSubmitResult(boolean requestSuccess, String result);
    }

    public interface View2 extends BaseView {


        void submitCourseStudyNote();

    }
}
