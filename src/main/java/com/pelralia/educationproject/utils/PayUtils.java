package com.pelralia.educationproject.utils;

import android.text.TextUtils;

import com.pelralia.educationproject.bean.PayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the server's payment data into what the pay SDKs take.
 * <p>
 * Alipay: the server signs the app-pay request (PayBean); the order string handed to
 * PayTask.payV2 is every non-empty request parameter as key=URL-encoded value, in key order,
 * joined by '&', with sign last.
 * <p>
 * WeChat: the data is a JSON object (or an array whose first item is one) holding WeChat's app-pay
 * fields appid, partnerid, prepayid, package, noncestr, timestamp, sign, plus the order's
 * out_trade_no.
 */
public class PayUtils {
    private PayUtils() {
    }

    public static String getAlipayOrderInfo(PayBean bean) {
        return buildAliPayInfo(bean);
    }

    public static String getAliPayInfo(PayBean bean) {
        return buildAliPayInfo(bean);
    }

    public static String buildAliPayInfo(PayBean bean) {
        if (bean == null) {
            return "";
        }
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", bean.getApp_id());
        params.put("biz_content", bean.getBiz_content());
        params.put("charset", bean.getCharset());
        params.put("format", bean.getFormat());
        params.put("method", bean.getMethod());
        params.put("notify_url", bean.getNotify_url());
        params.put("sign_type", bean.getSign_type());
        params.put("timestamp", bean.getTimestamp());
        params.put("version", bean.getVersion());
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        if (!TextUtils.isEmpty(bean.getSign())) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append("sign=").append(encode(bean.getSign()));
        }
        return builder.toString();
    }

    /**
     * The out_trade_no of the WeChat pay data; "" when there is none.
     */
    public static String getOutTradeNo(String payData) {
        JSONObject object = readObject(payData);
        return object == null ? "" : object.optString("out_trade_no");
    }

    public static String getOrderNo(String payData) {
        return getOutTradeNo(payData);
    }

    public static PayReq getWxPayReq(String payData) {
        return buildWxPayReq(payData);
    }

    public static PayReq getPayReq(String payData) {
        return buildWxPayReq(payData);
    }

    /**
     * The WeChat pay request of the pay data; its fields stay empty when the data cannot be read,
     * and the WeChat SDK then refuses it.
     */
    public static PayReq buildWxPayReq(String payData) {
        PayReq req = new PayReq();
        JSONObject object = readObject(payData);
        if (object != null) {
            req.appId = object.optString("appid");
            req.partnerId = object.optString("partnerid");
            req.prepayId = object.optString("prepayid");
            req.packageValue = object.optString("package");
            req.nonceStr = object.optString("noncestr");
            req.timeStamp = object.optString("timestamp");
            req.sign = object.optString("sign");
        }
        return req;
    }

    private static JSONObject readObject(String payData) {
        if (TextUtils.isEmpty(payData)) {
            return null;
        }
        try {
            String text = payData.trim();
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                return array.length() > 0 ? array.optJSONObject(0) : null;
            }
            return new JSONObject(text);
        } catch (JSONException e) {
            common.log.util.LogUtils.d("PayUtils===" + e.toString());
            return null;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
