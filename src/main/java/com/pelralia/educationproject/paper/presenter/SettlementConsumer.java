/*
 * Final consumer of the settlement stream: it reads the map built by SettlementZipFunction, hides
 * the loading indicator and passes the order info and coin balance to setStudentOrderInfo.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.bean.ProductSettlementBean;

import java.util.Map;

//订单信息及用户代币
class SettlementConsumer implements io.reactivex.functions.Consumer<Map<String, Object>> {
    final ExamPayPresenter presenter;

    SettlementConsumer(ExamPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Map<String, Object> map) throws Exception {
        if (presenter.isViewNull())
            return;
        presenter.getView().hideLoading();
        ProductSettlementBean studentOrderInfo = (ProductSettlementBean) map.get("ProductSettlementBean");
        // Unboxing needs the "coin" entry, which SettlementZipFunction always stores.
        double coin = (double) map.get("coin");
        presenter.getView().setStudentOrderInfo(studentOrderInfo, coin);
    }
}
