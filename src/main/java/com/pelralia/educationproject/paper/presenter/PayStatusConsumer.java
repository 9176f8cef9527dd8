/*
 * Continues requestWechatOrder after the order update, while the view is attached. When needCheck
 * is false, it sends tag as json and data as the charge body back into requestAlipayOrder with
 * loading off. When needCheck is true, it skips the charge and passes a single success map with
 * tag to handlePayResult.
 */
package com.pelralia.educationproject.paper.presenter;

import java.util.Map;

class PayStatusConsumer implements io.reactivex.functions.Consumer<Map<String, Object>> {
    final ExamPayPresenter presenter;
    final boolean needCheck;
    final int type;
    final String tag;
    final String data;

    PayStatusConsumer(ExamPayPresenter presenter, boolean needCheck, int type, String tag, String data) {
        this.presenter = presenter;
        this.needCheck = needCheck;
        this.type = type;
        this.tag = tag;
        this.data = data;
    }

    @Override
    public void accept(Map<String, Object> map) throws Exception {
        if (!presenter.isViewNull()) {
            if (!needCheck) {
                presenter.requestAlipayOrder(false, type, tag, data);
            } else {
                io.reactivex.Observable<Map<String, Object>> result = io.reactivex.Observable.create(new PayConstantsEmitter(this));
                presenter.handlePayResult(result, tag, type);
            }
        }
    }
}
