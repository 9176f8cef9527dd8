/*
 * Receives the new paper id from requestSmartPaper, hands it to setSmartPaper and then requests
 * that paper's history.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取智能试卷
 */
class SmartPaperObserver2 extends BaseObserver<String> {
    final PaperDetailPresenter presenter;

    SmartPaperObserver2(PaperDetailPresenter presenter, BaseView view, boolean isLoading) {
        super(view, isLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        common.log.util.LogUtils.d("onSuccess==" + result);
        if (!presenter.isViewNull()) {
            presenter.getView().setSmartPaper(result);
            // Builds {"XueYuanId": current user id, "PaperId": result, "isSave": 1} for
            // requestPaperHistory, whose reply goes to PaperListToastObserver. result is the
            // DATASTRING value used as the id as it stands.
            Map<String, Object> map = new HashMap<>();
            map.put("XueYuanId", UserUtils.getCurrentUserId());
            map.put("PaperId", result);
            map.put("isSave", 1);
            presenter.requestPaperHistory(true, new com.google.gson.Gson().toJson(map));
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            // A fixed message replaces the server's. Loading is hidden here because
            // requestSmartPaper showed it itself and passed false.
            presenter.getView().showToast("获取试卷失败!");
            presenter.getView().hideLoading();
        }
    }


}
