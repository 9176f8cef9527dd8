/*
 * Opens the product detail screen for a tapped lecture in the home list. It starts
 * FirstProductDetailActivity from the owning TabHomeAdapter's context, passing the lecture's
 * product id and name.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class LectureItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final TabHomeAdapter homeAdapter;
    LectureItemClickListener(TabHomeAdapter tabHomeAdapter){
        this.homeAdapter = tabHomeAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked adapter's data must hold LectureBean items, or this cast throws.
        LectureBean lectureBean = (LectureBean) adapter.getData().get(position);
        common.log.util.LogUtils.d("lectureBean" + "========================" + lectureBean.getProductId());
        FirstProductDetailActivity.come(homeAdapter.mContext, 2, lectureBean.getProductId(),lectureBean.getName());
    }
}
