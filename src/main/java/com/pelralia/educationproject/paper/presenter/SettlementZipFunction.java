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
     * t is the order settlement response and t2 the wallet response. If the wallet text is not
     * valid JSON, coin stays 0.0. optDouble returns NaN when "Amount" is missing.
     */
    @Override
    public Map<String, Object> apply(String t, String t2) throws Exception {
        common.log.util.LogUtils.d("getStudentOrderInfo=====" + t);
        common.log.util.LogUtils.d("getXueYuangWalletInfo=====" + t2);
        ProductSettlementBean studentOrderInfo;
        studentOrderInfo = (ProductSettlementBean) presenter.dealwithResult(t, ProductSettlementBean.class);
        t2 = (String) presenter.dealwithResult(JsonType.DATASTRING, t2, String.class);
        JSONObject jObject;
        double logWeath = 0.0;
        try {
            jObject = new JSONObject(t2);
            logWeath = jObject.optDouble("Amount");
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ProductSettlementBean", studentOrderInfo);
        map.put("coin", logWeath);
        return map;
    }
}
