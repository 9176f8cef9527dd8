/*
 * Handles taps on a paper item's status button by posting an OrderFinishEvent on RxBus. The event
 * carries the source name "PaperListFragment", a bean built by the fragment's convertDataToBean,
 * and the item position. The status id and finish count decide the boolean passed to
 * convertDataToBean.
 */
package com.pelralia.educationproject.mvp.practice.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.bean.PaperListBean;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.xinminshi.education.R;

class PaperListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final PaperListFragment fragment;

    PaperListChildClickListener(PaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PaperListBean bean = (PaperListBean) adapter.getData().get(position);
        if (view.getId() == R.id.btn_paper_status) {
            // Status 2, status 0, or status 1 with zero finishes passes false. Anything else
            // passes true; for example, status 1 with finishCount 3 passes true.
            if (bean.getStatusId() == 2 || (bean.getStatusId() == 1 &&
                    bean.getFinishCount() == 0) || bean.getStatusId() == 0) {
                RxBus.getInstance().post(new OrderFinishEvent("PaperListFragment",
                        fragment.convertDataToBean(bean, false), position));
            } else {
                RxBus.getInstance().post(new OrderFinishEvent("PaperListFragment",
                        fragment.convertDataToBean(bean, true), position));
            }
        }
    }
}
