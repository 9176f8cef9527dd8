/*
 * Receives the comment list requested by CommentPresenter.loadQuestions. It turns the list into
 * nested adapter items with the presenter's buildCommentItems and hands them to showCourseList. On
 * error the view gets a toast and then showCourseList(false, null), so a failed load is reported
 * too. Both callbacks stop early if the view is gone.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CommentBean;

import common.log.util.LogUtils;

import java.util.List;

class CommentListObserver extends BaseObserver<List<CommentBean>> {
    final CommentPresenter presenter;

    CommentListObserver(CommentPresenter presenter, BaseView view, boolean isShowDialog) {
        super(view, isShowDialog);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<CommentBean> o) {
        LogUtils.d("onSuccess==" + o);
        if (presenter.isViewNull()) {
            return;
        }
        // A null list still produces an empty item list, because buildCommentItems returns an
        // empty list for null.
        presenter.getView().showCourseList(true, presenter.buildCommentItems(o));
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(message);
        presenter.getView().showCourseList(false, null);
    }
}
