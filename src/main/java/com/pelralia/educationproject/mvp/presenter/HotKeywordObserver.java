/*
 * Passes the hot keyword list to the view after tagging the leading entries with the hot search
 * icon. On failure it shows a toast and reports false with a null list.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.HotKeyWordBean;
import com.xinminshi.education.R;

import java.util.List;

class HotKeywordObserver extends BaseObserver<List<HotKeyWordBean>> {
    private final HotKeywordPresenter presenter;

    HotKeywordObserver(HotKeywordPresenter presenter, BaseView baseView, boolean showProgress) {
        super(baseView, showProgress);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<HotKeyWordBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull()) {
            return;
        }
        // A null list skips the tagging and is still passed on with the success flag set to true.
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                // The break at i > 3 limits the icon to indexes 0 to 3. For example, with six
                // keywords, entries 0 to 3 get the icon and entries 4 and 5 are left unchanged.
                if (i > 3) {
                    break;
                }
                HotKeyWordBean bean = list.get(i);
                bean.setImgId(R.mipmap.search_hot);
                list.set(i, bean);
            }
        }
        presenter.getView().setHotKeywordsList(true, list);
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull()) {
            return;
        }
        presenter.getView().showToast(errorMsg);
        presenter.getView().setHotKeywordsList(false, null);
    }
}
