/*
 * Base presenter for screens that send SMS codes. Each instance owns one countdown of 61 seconds
 * with 1-second ticks, and that countdown drives the send button's label.
 */
package com.pelralia.educationproject.login.presenter;

import android.os.CountDownTimer;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.login.contract.SmsCodeContract;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import common.log.util.LogUtils;

public class SmsCodeBasePresenter<V extends SmsCodeContract.SmsCodeView> extends BasePresenter<V> implements SmsCodeContract.SmsCodePresenter {

    private CountDownTimer countDownTimer = new CodeCountDownTimer(this, 61 * 1000, 1000);

    public SmsCodeBasePresenter(V view) {
        super(view);
    }

    @Override
    public void sendCode(boolean showDialog, String phone, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("type", type);
        // The countdown starts and the button is disabled before the request is sent, so both
        // happen even if the request fails. CodeCountDownTimer re-enables the button when the
        // countdown ends.
        countDownTimer.start();
        getView().getSendCodeButton().setEnabled(false);
        LogUtils.d("map=====" + map.toString());
        String json = new Gson().toJson(map);
        addDisposable(getApi().sendCode(getRequestBody(json)), new SmsCodeObserver(this, getView(), showDialog));
    }
}
