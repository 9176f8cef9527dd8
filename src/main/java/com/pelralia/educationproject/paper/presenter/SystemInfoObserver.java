/*
 * Receives a single system setting value as a string and passes it to the CatalogPaperPresenter
 * view while the view is attached.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;

/**
 * 获取系统设置值
 *
 */
class SystemInfoObserver extends BaseObserver<String> {
    final CatalogPaperPresenter presenter;

    SystemInfoObserver(CatalogPaperPresenter catalogPaperPresenter, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = catalogPaperPresenter;
    }

    @Override
    public void onSuccess(String value) {
        common.log.util.LogUtils.d("onSuccess==" + value);
        if (!presenter.isViewNull()) {
            // The value is forwarded unchanged, so a null or empty string reaches the view.
            presenter.getView().setSystemInfoByKey(value);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Errors are only logged, with no toast and no call on the view.
        common.log.util.LogUtils.d("onError==" + message);
    }
}
