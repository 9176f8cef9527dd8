/*
 * Sends the famous-teacher lecture list request and routes its reply to FamousTeacherObserver,
 * which calls back into this presenter's view.
 */
package com.pelralia.educationproject.lecturepresenter;

import io.reactivex.Observable;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.lectureview.FamousTeacherContract;
import com.pelralia.educationproject.mvp.base.BaseListPresenter;

/**
 * 名师推荐列表网络请求处理类
 */
public class FamousTeacherPresenter extends BaseListPresenter<FamousTeacherContract.View2> implements FamousTeacherContract.Presenter {

    public FamousTeacherPresenter(FamousTeacherContract.View2 view) {
        super(view);
    }

    @Override
    public void loadFamousTeachers(boolean showLoading, String json) {
        // The JSON string becomes the request body, and JsonType.ROWS goes to addDisposable
        // together with the observer. The observer's List<LectureBean> type is what the view
        // finally receives.
        addDisposable(getApi().getFamousTeacherLectureList(getRequestBody(json)), BasePresenter.JsonType.ROWS,
                new FamousTeacherObserver(this, getView(), showLoading));

    }

    @Override
    public Observable<String> buildRequest(int pageIndex, String json) {
        return null;
    }
}
