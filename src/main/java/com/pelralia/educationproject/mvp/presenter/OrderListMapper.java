/*
 * Turns the order list response into a home section. The rows are parsed through TabHomeModel
 * using the type captured by OrderListType, and they are attached only when at least one order is
 * present.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.bean.TabHomeEntity;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;

class OrderListMapper implements Function<String, TabHomeEntity> {
    final TabHomeModel presenter;

    OrderListMapper(TabHomeModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public TabHomeEntity apply(String jsonResult) throws Exception {
        TabHomeEntity tabHomeEntity = new TabHomeEntity();
        Type orderType = (new OrderListType(this)).getType();
        // ROWS parsing with an unchecked cast to List<MyOrderBean>.
        List<MyOrderBean> myOrders = (List<MyOrderBean>) presenter.dealwithResult(BasePresenter.JsonType.ROWS, jsonResult, orderType);
        // For example, zero rows or a null result leave the entity empty instead of holding an
        // empty order list.
        if (myOrders != null && myOrders.size() > 0)
            tabHomeEntity.initMyOrderList(myOrders);
        return tabHomeEntity;
    }
}
