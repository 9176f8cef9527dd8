/*
 * Combines two replies into one map for SettlementConsumer. The order settlement text is parsed
 * into a ProductSettlementBean. The wallet reply is unwrapped to its data string, from which the
 * coin amount is read.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter.JsonType;
import com.pelralia.educationproject.bean.ProductSettlementBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SettlementZipFunction implements io.reactivex.functions.BiFunction<String, String, Map<String, Object>> {
    final ExamPayPresenter presenter;

    SettlementZipFunction(ExamPayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * orderInfoJson is the order settlement response and walletJson the wallet response. If the
     * wallet text is not valid JSON, coin stays 0.0. optDouble returns NaN when "Amount" is
     * missing.
     */
    @Override
    public Map<String, Object> apply(String orderInfoJson, String walletJson) throws Exception {
        common.log.util.LogUtils.d("getStudentOrderInfo=====" + orderInfoJson);
        common.log.util.LogUtils.d("getXueYuangWalletInfo=====" + walletJson);
        ProductSettlementBean studentOrderInfo;
        studentOrderInfo = (ProductSettlementBean) presenter.dealwithResult(orderInfoJson, ProductSettlementBean.class);
        // The wallet reply is replaced by its unwrapped data string before parsing, so "Amount" is
        // looked up in that data string rather than in the raw reply.
        walletJson = (String) presenter.dealwithResult(JsonType.DATASTRING, walletJson, String.class);
        JSONObject jObject;
        double coin = 0.0;
        try {
            jObject = new JSONObject(walletJson);
            coin = jObject.optDouble("Amount");
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
        }
        // These key names must match the ones SettlementConsumer reads.
        Map<String, Object> map = new HashMap<>();
        map.put("ProductSettlementBean", studentOrderInfo);
        map.put("coin", coin);
        return map;
    }
}
