/*
 * Adds two study-tracking calls to the product presenter. Each wraps its JSON with getRequestBody
 * and registers an observer through addDisposable with JsonType.MSGCONTENT. History writes are
 * only logged by their observer.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.course.contract.ProductStudyContract;

public class ProductStudyPresenter extends BaseProductPresenter<ProductStudyContract.ProductStudyView> implements ProductStudyContract.ProductStudyActions {
    public ProductStudyPresenter(ProductStudyContract.ProductStudyView view) {
        super(view);
    }

    @Override
    public void addStudyHistory(boolean showLoading, String json) {
        addDisposable(getApi().addBzsCourseStudyHistory(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT, new AddStudyHistoryObserver(this, getView(), showLoading));
    }

    @Override
    public void saveStudyRecord(boolean showLoading, String json) {
        // Progress goes to addXueyuanCourseProcess with StudyProgressObserver, an observer
        // separate from the one used for history.
        addDisposable(getApi().addXueyuanCourseProcess(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT, new StudyProgressObserver(this, getView(), showLoading));
    }
}
