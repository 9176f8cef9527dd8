/*
 * Loads teacher information: it wraps the JSON with getRequestBody, calls getTeacherInfo and
 * registers a TeacherInfoObserver through addDisposable with no JsonType argument. The observer
 * then hands the reply to setTeacherInfo on the view.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.course.contract.TeacherContract;

public class TeacherPresenter extends BasePresenter<TeacherContract.TeacherView> implements TeacherContract.TeacherActions {
    public TeacherPresenter(TeacherContract.TeacherView view) {
        super(view);
    }

    @Override
    public void loadTeacherInfo(boolean showLoading, String json) {
        addDisposable(getApi().getTeacherInfo(getRequestBody(json)), new TeacherInfoObserver(this, getView(), showLoading));
    }
}
