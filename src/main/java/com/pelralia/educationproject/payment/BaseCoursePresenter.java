/*
 * Generic presenter whose two callbacks each post the given url string as a request body to a
 * different API call. Each reply goes to an observer that updates the shared view.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.ClassGiftContract;

public class BaseCoursePresenter<T extends ClassGiftContract.View2> extends BasePresenter<T> implements ClassGiftContract.Callback2 {
    public BaseCoursePresenter(T view) {
        super(view);
    }

    @Override
    public void onSuccess(boolean isLoadingView, String url) {
        // Loads the gift product list with the DATA json type, and GiftObserver receives the
        // reply.
        addDisposable(getApi().getGifProductList(getRequestBody(url)), JsonType.DATA, new GiftObserver(this, getView(), isLoadingView));
    }

    @Override
    public void onFailure(boolean isLoadingView, String url) {
        // Loads the class combobox list, and ClassListObserver receives the reply.
        addDisposable(getApi().getClassCombobox(getRequestBody(url)), new ClassListObserver(this, getView(), isLoadingView));
    }

}
