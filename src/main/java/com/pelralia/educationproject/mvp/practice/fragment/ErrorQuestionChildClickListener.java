/*
 * Sends child-view clicks in the error-question list to the fragment's openPaperDetail. Which view
 * was tapped decides which bean is passed: a nested second-level unit's question-count bean, or a
 * flat ErrorQuestionBean. The other argument is null, so openPaperDetail tells the two cases apart
 * by which one is non-null.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.xinminshi.education.R;

/**
 * 条目点击监听
 */
class ErrorQuestionChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ErrorQuestionListFragment fragment;

    ErrorQuestionChildClickListener(ErrorQuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        common.log.util.LogUtils.d("position===" + position);
        if (R.id.ll_second_content == view.getId()) {
            //二级单元里的数据
            UnitSecondBean secondBean = (UnitSecondBean) adapter.getData().get(position);
            ErrorQuestionBean.CatalogQuestionNumBean numBean = secondBean.getCatalogQuestionNumBean();
            fragment.openPaperDetail(numBean, null);
        } else if (R.id.ll_second_content2 == view.getId()) {
            //平级单元里的数据，没有二级列表
            ErrorQuestionBean numBean = (ErrorQuestionBean) adapter.getData().get(position);
            fragment.openPaperDetail(null, numBean);
        }
    }
}
