/*
 * Zips the order info response with the wallet response into one map. The parsed
 * ProductSettlementBean goes under "ProductSettlementBean" and the wallet Amount goes under
 * "coin", the two keys SettlementConsumer reads.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ProductSettlementBean;

import common.log.util.LogUtils;
import io.reactivex.functions.BiFunction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 合并订单信息与钱包信息
 */

class SettlementCombiner implements BiFunction<String, String, Map<String, Object>> {
    final PayPresenter presenter;

    SettlementCombiner(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Map<String, Object> apply(String s, String s2) throws Exception {
        LogUtils.d("getStudentOrderInfo=====" + s);
        LogUtils.d("getXueYuangWalletInfo=====" + s2);
        ProductSettlementBean bean = (ProductSettlementBean) presenter.dealwithResult(s, ProductSettlementBean.class);
        String wallet = (String) presenter.dealwithResult(BasePresenter.JsonType.DATASTRING, s2, String.class);
        // coin stays 0 when the wallet string cannot be parsed as a JSON object. It becomes NaN
        // when the string parses but has no numeric Amount, because optDouble defaults to NaN.
        double coin = 0;
        try {
            JSONObject objectW = new JSONObject(wallet);
            coin = objectW.optDouble("Amount");
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ProductSettlementBean", bean);
        map.put("coin", coin);
        return map;
    }
}
