/*
 * Presenter for the error-question center. Its two clearing requests send a parameter to
 * clearFavoriteQuestion or clearErrorQuestion and read a MSGCONTENT message.
 * requestErrorQuestionPage loads a list whose endpoint and parse shape depend on its arguments.
 * ErrorQuestionObserver calls back into buildErrorQuestionItems to group that list for display.
 */
package com.pelralia.educationproject.paper.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.ErrorQuestionBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.paper.view.ErrorQuestionContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题中心
 */
public class ErrorQuestionPresenter extends BasePresenter<ErrorQuestionContract.View2> implements ErrorQuestionContract.Presenter {
    public ErrorQuestionPresenter(ErrorQuestionContract.View2 view2) {
        super(view2);
    }


    @Override
    public void requestErrorQuestions(boolean withLoading, String param) {
        addDisposable(getApi().clearFavoriteQuestion(getRequestBody(param)), JsonType.MSGCONTENT, new ResultStringRetryObserver(this, getView(), withLoading));
    }

    @Override
    public void requestErrorQuestionDetail(boolean withLoading, String param) {
        addDisposable(getApi().clearErrorQuestion(getRequestBody(param)), JsonType.MSGCONTENT, new ResultStringObserver(this, getView(), withLoading));
    }

    @Override
    public void requestErrorQuestionPage(boolean withLoading, String param, int paperType, int listType) {
        io.reactivex.Observable<String> observableRequest = getApi().getErrorQuestionList(getRequestBody(param));
        // paperType 1 swaps in getXueYuanFavoriteQuestion; every other value keeps
        // getErrorQuestionList.
        if (paperType == 1) {
            observableRequest  = getApi().getXueYuanFavoriteQuestion(getRequestBody(param));
        }
        // The same listType picks the parse shape here and the display branch in
        // ErrorQuestionObserver, so the two stay matched: 1 pairs CATELOGLIST with grouped items,
        // and anything else pairs TYPEGROUP with the plain list.
        JsonType jsonType = listType == 1 ? JsonType.CATELOGLIST : JsonType.TYPEGROUP;
        addDisposable(observableRequest, jsonType, new ErrorQuestionObserver(this, getView(), withLoading, listType));
    }


    /**
     * 构建带分组的错题列表
     */
    final List<MultiItemEntity> buildErrorQuestionItems(List<ErrorQuestionBean> response) {
        List<MultiItemEntity> res = new ArrayList<>();
        // A null list yields an empty, non-null result.
        if (response == null) {
            return res;
        }
        for (ErrorQuestionBean itemBean : response) {
            UnitFirstBean unitFirstBean = new UnitFirstBean(itemBean);
            List<ErrorQuestionBean.CatalogQuestionNumBean> children = itemBean.getCatalogQuestionNum();
            if (children != null) {
                for (int j = 0; j < children.size(); j++) {
                    ErrorQuestionBean.CatalogQuestionNumBean itemInner = children.get(j);
                    // Only the last child of each header is marked as end: with three children,
                    // indices 0 and 1 get false and index 2 gets true. Unlike buildCatalogItems,
                    // no positions are set here.
                    itemInner.setEnd(j == children.size() - 1);
                    UnitSecondBean unitSecondBean = new UnitSecondBean(itemInner);
                    unitFirstBean.addSubItem(unitSecondBean);
                }
            }
            res.add(unitFirstBean);
        }
        return res;
    }
}
