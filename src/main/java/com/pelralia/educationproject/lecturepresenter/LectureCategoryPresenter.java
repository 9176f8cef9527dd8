/*
 * Runs two requests in order: loadLectureCategory fetches the category header, and
 * LectureCategoryObserver calls loadLectureCategoryList once that succeeds. Each reply goes to
 * this presenter's view.
 */
package com.pelralia.educationproject.lecturepresenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.lectureview.LectureCategoryContract;

/**
 * 名师分类网络请求处理类
 */
public class LectureCategoryPresenter extends BasePresenter<LectureCategoryContract.View2> implements LectureCategoryContract.Presenter {
    public LectureCategoryPresenter(LectureCategoryContract.View2 view) {
        super(view);
    }

    //请求网络
    @Override
    public void loadLectureCategory(boolean showLoading, String json) {
        // Loading is shown here because LectureCategoryObserver is built without a showLoading
        // flag; the list observer's onError hides it.
        if (showLoading) getView().showLoading();
        addDisposable(getApi().getNavigatorData(getRequestBody(json)),
                new LectureCategoryObserver(this, getView()));
    }

    @Override
    public void loadLectureCategoryList(boolean showLoading, String json) {
        addDisposable(getApi().getLectureNav(getRequestBody(json)), JsonType.PROJECTDATA,
                new LectureCategoryListObserver(this, getView(), showLoading));
    }

}
