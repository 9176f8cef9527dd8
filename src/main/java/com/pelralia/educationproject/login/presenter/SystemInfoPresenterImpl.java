/*
 * Posts the caller's JSON of keys to the system-info endpoint, passing JsonType.DATA to
 * addDisposable. SystemInfoObserver then delivers the single result string to the view.
 */
package com.pelralia.educationproject.login.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.login.contract.SystemInfoContract;

public class SystemInfoPresenterImpl extends BasePresenter<SystemInfoContract.SystemInfoView> implements SystemInfoContract.SystemInfoPresenter {

    public SystemInfoPresenterImpl(SystemInfoContract.SystemInfoView view) {
        super(view);
    }

    @Override
    public void loadSystemInfo(boolean showDialog, String json) {
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(json)), JsonType.DATA, new SystemInfoObserver(this, getView(), showDialog));
    }
}
