/*
 * Delivers the combined settlement result to the view after hiding loading: it unpacks the bean
 * and coin set by SettlementCombiner and calls setStudentOrderInfo.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.bean.ProductSettlementBean;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 设置页面数据
 */

class SettlementConsumer implements Consumer<Map<String, Object>> {
    final PayPresenter presenter;

    SettlementConsumer(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Map<String, Object> objectObjectMap) throws Exception {
        if (presenter.isViewNull()) return;
        presenter.getView().hideLoading();
        ProductSettlementBean bean = (ProductSettlementBean) objectObjectMap.get("ProductSettlementBean");
        // This unboxes the Double stored under "coin", so a map without that key would throw here.
        double coin = (double) objectObjectMap.get("coin");
        presenter.getView().setStudentOrderInfo(bean, coin);
    }
}
