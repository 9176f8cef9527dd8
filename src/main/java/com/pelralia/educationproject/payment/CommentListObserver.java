/*
 * Receives the course Q&A rows loaded by CommentPresenter.onCourseLoaded and turns them into
 * expandable list items via buildCommentItems. It passes them to setCourseItems with a true flag;
 * on error it toasts the message and calls setCourseItems with false and null.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CommentBean;

import java.util.List;

class CommentListObserver extends BaseObserver<List<CommentBean>> {
    final CommentPresenter presenter;

    CommentListObserver(CommentPresenter presenter, BaseView baseView, boolean isLoadingView) {
        super(baseView, isLoadingView);
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(List<CommentBean> commentBeanList) {
        common.log.util.LogUtils.d("onSuccess==" + commentBeanList);
        if (presenter.isViewNull()) {
            return;
        }
        // buildCommentItems returns an empty list for a null input, so on success the view gets a
        // list, not null.
        presenter.getView().setCourseItems(true, presenter.buildCommentItems(commentBeanList));
    }

    @Override
    public void onError(int errorCode, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
        presenter.getView().setCourseItems(false, null);
    }
}
