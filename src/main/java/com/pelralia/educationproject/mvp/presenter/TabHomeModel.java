package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.HomeContract;

/**
 * The home tab's presenter as its sources, mappers and observers see it: a presenter bound to the
 * home view. HomePresenter is the one implementation.
 */
public abstract class TabHomeModel extends BasePresenter<HomeContract.HomeView> {

    public TabHomeModel(HomeContract.HomeView view) {
        super(view);
    }
}
