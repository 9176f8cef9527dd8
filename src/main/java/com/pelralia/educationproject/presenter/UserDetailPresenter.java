/*
 * Loads student details: the request id is wrapped into a request body for getStudentDetail, the
 * response is read with the DATA JSON type, and UserDetailObserver delivers it, with the caller
 * choosing whether loading is shown.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract2.UserDetailContract;

public class UserDetailPresenter extends BasePresenter<UserDetailContract.View2>
        implements UserDetailContract.Presenter {

    public UserDetailPresenter(UserDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void onDetailResult(final boolean isShowLoading, final String requestId) {
        addDisposable(
                getApi().getStudentDetail(getRequestBody(requestId)),
                JsonType.DATA,
                new UserDetailObserver(this, getView(), isShowLoading));
    }


}
