/*
 * Shows an answer option's picture through UserUtils.showBigImage when the option's image is
 * clicked.
 */
package com.pelralia.educationproject.adapter;

import android.app.Activity;
import android.view.View;

import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.utils.UserUtils;

class PaperOptionPictureListener implements View.OnClickListener {
    final PaperAnswerListOneAdapter adapter;
    final PaperItemBean.QLListBean.QOptionListsBean bean;

    PaperOptionPictureListener(PaperAnswerListOneAdapter adapter, PaperItemBean.QLListBean.QOptionListsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context is cast to Activity, so the adapter must have been built with an
        // Activity context or this cast throws.
        UserUtils.showBigImage((Activity) adapter.mContext, bean.getOptPicture());
    }

}
