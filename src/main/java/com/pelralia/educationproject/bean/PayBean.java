/*
 * Carries the parameters of one Alipay app-pay request plus the order number, each as a String.
 * Every field has a getter and none has a setter, so the values stay as the object was built.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * An order to pay with Alipay, as the server prepared and signed it: the app-pay request parameters.
 */
public class PayBean implements Serializable {

    private String app_id;
    private String method;
    private String format;
    private String charset;
    private String sign_type;
    private String timestamp;
    private String version;
    private String notify_url;
    private String biz_content;
    /**
     * The signature is kept exactly as received, and since no field here can be changed, nothing
     * in this class can alter what it was made over.
     */
    private String sign;
    private String out_trade_no;

    public String getApp_id() {
        return app_id;
    }

    public String getMethod() {
        return method;
    }

    public String getFormat() {
        return format;
    }

    public String getCharset() {
        return charset;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getBiz_content() {
        return biz_content;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
