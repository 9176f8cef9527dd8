/*
 * Delivers the unread message result to TabHomeModel's view through getUnReadNumSuccess, and uses
 * that same callback for failure.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MyMsgBean;
import common.log.util.LogUtils;

class UnReadMsgObserver extends BaseObserver<MyMsgBean> {
    final TabHomeModel presenter;

    UnReadMsgObserver(TabHomeModel presenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MyMsgBean list) {
        LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull()) return;
        // The parsed MyMsgBean is passed through as received.
        presenter.getView().getUnReadNumSuccess(list);
    }

    @Override
    public void onError(int type, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) return;
        // A null bean signals failure, with no toast, so the view's handler must accept null.
        presenter.getView().getUnReadNumSuccess(null);
    }
}
