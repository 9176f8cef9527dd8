/*
 * Presenter for a teacher screen with two requests. onFavoriteResult posts addStudentToFavorite
 * and reports through CollectionObserver; onUnfavoriteResult loads teacher info through
 * getTeacherInfo and TeacherInfoObserver.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.TeacherContract;

public class TeacherPresenter extends BasePresenter<TeacherContract.View2> implements TeacherContract.Callback2 {

    public TeacherPresenter(TeacherContract.View2 view) {
        super(view);
    }

    @Override
    public void onFavoriteResult(boolean isLoadingView, String url) {
        // CollectionObserver logs the reply and signals success to the view only through
        // setCollection.
        addDisposable(getApi().addStudentToFavorite(getRequestBody(url)),new CollectionObserver(this, getView(), isLoadingView));
    }

    @Override
    public void onUnfavoriteResult(boolean isLoadingView, String url) {
        addDisposable(getApi().getTeacherInfo(getRequestBody(url)),new TeacherInfoObserver(this, getView(), isLoadingView));
    }
}
