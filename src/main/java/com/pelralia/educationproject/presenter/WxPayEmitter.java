/*
 * Emits TAG_SUCCESS once on subscription, without making any payment call of its own, so the
 * downstream steps run right away.
 */
package com.pelralia.educationproject.presenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class WxPayEmitter implements ObservableOnSubscribe<String> {
    final PayPresenter presenter;

    WxPayEmitter(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext(PayPresenter.TAG_SUCCESS);
    }
}
