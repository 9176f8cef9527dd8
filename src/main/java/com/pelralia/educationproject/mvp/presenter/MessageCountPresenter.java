/*
 * Requests the current user's unread message counts and hands the reply, as a raw string, to
 * MessageCountObserver.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.MessageCountContract;
import com.pelralia.educationproject.utils.UserUtils;

public class MessageCountPresenter extends BasePresenter<MessageCountContract.MessageCountView> implements MessageCountContract.MessageCountPresenter {

    public MessageCountPresenter(MessageCountContract.MessageCountView view) {
        super(view);
    }


    @Override
    public void loadMessageCount(boolean showLoading) {
        // The user id is concatenated inside quotes, so it is sent as a JSON string under
        // XueYuanId whatever type getCurrentUserId returns.
        String json = "{\"XueYuanId\":\"" + UserUtils.getCurrentUserId() + "\"}";
        addDisposable(getApi().getStudentBroadcastTopSum(getRequestBody(json)), new MessageCountObserver(this, getView(), showLoading));
    }
}
