/*
 * Routes taps on child views of a collection row to the owning BaseCollectionFragment. The remove
 * button passes the row index to toggleCollection. The teacher and product areas first record that
 * index in selectedPosition, then open the matching detail screen.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.CollectionBean;
import com.pelralia.educationproject.mvp.course.activity.TeacherDetailActivity;
import com.pelralia.educationproject.mvp.product.activity.FirstProductDetailActivity;
import com.xinminshi.education.R;
import common.log.util.LogUtils;

class CollectionItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final BaseCollectionFragment fragment;

    CollectionItemClickListener(BaseCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the fragment's own adapter, not the adapter argument, and is cast
        // to CollectionBean.
        CollectionBean collection = (CollectionBean) this.fragment.getAdapter().getData().get(position);
        LogUtils.d("dddddd" + position);
        if (view.getId() == R.id.btn_remove) {
            this.fragment.toggleCollection(position);
        } else if (view.getId() == R.id.ll_teacher_content) {
            // Recorded before launching so CollectionRemoveEventConsumer can later drop this row
            // if the detail screen reports it is no longer collected.
            this.fragment.selectedPosition = position;
            TeacherDetailActivity.come(this.fragment.mContext, collection.getFavoriteObjId());
        } else if (view.getId() == R.id.ll_content) {
            this.fragment.selectedPosition = position;
            Context context = this.fragment.mContext;
            this.fragment.getFavoriteType();
            FirstProductDetailActivity.come(context, 2, collection.getFavoriteObjId(), collection.getProductName());
        }
    }
}
