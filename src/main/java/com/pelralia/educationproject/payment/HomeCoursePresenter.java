/*
 * Issues the home screen's two list requests, the famous teacher lecture list and the student
 * product list, each with the ROWS json type. Each reply goes to its own observer, and both
 * observers update the same view.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.FamousLectureContract;

public class HomeCoursePresenter extends BasePresenter<FamousLectureContract.View2> implements FamousLectureContract.Callback2 {
    public HomeCoursePresenter(FamousLectureContract.View2 view) {
        super(view);
    }

    @Override
    public void onDataFailed(boolean isLoadingView, String url) {
        addDisposable(getApi().getFamousTeacherLectureList(getRequestBody(url)), JsonType.ROWS, new FamousTeacherObserver(this, getView(), isLoadingView));
    }

    @Override
    public void onListFailed(boolean isLoadingView, String url) {
        // ProductDetailObserver reports the result through setProductList.
        addDisposable(getApi().getStudentProductList(getRequestBody(url)), JsonType.ROWS, new ProductDetailObserver(this, getView(), isLoadingView));
    }

}
