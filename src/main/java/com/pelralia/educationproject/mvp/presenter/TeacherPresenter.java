/*
 * Loads a teacher list as rows into TeacherListObserver and sends a collect request for one
 * teacher. The teacher's position goes back to the view through TeacherCollectionObserver.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.TeacherContract;

public class TeacherPresenter extends BasePresenter<TeacherContract.TeacherView> implements TeacherContract.TeacherPresenter {

    public TeacherPresenter(TeacherContract.TeacherView view) {
        super(view);
    }


    @Override
    public void loadTeacherList(boolean showLoading, String json) {
        addDisposable(getApi().getTeacherList(getRequestBody(json)), JsonType.ROWS, new TeacherListObserver(this, getView(), showLoading));

    }

    @Override
    public void collectTeacher(boolean showLoading, String json, int position) {
        // Uses the same addStudentToFavorite call as the favorites screen. Only the observer and
        // the view it reports to are different.
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), new TeacherCollectionObserver(this, getView(), showLoading, position));
    }
}
