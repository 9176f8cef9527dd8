/*
 * A Gson TypeToken subclass whose getType() returns List<PayBean>, which PayResultMapper passes to
 * dealwithResult to parse pay data.
 */
package com.pelralia.educationproject.payment;

import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.PayBean;

import java.util.List;

/**
 * 支付信息列表的解析类型
 */

class PayBeanListType extends TypeToken<List<PayBean>> {
    final PayResultMapper owner;

    PayBeanListType(PayResultMapper owner) {
        this.owner = owner;
    }
}
