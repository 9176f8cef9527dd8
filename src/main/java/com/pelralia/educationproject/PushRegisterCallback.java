package com.pelralia.educationproject;

import com.pelralia.educationproject.mvp.product.event.CodeMessageEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Receives the result of Umeng push registration. On success it stores the device token in
 * MyApplication.UMENG_DEVICE_TOEN and posts a CodeMessageEvent on RxBus so subscribers know the
 * token is available. Failures are ignored.
 */
class PushRegisterCallback implements IUmengRegisterCallback {
    final MyApplication application;

    PushRegisterCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String deviceToken) {
        //注册成功会返回device token
        MyApplication.UMENG_DEVICE_TOEN = deviceToken;
        RxBus.getInstance().post(new CodeMessageEvent(121, "UMBIND"));
    }

    @Override
    public void onFailure(String errCode, String errDesc) {
    }
}
