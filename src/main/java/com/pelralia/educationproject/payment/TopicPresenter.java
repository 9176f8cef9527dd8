/*
 * Single-request presenter: onTopicFailed posts the url string as the body of getTopicInfo and
 * lets TopicInfoObserver update the view.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.TopicContract;

public class TopicPresenter extends BasePresenter<TopicContract.View2> implements TopicContract.Callback2 {
    public TopicPresenter(TopicContract.View2 view) {
        super(view);
    }

    @Override
    public void onTopicFailed(boolean isLoadingView,String url) {
        // isLoadingView is handed to the observer's base class along with the view.
        addDisposable(getApi().getTopicInfo(getRequestBody(url)),new TopicInfoObserver(this, getView(), isLoadingView));
    }
}
