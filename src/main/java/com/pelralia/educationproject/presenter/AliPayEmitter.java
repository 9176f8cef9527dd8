/*
 * Runs an Alipay payment inside an RxJava Observable: the PayBean is turned into an order string
 * and paid through the view's PayTask, which blocks, so it must be subscribed off the main thread.
 * Only resultStatus 9000 emits TAG_SUCCESS. Every other status, including a user cancel or a
 * missing status, becomes an error carrying TAG_FAIL_PAID, so downstream steps cannot tell a
 * cancel from a failure.
 */
package com.pelralia.educationproject.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelralia.educationproject.bean.PayBean;
import com.pelralia.educationproject.utils.PayUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

class AliPayEmitter implements ObservableOnSubscribe<String> {
    final PayPresenter presenter;
    final PayBean payBean;

    AliPayEmitter(PayPresenter payPresenter, PayBean payBean) {
        presenter = payPresenter;
        this.payBean = payBean;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        String payInfo = PayUtils.getAliPayInfo(payBean);
        common.log.util.LogUtils.d("alipayPayInfo===================" + payInfo);
        Map result = presenter.getView().getPayTask().payV2(payInfo, true);

        presenter.getView().showLoading();
        String resultStatus = (String) result.get("resultStatus");
        common.log.util.LogUtils.d("resultStatus===================" + new Gson().toJson(result));

        if (TextUtils.equals(resultStatus, "9000")) {
            emitter.onNext(PayPresenter.TAG_SUCCESS);
        } else {
            emitter.onError(new Throwable(PayPresenter.TAG_FAIL_PAID));
        }
    }
}
