/*
 * Requests the hot keywords for one type id and hands the result to HotKeywordObserver. The type
 * id is passed directly as the API argument, not inside a JSON body.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.HotKeywordContract;

public class HotKeywordPresenter extends BasePresenter<HotKeywordContract.HotKeywordView> implements HotKeywordContract.HotKeywordPresenter {

    public HotKeywordPresenter(HotKeywordContract.HotKeywordView view) {
        super(view);
    }


    @Override
    public void loadHotKeywords(boolean showLoading, int typeId) {
        addDisposable(getApi().getHotKeywordsList(typeId), new HotKeywordObserver(this, getView(), showLoading));
    }
}
