/*
 * A Gson TypeToken that captures List<PayBean> so PayObserver can deserialize the data array;
 * owner only holds a reference.
 */
package com.pelralia.educationproject.presenter;

import com.google.gson.reflect.TypeToken;
import com.pelralia.educationproject.bean.PayBean;

import java.util.List;

class PayBeanListToken extends TypeToken<List<PayBean>> {
    final PayObserver owner;
    PayBeanListToken(PayObserver payObserver) {
        super();
        owner = payObserver;
    }
}
