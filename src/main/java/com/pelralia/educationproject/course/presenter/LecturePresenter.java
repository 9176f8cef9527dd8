/*
 * loadLectures turns the given string into a request body and calls the lecture-list API. It
 * registers the call with addDisposable under JsonType.ROWS, and LectureListObserver delivers the
 * result to the view.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.course.contract.LectureContract.LectureActions;
import com.pelralia.educationproject.course.contract.LectureContract.LectureView;

/**
 * 选课名师讲座
 */
public class LecturePresenter extends BasePresenter<LectureView> implements LectureActions {
    public LecturePresenter(LectureView view) {
        super(view);
    }

    @Override
    public void loadLectures(boolean isShowDialog, String map) {
        addDisposable(getApi().getFamousTeacherLectureList(
                getRequestBody(map)), JsonType.ROWS, new LectureListObserver(this, getView(), isShowDialog));
    }
}
