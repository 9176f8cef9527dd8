/*
 * Success handler for a save chain: when the view is attached it hides loading, logs the message
 * given at construction, toasts the save success string and passes the returned user details to
 * updateStudentInfo with true.
 */
package com.pelralia.educationproject.presenter;

import com.pelralia.educationproject.bean.UserDetailBean;
import com.xinminshi.education.R;

class SaveSuccessConsumer implements io.reactivex.functions.Consumer<UserDetailBean> {

    final MessageEditPresenter presenter;
    final String message;

    SaveSuccessConsumer(MessageEditPresenter presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void accept(UserDetailBean userDetailBean) throws
            Exception {
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().hideLoading();
        common.log.util.LogUtils.d("datas=hideLoading==" + message);
        presenter.getView().showToast(R.string.save_message_success);
        presenter.getView().updateStudentInfo(true, userDetailBean);
    }
}
