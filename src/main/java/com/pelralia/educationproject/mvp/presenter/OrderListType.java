package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.bean.MyOrderBean;

import java.util.List;

/**
 * The concrete type argument keeps List<MyOrderBean> recorded in the subclass signature despite
 * erasure.
 */
class OrderListType extends b.d.a.a.a_2<List<MyOrderBean>> {
    final OrderListMapper mapper;

    OrderListType(OrderListMapper mapper) {
        this.mapper = mapper;
    }
}
