/*
 * Opens the product detail screen when a child view of a lecturer grid item is clicked. It passes
 * the fragment's context, the value 2, and the clicked LectureBean's product id and name.
 */
package com.pelralia.educationproject.mvp.lecture.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;

class LectureItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MoreLectureListFragment fragment;

    LectureItemClickListener(MoreLectureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, whose items this fragment's adapter holds as
        // LectureBean.
        LectureBean bean = (LectureBean) adapter.getData().get(position);
        FirstProductDetailActivity.come(fragment.mContext, 2, bean.getProductId(), bean.getName());
    }
}
