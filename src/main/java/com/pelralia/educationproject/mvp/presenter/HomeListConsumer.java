/*
 * Receives the assembled list of home sections and hands it to the view. Before that, it filters
 * the course section in place and decides whether more courses can be loaded.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TabHomeEntity;
import common.log.util.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

class HomeListConsumer implements Consumer<List<TabHomeEntity>> {


    final TabHomeModel presenter;

    HomeListConsumer(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<TabHomeEntity> objects) throws Exception {
        if (presenter.isViewNull()) return;
        presenter.getView().hideLoading();
        LogUtils.d("datas=hideLoading==");
        // Stays false when no course section is present.
        boolean isCanLoadMore = false;
        for (TabHomeEntity objBean : objects) {
            // Course section (item type 4): keep courses whose isGive flag is set; exactly 10 left allows loading more
            if (objBean.getItemType() == TabHomeEntity.TYPE_MY_COURSE) {
                List<ProductDetailBean> detailBeans = new ArrayList<>();
                for (ProductDetailBean bean : objBean.getMyCourseList()) {
                    // Beans whose isGive is zero are dropped.
                    if (bean.getIsGive() != 0) detailBeans.add(bean);
                }
                // The filtered list replaces the section's own list, so the view receives the
                // filtered courses through the same objects list.
                objBean.initMyCourseList(detailBeans);
                // For example, 12 courses with 10 passing the filter enable load-more, while 9 or
                // 11 passing leave it false.
                if (objBean.getMyCourseList().size() == 10)
                    isCanLoadMore = true;
                // Only the first course section is filtered; any later one goes through untouched.
                break;
            }
        }
        presenter.getView().showHomeData(objects, isCanLoadMore);
    }
}
