/*
 * User detail presenter issuing two independent requests, both passing JsonType.DATA to
 * addDisposable. One returns the student detail as a UserDetailBean. The other returns a
 * system-info value that its observer pairs with the caller's key. The caller builds both JSON
 * bodies.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.login.contract.UserDetailContract;

public class UserDetailPresenterImpl extends BasePresenter<UserDetailContract.UserDetailView> implements UserDetailContract.UserDetailPresenter {

    public UserDetailPresenterImpl(UserDetailContract.UserDetailView view) {
        super(view);
    }

    @Override
    public void loadUserDetail(boolean showDialog, String json) {
        addDisposable(getApi().getStudentDetail(getRequestBody(json)),
                JsonType.DATA, new UserDetailObserver(this, getView(), showDialog));
    }

    @Override
    public void fetchSystemInfo(boolean showDialog, String jsonKeys, String key) {
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(jsonKeys)),
                JsonType.DATA, new UserDetailSystemInfoObserver(this, getView(), showDialog, key));
    }
}
