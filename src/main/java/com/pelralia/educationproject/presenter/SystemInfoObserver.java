/*
 * Observer for a system-info request. It passes the raw response string, unparsed, to the view's
 * setSystemInfoByKey, shows errors as a toast, and does nothing in either callback once the view
 * is detached.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class SystemInfoObserver extends BaseObserver<String> {
    final PayPresenter presenter;

    SystemInfoObserver(PayPresenter payPresenter, BaseView baseView, boolean loadHint) {
        super(baseView, loadHint);
        presenter = payPresenter;
    }

    @Override
    public void onSuccess(String json) {
        common.log.util.LogUtils.d("onSuccess==" + json);
        if (presenter.isViewNull()) {
            return;
        }

        presenter.getView().setSystemInfoByKey(json);
    }

    @Override
    public void onError(int code, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
    }
}
