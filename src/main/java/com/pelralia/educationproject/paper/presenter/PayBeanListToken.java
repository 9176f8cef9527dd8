/*
 * Gson TypeToken subclass that captures List<PayBean>, so PayInfoMapper can pass its getType() to
 * dealwithResult for list parsing.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.bean.PayBean;

import java.util.List;

/**
 * 解析订单信息
 */
class PayBeanListToken extends com.google.gson.reflect.TypeToken<List<PayBean>> {
    final PayInfoMapper mapper;

    PayBeanListToken(PayInfoMapper mapper){
        super();
        this.mapper = mapper;
    }
}
