/*
 * Sends the course question and comment requests and builds the two-level comment list. Each
 * action wraps its JSON string with getRequestBody, calls one API method, and passes the call to
 * addDisposable. Along with the call it passes a JsonType and the observer in this package that
 * handles the result: CommentRefreshObserver, CommentActionObserver, CommentPositionObserver or
 * CommentListObserver. Those observers call back into isViewNull and getView here.
 * CommentListObserver also calls buildCommentItems to shape the list it gives the view.
 */
package com.pelralia.educationproject.course.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.course.contract.CourseListContract.CourseListActions;
import com.pelralia.educationproject.course.contract.CourseListContract.CourseListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评论。
 */
public class CommentPresenter extends BasePresenter<CourseListView> implements CourseListActions {
    public CommentPresenter(CourseListView view) {
        super(view);
    }

    @Override
    public void askQuestion(boolean isShowDialog, String json) {
        addDisposable(getApi().askCourseQuestion(
                getRequestBody(json)), JsonType.MSGCONTENT, new CommentRefreshObserver(this, getView(), isShowDialog));
    }

    @Override
    public void submitComment(boolean isShowDialog, String json) {
        addDisposable(getApi().replyCourseQuestion(
                getRequestBody(json)), JsonType.MSGCONTENT, new CommentActionObserver(this, getView(), isShowDialog));
    }

    @Override
    public void addToFavorite(boolean isShowDialog, String json, final int position) {
        // Sends the favourite (follow) request. The position goes with the observer so the
        // matching row can be updated on success.
        addDisposable(getApi().addStudentToFavorite(
                getRequestBody(json)), JsonType.MSGCONTENT, new CommentPositionObserver(this, getView(), isShowDialog, position));
    }

    @Override
    public void loadQuestions(boolean isShowDialog, String json) {
        // This is the only action here that passes JsonType.ROWS with an observer typed for a List
        // of CommentBean. The other three pass MSGCONTENT with String observers.
        addDisposable(getApi().getCourseQA(
                getRequestBody(json)), JsonType.ROWS, new CommentListObserver(this, getView(), isShowDialog));
    }

    /**
     * 创建中控一级，二级列表集合
     */
    final List<MultiItemEntity> buildCommentItems(List<CommentBean> dRows) {
        // Each parent comment becomes one top-level entry, with its replies attached as sub items.
        // Example: parents with three and zero replies give a list of size two, and the first
        // entry holds three UnitSecondBean items.
        List<MultiItemEntity> list = new ArrayList<>();
        if (dRows == null) {
            return list;
        }
        for (int i = 0; i < dRows.size(); i++) {
            CommentBean bean = dRows.get(i);//父评论
            //一级评论
            UnitFirstBean firstBean = new UnitFirstBean(bean);
            //二级评论
            for (CommentBean.ChildListBean listBean : bean.getChildList()) {
                firstBean.addSubItem(new UnitSecondBean(listBean));
            }
            //评论集合
            list.add(firstBean);
        }
        return list;
    }
}
