/*
 * Loads and saves course study notes. Both actions turn their string into a request body and
 * register the API call with addDisposable. Loading uses JsonType.ROWS with NoteListObserver.
 * Saving uses JsonType.DATA with NoteSubmitObserver, which tells the view once the save succeeds.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.course.contract.NoteContract.NoteActions;
import com.pelralia.educationproject.course.contract.NoteContract.NoteView;

/**
 * 选课学习笔记
 */
public class NotePresenter extends BasePresenter<NoteView> implements NoteActions {
    public NotePresenter(NoteView view) {
        super(view);
    }

    @Override

    public void loadCourseNotes(boolean isShowDialog, String map) {
        addDisposable(getApi().getCourseStudyNoteList(
                getRequestBody(map)), JsonType.ROWS, new NoteListObserver(this, getView(), isShowDialog));
    }

    @Override
    public void saveCourseNote(boolean isShowDialog, String map) {
        addDisposable(getApi().submitCourseStudyNote(
                getRequestBody(map)), JsonType.DATA, new NoteSubmitObserver(this, getView(), isShowDialog));
    }
}
