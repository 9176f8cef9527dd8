/*
 * Loads the project type list for the category screen; onRefresh issues the request and
 * CourseCategoryObserver fills the view.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.CategoryContract;

public class CourseCategoryPresenter extends BasePresenter<CategoryContract.View2> implements CategoryContract.Callback2 {
    public CourseCategoryPresenter(CategoryContract.View2 view) {
        super(view);
    }

    @Override
    public void onRefresh(boolean isLoadingView) {
        // isLoadingView is handed to the observer's base class along with the view.
        addDisposable(getApi().getProjectTypeList(getRequestBody("")), new CourseCategoryObserver(this, getView(), isLoadingView));
    }

}
