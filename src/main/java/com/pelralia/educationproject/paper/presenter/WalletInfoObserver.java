package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

import org.json.JSONObject;

/**
 * Wallet info observer
 */
class WalletInfoObserver extends BaseObserver<String> {
    /**
     * Reads the wallet balance returned for requestWalletInfo and passes it to
     * getXueYuangWalletInfo.
     */
    final ExamPayPresenter presenter;

    WalletInfoObserver(ExamPayPresenter presenter, BaseView view, boolean isLoading) {
        super(view, isLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        common.log.util.LogUtils.d("onSuccess==" + result);
        if (!presenter.isViewNull()) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optDouble gives NaN when Amount is missing or not numeric, and that NaN reaches
                // the view unchanged.
                presenter.getView().getXueYuangWalletInfo(jsonObject.optDouble("Amount"));
            } catch (Exception e) {
                // A body that is not a JSON object is logged and shown, and the view gets no
                // balance callback.
                common.log.util.LogUtils.d(e.toString());
                presenter.getView().showToast(e.toString());
            }
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
        }
    }


}
