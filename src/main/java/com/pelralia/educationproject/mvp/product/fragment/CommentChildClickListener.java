/*
 * Routes taps on child views of comment rows to ProductCommentFragment by view id: the follow
 * button favorites the row, and taps on a top-level or nested comment open the reply dialog, but
 * only once the product is bought.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.CommentBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.xinminshi.education.R;

class CommentChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final ProductCommentFragment fragment;

    CommentChildClickListener(ProductCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_follow) {
            fragment.collectItem(position);
        } else if (view.getId() == R.id.btn_course) {
            // 课程按钮不做处理
        } else if (view.getId() == R.id.ll_first_chat_content) {
            if (!fragment.isBought()) return;
            // The cast assumes a row whose first-level content was tapped holds a UnitFirstBean;
            // the comment goes in the first argument so showReplyDialog and sendReply take their
            // fields from the top-level comment.
            CommentBean rightCommentBean = ((UnitFirstBean) fragment.commentAdapter.getData().get(position)).getCommentBean();
            fragment.showReplyDialog(rightCommentBean, null, position);
        } else if (view.getId() == R.id.ll_second_chat_content) {
            if (!fragment.isBought()) return;
            CommentBean.ChildListBean answerBean = ((UnitSecondBean) fragment.commentAdapter.getData().get(position)).getChildListBean();
            fragment.showReplyDialog(null, answerBean, position);
        }
    }
}
