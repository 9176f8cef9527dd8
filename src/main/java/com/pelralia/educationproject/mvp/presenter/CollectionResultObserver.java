/*
 * Reports the success of a string-result request to TabHomeModel's view by calling onReadSuccess.
 * Errors are dropped with no toast or callback.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

class CollectionResultObserver extends BaseObserver<String> {
    final TabHomeModel presenter;

    CollectionResultObserver(TabHomeModel presenter, BaseView view, boolean showProgress) {
        super(view, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        // The result string is not used; only success matters here.
        presenter.getView().onReadSuccess();
    }

    @Override
    public void onError(int type, String message) {

    }
}
