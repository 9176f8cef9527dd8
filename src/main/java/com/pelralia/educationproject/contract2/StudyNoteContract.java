/*
 * Adds to the refresh-list contracts a note-result callback carrying the list position it applies
 * to, and a view call that deletes a course study note by its id.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListPresenter;
import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListView;

public class StudyNoteContract {
    public interface Presenter extends RefreshListPresenter {


        void onNoteResult(boolean requestSuccess, String result, int position);

    }
    public interface View2 extends RefreshListView {
        void deleteCourseStudyNote(int id);

    }
}
