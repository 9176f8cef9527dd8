/*
 * Takes the raw payment-info reply, parses it with dealwithResult as a list of PayBean and uses
 * only the first entry, choosing the payment path by payType. For 2 it runs the view's pay task
 * and maps its status to a paid tag, adding out_trade_no under KEY_PARA for PayStatusPollMapper.
 * For 1 it hands the order to the view's IWXAPI. An empty list or any other payType returns an
 * empty map.
 */
package com.pelralia.educationproject.paper.presenter;

import android.text.TextUtils;

import com.pelralia.educationproject.base.BasePresenter.JsonType;
import com.pelralia.educationproject.bean.PayBean;
import com.pelralia.educationproject.utils.PayUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.KEY_ERROR;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.KEY_PARA;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.KEY_TAG;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_CANCEL_PAID;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_FAIL_PAID;
import static com.pelralia.educationproject.paper.presenter.ExamPayPresenter.TAG_SUCCESS_PAID;

//解析订单信息并支付
class PayInfoMapper implements io.reactivex.functions.Function<String, Map<String, Object>> {
    final ExamPayPresenter presenter;

    final int payType;

    PayInfoMapper(ExamPayPresenter presenter, int payType) {
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public Map<String, Object> apply(String t) throws Exception {
        common.log.util.LogUtils.d("dealwithResult========" + t);
        Map<String, Object> result = new HashMap<>();
        Type type = new PayBeanListToken(this).getType();
        // The cast is unchecked; the element type comes only from the PayBeanListToken type passed
        // in.
        List<PayBean> list = (List<PayBean>) presenter.dealwithResult(JsonType.DATA, t, type);
        if (list != null && list.size() > 0) {
            PayBean data = list.get(0);
            if (payType == 2) {
                String param = PayUtils.getAlipayOrderInfo(data);
                common.log.util.LogUtils.d("alipayPayInfo===================" + param);
                // payV2 is called synchronously and its returned map is read at once; the status
                // text decides the tag.
                Map<String, String> payResult = presenter.getView().getPayTask().payV2(param, true);
                String resultStatus = payResult.get("resultStatus");
                common.log.util.LogUtils.d("payResult===================" + payResult);
                common.log.util.LogUtils.d("resultStatus===================" + new com.google.gson.Gson().toJson(t));
                /*
                9000  	订单支付成功
                6001  	用户中途取消
                 */
                if (TextUtils.equals(resultStatus, "9000")) {
                    result.put(KEY_TAG, TAG_SUCCESS_PAID);
                    result.put(KEY_PARA, data.getOut_trade_no());
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    result.put(KEY_TAG, TAG_CANCEL_PAID);
                    result.put(KEY_ERROR, "您取消了支付");
                } else {
                    result.put(KEY_TAG, TAG_FAIL_PAID);
                }
            } else if (payType == 1) {
                // The same reply is unwrapped a second time as a plain data string, which PayUtils
                // reads both for the order number and for the request.
                String param = (String) presenter.dealwithResult(JsonType.DATASTRING, t, String.class);
                presenter.getView().getIWXAPI().registerApp("YOUR_WECHAT_APP_ID");
                String orderNo = PayUtils.getOutTradeNo(param);
                // The order number reaches the view before the request is sent. The result carries
                // it under KEY_PARA without any KEY_TAG.
                presenter.getView().setOutTradeNoCallBack(orderNo);
                presenter.getView().getIWXAPI().sendReq(PayUtils.getWxPayReq(param));
                result.put(KEY_PARA, orderNo);
            }
        }
        return result;
    }
}
