/*
 * Marks products as bought in the practice catalog after an order-finished event, then redraws
 * both lists of the owning TabPracticeFragment. It handles only events whose source string equals
 * "PracticeBuyActivity" and that carry at least one product; all other events are ignored. The
 * beans held by the left adapter are changed in place. The right list is then rebuilt from the
 * selected catalog's project list so it shows the new flags.
 */
package com.pelralia.educationproject.mvp.study.fragment;

import io.reactivex.functions.Consumer;

import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.mvp.practice.event.OrderFinishEvent;

import java.util.List;

class PracticeBuyEventConsumer implements Consumer<OrderFinishEvent> {
    final TabPracticeFragment fragment;

    PracticeBuyEventConsumer(TabPracticeFragment tabPracticeFragment) {
        fragment = tabPracticeFragment;
    }

    @Override
    public void accept(OrderFinishEvent orderFinishEvent) throws Exception {
        // Checking for null first keeps the equals call below from throwing when the event has no
        // source.
        if (orderFinishEvent.getFrom() == null) return;
        if (orderFinishEvent.getFrom().equals("PracticeBuyActivity")) {
            if (orderFinishEvent.getProductList() == null || orderFinishEvent.getProductList().size() == 0)
                return;
            for (PracticeCatalogBean data : fragment.leftAdapter.getData()) {
                List<PracticeCatalogBean.ProjectListBean> projectList = data.getProjectList();
                if (projectList == null) continue;
                for (PracticeCatalogBean.ProjectListBean projectListBean : projectList) {
                    List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> projectProductist =
                            projectListBean.getProjectProductist();
                    if (projectProductist == null) continue;
                    // Each catalog product is compared with each purchased product by product id,
                    // and a pair where either id is null never matches. The bought flag is only
                    // ever set to true here, never cleared.
                    for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean : projectProductist) {
                        for (PracticeCatalogBean.ProjectListBean.ProjectProductistBean productistBean : orderFinishEvent.getProductList()) {
                            if (projectProductistBean.getProductId() != null && productistBean.getProductId() != null &&
                                    projectProductistBean.getProductId().equals(productistBean.getProductId())) {
                                projectProductistBean.setIsBuy(true);
                            }
                        }
                    }
                }
            }
            fragment.leftAdapter.notifyDataSetChanged();
            fragment.rightAdapter.setCatalogData(fragment.leftAdapter.getSelectedItem().getProjectList());
        }
    }
}
