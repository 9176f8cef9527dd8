/*
 * Presenter for a course comment list: one request loads Q&A rows and another posts an action for
 * a single row position. Loaded rows are reshaped into a two-level expandable list of
 * UnitFirstBean parents holding UnitSecondBean children, which goes to the view's setCourseItems.
 */
package com.pelralia.educationproject.payment;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.contract.CourseListContract;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenter extends BaseCoursePresenter<CourseListContract.View2> implements CourseListContract.Callback2 {
    public CommentPresenter(CourseListContract.View2 view) {
        super(view);
    }

    @Override
    public void onRequestFailure(boolean isLoadingView, String url, int position) {
        // The position travels to CommentActionObserver, which selects that index only after the
        // call succeeds.
        addDisposable(getApi().addStudentToFavorite(getRequestBody(url)), new CommentActionObserver(this, getView(), isLoadingView, position));

    }

    @Override
    public void onCourseLoaded(boolean isLoadingView, String url) {
        addDisposable(getApi().getCourseQA(getRequestBody(url)), JsonType.ROWS, new CommentListObserver(this, getView(), isLoadingView));

    }

    /**
     * Example: two roots with 3 and 0 children yield two UnitFirstBean entries holding 3 and 0
     * sub-items, in input order; a null list yields an empty list.
     */
    final List<MultiItemEntity> buildCommentItems(List<CommentBean> list) {
        List<MultiItemEntity> res = new ArrayList<>();
        if (list == null) {
            return res;
        }
        for (CommentBean root : list) {
            UnitFirstBean entity = new UnitFirstBean(root);
            for (CommentBean.ChildListBean child : root.getChildList()) {
                entity.addSubItem(new UnitSecondBean(child));
            }
            res.add(entity);
        }
        return res;
    }
}
