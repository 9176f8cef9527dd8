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
    public void requestSmartPaperDetail(boolean z, String str) {
        addDisposable(getApi().submitQuestionSave(getRequestBody(str)), BasePresenter.JsonType.DATASTRING, new QuestionSaveObserver(this, getView(), z));
    }

    @Override
    public void requestPaperKey(boolean z, String str, String str2) {
        common.log.util.LogUtils.d("json=====" + str);
        // Only requestPaperKey, requestPaperStatus and requestPaperAnswer show loading themselves
        // when z is true.
        if (z) {
            getView().showLoading();
        }
        // The observer's own flag is false because loading was already handled above. z is still
        // forwarded as a separate argument, together with str2.
        addDisposable(getApi().getNewPaperAnswerInfo(getRequestBody(str)), BasePresenter.JsonType.DATASTRING, new PaperHistoryObserver(this, getView(), false, z, str2));
    }

    @Override
    public void requestFavorite(boolean z, String str, int i) {
        addDisposable(getApi().saveFavoriteQuestion(getRequestBody(str)), BasePresenter.JsonType.MSGCONTENT, new FavoriteToastObserver(this, getView(), z, i));
    }

    @Override
    public void requestSubmitSave(boolean z, String str, int i) {
        addDisposable(getApi().submitPaperSave(getRequestBody(str)), BasePresenter.JsonType.DATASTRING, new PaperSaveObserver(this, getView(), z, i));
    }

    @Override
    public void requestPaperDetail(boolean z, String str) {
        common.log.util.LogUtils.d("isLoading====" + z + ",json====" + str);
        // Read with JsonType.DATALIST. requestPaperTimer instead reads a data string and regroups
        // it by question type.
        addDisposable(getApi().getPaperInfo(getRequestBody(str)), BasePresenter.JsonType.DATALIST, new PaperDetailObserver(this, getView(), z));
    }

    @Override
    public void requestPaperHistory(boolean z, String str) {
        common.log.util.LogUtils.d("json=====" + str);
        addDisposable(getApi().getPaperInfoByCatalogId(getRequestBody(str)), BasePresenter.JsonType.ALL, new PaperListObserver(this, getView(), z));
    }

    @Override
    public void requestPaperStatus(boolean z, String str) {
        if (z) {
            getView().showLoading();
        }
        addDisposable(getApi().addPaperXueYuanFormPaper(getRequestBody(str)), BasePresenter.JsonType.DATASTRING, new SmartPaperObserver(this, getView(), false));
    }

    @Override
    public void requestPaperTimer(boolean z, String str) {
        common.log.util.LogUtils.d("json=====" + str);
        // Handled by PaperDetailObserver2, which splits the questions into single, multiple,
        // true/false and reading groups.
        addDisposable(getApi().getErrorQuestionInfo(getRequestBody(str)), BasePresenter.JsonType.DATASTRING, new PaperDetailObserver2(this, getView(), z));
    }

    @Override
    public void requestPaperRecord(boolean z, String str) {
        common.log.util.LogUtils.d("json=====" + str);
        addDisposable(getApi().getFavoriteQuestion(getRequestBody(str)), BasePresenter.JsonType.DATA, new PaperItemListObserver(this, getView(), z));
    }

    @Override
    public void requestPaperAnswer(boolean z, String str, String str2, int i) {
        common.log.util.LogUtils.d("json====" + str);
        if (z) {
            getView().showLoading();
        }
        // Same endpoint as requestPaperKey, but PaperTimeObserver handles the result and also
        // receives i and str2.
        addDisposable(getApi().getNewPaperAnswerInfo(getRequestBody(str)), BasePresenter.JsonType.DATASTRING, new PaperTimeObserver(this, getView(), false, i, str2));
    }

    /**
     * 解析试卷ID
     */
    final String parsePaperId(String str) {
        String str2 = null;
        try {
            // Expects a body shaped like {"data":{"PaperId":...}}. If "data" is missing,
            // optJSONObject returns null and the chained call throws, so the method returns null.
            // If PaperId is missing, optString returns an empty string.
            return new JSONObject(str).optJSONObject("data").optString("PaperId");
        } catch (Exception e) {
            common.log.util.LogUtils.d(e.toString());
            return str2;
        }
    }

    /**
     * 保存离线试卷
     */
    final void saveOfflinePaper(List<PaperDbBean> list, PaperHistoryAnswerBean paperHistoryAnswerBean) {
        // A null list is ignored. Each row is stamped with the current user and the paper id
        // before one batch insert, so paperHistoryAnswerBean must be non-null whenever the list
        // has rows.
        if (list != null) {
            for (PaperDbBean paperDbBean : list) {
                paperDbBean.setUserId(UserUtils.getCurrentUserId());
                paperDbBean.setPaperId(paperHistoryAnswerBean.getPaperId());
            }
            PaperDbManager.PaperDbDao.insertList(list);
        }
    }
}
