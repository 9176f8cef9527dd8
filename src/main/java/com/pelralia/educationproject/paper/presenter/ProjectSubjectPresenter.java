/*
 * Requests the project and subject list: it wraps the JSON with getRequestBody, calls
 * getProjectAndSubjectList and registers a ProjectSubjectObserver through addDisposable with no
 * JsonType argument.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.ProjectSubjectContract;

public class ProjectSubjectPresenter extends BasePresenter<ProjectSubjectContract.View2> implements ProjectSubjectContract.Presenter {
    public ProjectSubjectPresenter(ProjectSubjectContract.View2 view) {
        super(view);
    }

    @Override
    public void requestProjectSubjects(boolean showLoading, String json) {
        addDisposable(getApi().getProjectAndSubjectList(getRequestBody(json)), new ProjectSubjectObserver(this, getView(), showLoading));
    }
}
