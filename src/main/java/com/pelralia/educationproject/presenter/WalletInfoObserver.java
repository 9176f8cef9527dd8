/*
 * Parses a wallet response and passes its amount options and balance to the view's
 * setXueYuangWalletInfo. AmountList must hold a JSON array encoded as a string, and Amount must be
 * a number. Parse exceptions are logged and their text is shown as a toast, and server errors are
 * shown as toasts too. Both callbacks return early once the view is detached.
 */
package com.pelralia.educationproject.presenter;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class WalletInfoObserver extends BaseObserver<String> {
    final PayPresenter presenter;
    WalletInfoObserver(PayPresenter presenter, BaseView baseView, boolean loadHint) {
        super(baseView, loadHint);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String json) {
        common.log.util.LogUtils.d("onSuccess==" + json);
        if (presenter.isViewNull()) {
            return;
        }

        try {
            JSONObject detailObject = new JSONObject(json);
            Type type = new WalletAmountListToken(this).getType();
            // A missing AmountList reads as an empty string, for which Gson returns null, so the
            // view can receive a null list.
            List<String> amountList = (List<String>) new Gson().fromJson(detailObject.optString("AmountList"), type);
            // optDouble gives NaN when Amount is missing or not numeric, and that NaN is passed on
            // to the view.
            double amount = detailObject.optDouble("Amount");
            presenter.getView().setXueYuangWalletInfo(amountList, amount);
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
            presenter.getView().showToast(e.toString());
        }
    }

    @Override
    public void onError(int i, String msg) {
        common.log.util.LogUtils.d("onError==" + msg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(msg);
    }
}
