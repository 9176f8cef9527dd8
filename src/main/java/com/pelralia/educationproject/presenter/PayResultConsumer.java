/*
 * Final consumer of a payment stream. After the view check it hides loading. TAG_SUCCESS shows the
 * success dialog and calls onPayResult with {"XueYuanId": current user id} as JSON.
 * TAG_CANCEL_PAID shows a cancel toast. Any other tag, including TAG_FAIL from PayStatusPoller or
 * TAG_FAIL_PAID from AliPayErrorMapper, shows the fail dialog.
 */
package com.pelralia.educationproject.presenter;

import com.google.gson.Gson;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.widget.PayForCoinDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

class PayResultConsumer implements Consumer<String> {
    final PayPresenter presenter;

    PayResultConsumer(PayPresenter payPresenter) {
        presenter = payPresenter;
    }

    @Override
    public void accept(String payType) throws Exception {
        if(presenter.isViewNull()) return;
        presenter.getView().hideLoading();
        if (payType.equals(PayPresenter.TAG_SUCCESS)) {
            presenter.getView().showStatusTypeDialog(PayForCoinDialog.PayStatus.success);
            Map<String, String> stringObject = new HashMap<String, String>();
            stringObject.put("XueYuanId", UserUtils.getCurrentUserId());
            String json = new Gson().toJson(stringObject);
            presenter.onPayResult(true, json);
        } else if (payType.equals(PayPresenter.TAG_CANCEL_PAID)) {
            presenter.getView().showToast("您取消了支付");
        } else {
            presenter.getView().showStatusTypeDialog(PayForCoinDialog.PayStatus.fail);
        }
    }
}
