/*
 * Loads one page of broadcast messages, using the caller's JSON as the request body, and sends the
 * rows to MessageListObserver. The JSON is logged first.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.MessageContract;

public class MessagePresenter extends BasePresenter<MessageContract.MessageView> implements MessageContract.MessagePresenter {

    public MessagePresenter(MessageContract.MessageView view) {
        super(view);
    }


    @Override
    public void loadMessages(boolean showLoading, String json) {
        common.log.util.LogUtils.d("getMessageList===" + json);
        addDisposable(getApi().getStudentBroadcast(getRequestBody(json)), JsonType.ROWS, new MessageListObserver(this, getView(), showLoading));
    }
}
