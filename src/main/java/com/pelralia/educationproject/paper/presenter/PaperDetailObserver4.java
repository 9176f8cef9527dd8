/*
 * Handles requestPaperSummary, whose body is parsed with JsonType.ALL, so result is the whole
 * response. From that one string it builds both the question list and the paper id for
 * setPaperDetail.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Paper detail observer
 */
class PaperDetailObserver4 extends BaseObserver<String> {
    final PaperDetailPresenter presenter;

    PaperDetailObserver4(PaperDetailPresenter presenter, BaseView view, boolean isLoading) {
        super(view, isLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        common.log.util.LogUtils.d("onSuccess==" + result);
        if (!presenter.isViewNull()) {
            // The TypeToken subclass keeps the generic List<PaperItemBean> type, which Gson needs
            // in order to build list elements of the right class.
            Type type = new PaperItemListToken(this).getType();
            List<PaperItemBean> itemBeans = (List<PaperItemBean>) presenter.dealwithResult(BasePresenter.JsonType.DATALIST, result, type);
            // parsePaperId reads data.PaperId from the same raw body and gives null when it
            // cannot.
            presenter.getView().setPaperDetail(itemBeans, presenter.parsePaperId(result));
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            // The view still gets a setPaperDetail call after an error, with null for both the
            // list and the id.
            presenter.getView().setPaperDetail(null, null);
        }
    }


}
