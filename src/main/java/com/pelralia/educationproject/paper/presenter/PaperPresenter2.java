/*
 * Issues the requests of the paper answering screen. Each request method wraps a JSON string into
 * a request body, calls one API endpoint, and registers it with addDisposable. It passes an
 * observer together with the JsonType that selects which part of the response that observer
 * receives. Observers read the view back through getView and isViewNull. Two package-level helpers
 * read a paper id from a raw response and store answered papers in the local database.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperHistoryAnswerBean;
import com.pelralia.educationproject.paper.view.PaperSubmitContract;
import com.pelralia.educationproject.utils.PaperDbManager;
import com.pelralia.educationproject.utils.UserUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 试卷答题Presenter
 *
 */
public class PaperPresenter2 extends BasePresenter<PaperSubmitContract.View2> implements PaperSubmitContract.Presenter {
    public PaperPresenter2(PaperSubmitContract.View2 view2) {
        super(view2);
    }

    @Override
    public void requestQuestionSave(boolean showLoading, String json) {
        // The showLoading flag is passed unchanged to QuestionSaveObserver, which receives the
        // response read with JsonType.DATASTRING.
        addDisposable(getApi().submitQuestionSave(getRequestBody(json)), BasePresenter.JsonType.DATASTRING, new QuestionSaveObserver(this, getView(), showLoading));
    }

    @Override
    public void requestPaperKey(boolean showLoading, String json, String followJson) {
        common.log.util.LogUtils.d("json=====" + json);
        // Only requestPaperKey, requestSmartPaper and requestPaperAnswer show loading themselves
        // when showLoading is true.
        if (showLoading) {
            getView().showLoading();
        }
        // The observer's own flag is false because loading was already handled above. showLoading
        // is still forwarded as a separate argument, together with followJson.
        addDisposable(getApi().getNewPaperAnswerInfo(getRequestBody(json)), BasePresenter.JsonType.DATASTRING, new PaperHistoryObserver(this, getView(), false, showLoading, followJson));
    }

    @Override
    public void requestFavorite(boolean showLoading, String json, int questionIndex) {
        // questionIndex is not sent to the server. It is only given to FavoriteToastObserver along
        // with the response, which is read with JsonType.MSGCONTENT.
        addDisposable(getApi().saveFavoriteQuestion(getRequestBody(json)), BasePresenter.JsonType.MSGCONTENT, new FavoriteToastObserver(this, getView(), showLoading, questionIndex));
    }

    @Override
    public void requestSubmitSave(boolean showLoading, String json, int status) {
        // status is also kept on the client side and passed to PaperSaveObserver, not added to the
        // request body.
        addDisposable(getApi().submitPaperSave(getRequestBody(json)), BasePresenter.JsonType.DATASTRING, new PaperSaveObserver(this, getView(), showLoading, status));
    }

    @Override
    public void requestPaperDetail(boolean showLoading, String json) {
        common.log.util.LogUtils.d("isLoading====" + showLoading + ",json====" + json);
        // Read with JsonType.DATALIST. requestErrorQuestions instead reads a data string and
        // regroups it by question type.
        addDisposable(getApi().getPaperInfo(getRequestBody(json)), BasePresenter.JsonType.DATALIST, new PaperDetailObserver(this, getView(), showLoading));
    }

    @Override
    public void requestPaperHistory(boolean showLoading, String json) {
        common.log.util.LogUtils.d("json=====" + json);
        // JsonType.ALL is used here, unlike the other requests, so PaperListObserver is given the
        // whole response.
        addDisposable(getApi().getPaperInfoByCatalogId(getRequestBody(json)), BasePresenter.JsonType.ALL, new PaperListObserver(this, getView(), showLoading));
    }

    @Override
    public void requestSmartPaper(boolean showLoading, String json) {
        if (showLoading) {
            getView().showLoading();
        }
        // Unlike requestPaperKey, showLoading is not forwarded here, and SmartPaperObserver
        // receives only false.
        addDisposable(getApi().addPaperXueYuanFormPaper(getRequestBody(json)), BasePresenter.JsonType.DATASTRING, new SmartPaperObserver(this, getView(), false));
    }

    @Override
    public void requestErrorQuestions(boolean showLoading, String json) {
        common.log.util.LogUtils.d("json=====" + json);
        // PaperDetailObserver2 splits the returned error questions into one group per question
        // type before the view sees them.
        addDisposable(getApi().getErrorQuestionInfo(getRequestBody(json)), BasePresenter.JsonType.DATASTRING, new PaperDetailObserver2(this, getView(), showLoading));
    }

    @Override
    public void requestFavoriteQuestions(boolean showLoading, String json) {
        common.log.util.LogUtils.d("json=====" + json);
        // Favorite questions arrive as a List of PaperItemBean, read with JsonType.DATA, and
        // PaperItemListObserver passes that list straight to the view.
        addDisposable(getApi().getFavoriteQuestion(getRequestBody(json)), BasePresenter.JsonType.DATA, new PaperItemListObserver(this, getView(), showLoading));
    }

    @Override
    public void requestPaperAnswer(boolean showLoading, String json, String followJson, int paperType) {
        common.log.util.LogUtils.d("json====" + json);
        if (showLoading) {
            getView().showLoading();
        }
        // Same endpoint as requestPaperKey, but PaperTimeObserver handles the result and also
        // receives paperType and followJson.
        addDisposable(getApi().getNewPaperAnswerInfo(getRequestBody(json)), BasePresenter.JsonType.DATASTRING, new PaperTimeObserver(this, getView(), false, paperType, followJson));
    }

    /**
     * 解析试卷ID
     */
    final String parsePaperId(String json) {
        try {
            // Reads data.PaperId from a raw response string, for example {"data":{"PaperId":"7"}}
            // gives "7". Invalid JSON, or a missing data object, makes the chained call throw, and
            // the catch turns that into null. When PaperId is missing inside data, optString gives
            // an empty string instead.
            return new JSONObject(json).optJSONObject("data").optString("PaperId");
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
            // Callers must handle null as well as a real id.
            return null;
        }
    }

    /**
     * 保存离线试卷
     */
    final void saveOfflinePaper(List<PaperDbBean> list, PaperHistoryAnswerBean paperHistoryAnswerBean) {
        // A null list is ignored and nothing is written. paperHistoryAnswerBean is read once per
        // item, so it must be non-null whenever the list has items.
        if (list != null) {
            for (PaperDbBean paperDbBean : list) {
                // Each row is stamped with the current user and the paper id, replacing any values
                // already set on the beans.
                paperDbBean.setUserId(UserUtils.getCurrentUserId());
                paperDbBean.setPaperId(paperHistoryAnswerBean.getPaperId());
            }
            // All rows go to the database in a single insertList call after the loop, and an empty
            // list still reaches insertList.
            PaperDbManager.PaperDbDao.insertList(list);
        }
    }
}
