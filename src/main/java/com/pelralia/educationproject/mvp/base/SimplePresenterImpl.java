/*
 * Presenter for screens that need no requests of their own; it only binds the view through
 * BasePresenter.
 */
package com.pelralia.educationproject.mvp.base;

import com.pelralia.educationproject.base.BasePresenter;

public class SimplePresenterImpl extends BasePresenter<SimpleContract.SimpleView> implements SimpleContract.SimplePresenter {


    public SimplePresenterImpl(SimpleContract.SimpleView view) {
        super(view);
    }


}
