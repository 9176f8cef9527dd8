/*
 * Captures the generic type List<MyOrderBean> for OrderListMapper; the mapper field is stored but
 * not read.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.MyOrderBean;

import java.util.List;

class OrderListType extends com.google.gson.reflect.TypeToken<List<MyOrderBean>> {
    final OrderListMapper mapper;

    OrderListType(OrderListMapper mapper) {
        this.mapper = mapper;
    }
}
