/*
 * Turns the pay information returned by the server into a started Alipay or WeChat payment and
 * reports the outcome as a tag map. The pay data list is parsed with PayBeanListType, and only its
 * first entry is used. Alipay blocks inside payV2, and its resultStatus is mapped to a paid,
 * cancelled or failed tag. WeChat only registers, sends the request and records the out trade
 * number.
 */
package com.pelralia.educationproject.payment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.PayBean;
import com.pelralia.educationproject.utils.PayUtils;

import common.log.util.LogUtils;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调起微信/支付宝支付
 */

class PayResultMapper implements Function<String, Map<String, Object>> {
    /**
     * 1-微信支付
     * 2-支付宝支付
     */
    final int payType;
    final PayPresenter presenter;

    PayResultMapper(PayPresenter presenter, int payType) {
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public Map<String, Object> apply(String s) throws Exception {
        LogUtils.d("dealwithResult========" + s);
        Map<String, Object> map = new HashMap<>();
        Type businessBeanType = new PayBeanListType(this).getType();
        List<PayBean> dataList = (List<PayBean>) presenter.dealwithResult(BasePresenter.JsonType.DATA, s, businessBeanType);
        // A null or empty list yields an empty map with no tag.
        if (dataList != null && dataList.size() > 0) {
            PayBean payBean = dataList.get(0);
            // A payType other than 1 or 2 leaves the map empty.
            if (payType == 2) {
                String payInfo = PayUtils.buildAliPayInfo(payBean);
                LogUtils.d("alipayPayInfo===================" + payInfo);
                // payV2 returns only after the Alipay flow finishes, so the stream waits here for
                // the result map.
                final Map<String, String> result = presenter.getView().getPayTask().payV2(payInfo, true);
                String resultStatus = result.get("resultStatus");
                LogUtils.d("payResult===================" + result);
                LogUtils.d("resultStatus===================" + new Gson().toJson(s));
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_SUCCESS_PAID);
                    // The out trade number is stored under KEY_PARA, where PayPollMapper reads it
                    // to poll the order state.
                    map.put(PayPresenter.KEY_PARA, payBean.getOut_trade_no());
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 用户取消支付
                    map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_CANCEL_PAID);
                    map.put(PayPresenter.KEY_ERROR, "您取消了支付");
                } else {
                    // 支付失败
                    map.put(PayPresenter.KEY_TAG, PayPresenter.TAG_FAIL_PAID);
                }
            } else if (payType == 1) {
                // For WeChat the data is read again as a raw string. The map gets only KEY_PARA
                // and no tag, because sendReq returns before the payment completes.
                String payInfo = (String) presenter.dealwithResult(BasePresenter.JsonType.DATASTRING, s, String.class);
                presenter.getView().getIWXAPI().registerApp("YOUR_WECHAT_APP_ID");
                String outTradeNo = PayUtils.getOutTradeNo(payInfo);
                presenter.getView().setOutTradeNoCallBack(outTradeNo);
                presenter.getView().getIWXAPI().sendReq(PayUtils.buildWxPayReq(payInfo));
                map.put(PayPresenter.KEY_PARA, outTradeNo);
            }
        }

        return map;
    }
}
