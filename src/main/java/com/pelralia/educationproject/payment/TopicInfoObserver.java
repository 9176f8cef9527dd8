/*
 * Hands the topic details requested by TopicPresenter.onTopicFailed to the view with
 * setTopicInfo(true, bean). On error it shows the message as a toast and makes no setTopicInfo
 * call.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.TopicInfoBean;

class TopicInfoObserver extends BaseObserver<TopicInfoBean> {
    final TopicPresenter presenter;

    TopicInfoObserver(TopicPresenter presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(TopicInfoBean topicInfoBean) {
        common.log.util.LogUtils.d("onSuccess==" + topicInfoBean);
        if (presenter.isViewNull()) {
            return;
        }
        // Only the true form of setTopicInfo is ever sent by this observer.
        presenter.getView().setTopicInfo(true, topicInfoBean);
    }

    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
    }
}
