/*
 * Handles the reply to a smart paper request for PaperPresenter2. The reply string is taken as the
 * new paper id and given to the view's setSmartPaper. The same id is then used to build a json
 * body for requestPaperDetail, with loading shown. On error a fixed failure toast is shown and
 * loading is hidden.
 */
package com.pelralia.educationproject.paper.presenter;

import com.google.gson.Gson;
import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.utils.UserUtils;

import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

class SmartPaperObserver extends BaseObserver<String> {
    final PaperPresenter2 presenter;

    SmartPaperObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        // The view gets the id before the detail request is sent, so it already holds the id when
        // the detail reply arrives.
        this.presenter.getView().setSmartPaper(result);
        // Gson serializes the map into a body such as
        // {"XueYuanId":…,"PaperId":"<result>","isSave":1}. HashMap does not fix the key order.
        Map hashMap = new HashMap();
        hashMap.put("XueYuanId", UserUtils.getCurrentUserId());
        hashMap.put("PaperId", result);
        hashMap.put("isSave", 1);
        this.presenter.requestPaperDetail(true, new Gson().toJson(hashMap));
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast("获取试卷失败!");
        this.presenter.getView().hideLoading();
    }
}
