package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.base.BaseView;

import common.log.util.LogUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Turns a raw JSON string reply into the paper list shown by PaperPresenter2's view.
 * dealwithResult extracts the DATALIST part and parses it as List<PaperItemBean>, using the type
 * from PaperListTypeToken. parsePaperId reads the parent id from the same string, and both go to
 * setPaperDetail. On error the message is toasted and setPaperDetail still runs with both
 * arguments null.
 */
class PaperListObserver extends BaseObserver<String> {
    final PaperPresenter2 presenter;

    PaperListObserver(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading) {
        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.d("onSuccess==" + result);
        if (this.presenter.isViewNull()) {
            return;
        }
        // This type lets dealwithResult parse the DATALIST into PaperItemBean objects. The view
        // must implement PaperSubmitContract.View2 or the call below fails.
        Type type = new PaperListTypeToken(this).getType();
        // The raw List cast accepts whatever dealwithResult returns, so a mismatched element type
        // would only fail later, when an element is read as a PaperItemBean.
        this.presenter.getView().setPaperDetail((List) this.presenter.dealwithResult(BasePresenter.JsonType.DATALIST, result, type), this.presenter.parsePaperId(result));
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (this.presenter.isViewNull()) {
            return;
        }
        this.presenter.getView().showToast(message);
        // The null, null call runs after the toast, so the view gets a setPaperDetail call on
        // failure as well as on success.
        this.presenter.getView().setPaperDetail(null, null);
    }
}
