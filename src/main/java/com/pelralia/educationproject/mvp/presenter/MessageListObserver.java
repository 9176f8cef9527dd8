/*
 * Passes the message list to the view with a success flag. On failure it shows the error toast and
 * then reports false with a null list.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MessageBean;

import java.util.List;

class MessageListObserver extends BaseObserver<List<MessageBean>> {
    private final MessagePresenter presenter;

    MessageListObserver(MessagePresenter presenter, BaseView baseView, boolean showProgress) {
        super(baseView, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<MessageBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showMessages(true, list);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMsg);
        // The view receives this failure call after the toast, so a view implementation must
        // handle a null list when the flag is false.
        presenter.getView().showMessages(false, null);
    }
}
