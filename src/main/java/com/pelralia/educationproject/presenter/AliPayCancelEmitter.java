/*
 * Runs an Alipay payment inside an RxJava Observable and turns the SDK's resultStatus into a
 * single emitted tag. The order string is built from the PayBean and passed to the view's PayTask.
 * In the reply map, 9000 emits TAG_SUCCESS and 6001 emits TAG_CANCEL_PAID. Any other status,
 * including a missing one, becomes an error whose message is TAG_FAIL_PAID, which PayErrorConsumer
 * checks for.
 */
package com.pelralia.educationproject.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelralia.educationproject.bean.PayBean;
import com.pelralia.educationproject.utils.PayUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

class AliPayCancelEmitter implements ObservableOnSubscribe<String> {
    final PayPresenter presenter;
    final PayBean payBean;

    AliPayCancelEmitter(PayPresenter payPresenter, PayBean payBean) {
        presenter = payPresenter;
        this.payBean = payBean;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        String payInfo = PayUtils.getAliPayInfo(payBean);
        common.log.util.LogUtils.d("alipayPayInfo===================" + payInfo);
        // payV2 blocks until the Alipay screen returns, so this subscribe must run on a background
        // scheduler, not the main thread.
        Map result = presenter.getView().getPayTask().payV2(payInfo, true);
        presenter.getView().showLoading();
        String resultStatus = (String) result.get("resultStatus");
        common.log.util.LogUtils.d("resultStatus===================" + new Gson().toJson(result));
        if (TextUtils.equals(resultStatus, "9000")) {
            emitter.onNext(PayPresenter.TAG_SUCCESS);
        } else if(TextUtils.equals(resultStatus, "6001")){
            emitter.onNext(PayPresenter.TAG_CANCEL_PAID);
        } else {
            emitter.onError(new Throwable(PayPresenter.TAG_FAIL_PAID));
        }
    }
}
