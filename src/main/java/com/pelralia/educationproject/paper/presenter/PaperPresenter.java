/*
 * Presenter for a paper screen whose view implements PaperSmartContract.View2. Each request wraps
 * its json in a request body and sends it through getApi(). It registers the call with
 * addDisposable, passing the JsonType to extract and an observer that reports back to the view.
 * requestPaperAnswer's observer saves the returned lists through saveAnswerPapers and then calls
 * requestPaperHistory or requestPaperDetail on this presenter, so one answer request leads to a
 * second request.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperHistoryAnswerBean;
import com.pelralia.educationproject.paper.view.PaperSmartContract;
import com.pelralia.educationproject.utils.UserUtils;
import com.pelralia.educationproject.utils.db.PaperDbDao;

import common.log.util.LogUtils;

import java.util.List;

/**
 * @Description 试卷详情 Presenter
 */
public class PaperPresenter extends BasePresenter<PaperSmartContract.View2>
        implements PaperSmartContract.Presenter {
    public PaperPresenter(PaperSmartContract.View2 view) {
        super(view);
    }

    @Override
    public void requestPaperDetail(boolean isShowLoading, String json) {
        LogUtils.d(json);
        // DATALIST marks the reply as a list payload for the observer.
        addDisposable(getApi().getPaperInfo(getRequestBody(json)), JsonType.DATALIST, new PaperDetailLoadObserver(this, getView(), isShowLoading));
    }

    @Override
    public void requestPaperHistory(boolean isShowLoading, String json) {
        addDisposable(getApi().getPaperInfoByCatalogId(getRequestBody(json)), JsonType.DATALIST, new PaperDetailObserver5(this, getView(), isShowLoading));
    }

    @Override
    public void requestPaperAnswer(boolean isShowLoading, String json, String paperId, int paperTypeId) {
        // paperTypeId becomes the observer's mode, so 1 chains requestPaperHistory and other
        // values chain requestPaperDetail. isShowLoading is passed twice: once for this call and
        // once as the loading flag of the chained request.
        addDisposable(getApi().getNewPaperAnswerInfo(getRequestBody(json)), JsonType.DATASTRING, new PaperAnswerObserver(this, getView(), isShowLoading, paperTypeId, isShowLoading, paperId));
    }

    @Override
    public void requestFavorite(boolean isShowLoading, String json, int favoriteId) {
        // MSGCONTENT extracts the reply's message text, which FavoriteObserver toasts. favoriteId
        // is passed along so the view can be told which item was saved.
        addDisposable(getApi().saveFavoriteQuestion(getRequestBody(json)), JsonType.MSGCONTENT, new FavoriteObserver(this, getView(), isShowLoading, favoriteId));
    }

    /**
     * Stamps the current user id and the bean's paper id on every entry, then saves the whole list
     * in one PaperDbDao.savePapers call. A null list is skipped, while an empty list is still
     * passed to savePapers.
     */
    final void saveAnswerPapers(List<PaperDbBean> list, PaperHistoryAnswerBean paperHistoryAnswerBean) {
        if (list != null) {
            for (PaperDbBean paperDbBean : list) {
                paperDbBean.setUserId(UserUtils.getCurrentUserId());
                paperDbBean.setPaperId(paperHistoryAnswerBean.getPaperId());
            }
            PaperDbDao.savePapers(list);
        }
    }

    @Override
    public void requestSubmitSave(boolean isShowLoading, String json, int status) {
        addDisposable(getApi().submitPaperSave(getRequestBody(json)), JsonType.DATASTRING, new PaperSaveObserver2(this, getView(), isShowLoading, status));
    }
}
