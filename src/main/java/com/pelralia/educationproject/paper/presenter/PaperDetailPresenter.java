/*
 * Requests paper, question and favorite data for a PaperDetailContract.View2 and routes each reply
 * to its own observer class, using a JsonType to choose how the base parser reads the body. Some
 * calls chain. The observers of requestPaperAnswerSave and requestPaperDetailByKey call
 * requestPaperSummary or requestPaperHistory with the follow-up JSON. SmartPaperObserver2 calls
 * requestPaperHistory with the new paper id.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.paper.view.PaperDetailContract;

import org.json.JSONObject;

public class PaperDetailPresenter extends BasePresenter<PaperDetailContract.View2> implements PaperDetailContract.Presenter {

    public PaperDetailPresenter(PaperDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void requestPaperBatch(boolean isLoading, String json) {
        // Uses the same endpoint as requestErrorQuestions, but the reply is handled by
        // PaperDetailObserver3 instead.
        addDisposable(getApi().getErrorQuestionInfo(getRequestBody(json)), JsonType.DATASTRING, new PaperDetailObserver3(this, getView(), isLoading));
    }

    @Override
    public void requestFavorite(boolean isLoading, String json, int questionIndex) {
        addDisposable(getApi().saveFavoriteQuestion(getRequestBody(json)), JsonType.MSGCONTENT, new FavoriteQuestionObserver(this, getView(), isLoading, questionIndex));
    }

    @Override
    public void requestPaperHistory(boolean isLoading, String json) {
        common.log.util.LogUtils.d("isLoading====" + isLoading + ",json====" + json);

        addDisposable(getApi().getPaperInfo(getRequestBody(json)), JsonType.DATALIST, new PaperListToastObserver(this, getView(), isLoading));
    }

    @Override
    public void requestPaperSummary(boolean isLoading, String json) {
        common.log.util.LogUtils.d("json=====" + json);
        // JsonType.ALL keeps the whole body, so PaperDetailObserver4 can read both the list and
        // data.PaperId.
        addDisposable(getApi().getPaperInfoByCatalogId(getRequestBody(json)), JsonType.ALL, new PaperDetailObserver4(this, getView(), isLoading));
    }

    @Override
    public void requestSmartPaper(boolean isLoading, String json) {
        // Loading starts here and the observer is built with false. On success the observer chains
        // into requestPaperHistory with loading set to true.
        if (isLoading) {
            getView().showLoading();
        }
        addDisposable(getApi().addPaperXueYuanFormPaper(getRequestBody(json)), JsonType.DATASTRING, new SmartPaperObserver2(this, getView(), false));
    }

    @Override
    public void requestErrorQuestions(boolean isLoading, String json) {
        common.log.util.LogUtils.d("json=====" + json);
        addDisposable(getApi().getErrorQuestionInfo(getRequestBody(json)), JsonType.DATASTRING, new PaperSectionObserver(this, getView(), isLoading));
    }

    @Override
    public void requestFavoriteQuestions(boolean isLoading, String json) {
        common.log.util.LogUtils.d("json=====" + json);
        addDisposable(getApi().getFavoriteQuestion(getRequestBody(json)), JsonType.DATA, new PaperListObserver3(this, getView(), isLoading));
    }

    /**
     * Example: {"data":{"PaperId":"p1"}} gives p1. A body that is not a JSON object is logged and
     * gives null. So is one without a data object, because optJSONObject then returns null and the
     * next call throws.
     */
    final String parsePaperId(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.optJSONObject("data").optString("PaperId");
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
            return null;
        }
    }

    @Override
    public void requestPaperAnswerSave(boolean isLoading, String json, String followJson, int paperType) {
        common.log.util.LogUtils.d("json====" + json);

        // Loading starts here, so the observer is built with false. After a non-null reply,
        // PaperHistoryNavObserver calls requestPaperSummary for paperType 1 and
        // requestPaperHistory otherwise, passing followJson.
        if (isLoading) {
            getView().showLoading();
        }

        addDisposable(getApi().getNewPaperAnswerInfo(getRequestBody(json)), JsonType.DATASTRING, new PaperHistoryNavObserver(this, getView(), false, paperType, followJson));
    }

    /**
     * 保存，保存后查询试卷详情
     */
    @Override
    public void requestPaperDetailByKey(boolean isLoading, String json, String followJson) {
        common.log.util.LogUtils.d("json=====" + json);
        if (isLoading) {
            getView().showLoading();
        }
        // isLoading is passed again as the observer's isSave. After a non-null reply it becomes
        // the loading flag of the follow-up requestPaperSummary call.
        addDisposable(getApi().getNewPaperAnswerInfo(getRequestBody(json)), JsonType.DATASTRING, new PaperHistorySaveObserver(this, getView(), false, isLoading, followJson));
    }
}
