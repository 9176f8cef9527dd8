/*
 * Requests the article category list, using the caller's JSON as the request body, and routes the
 * response to an ArticleCategoryObserver for this presenter's view.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.ArticleCategoryContract;

public class CourseListPresenter extends BasePresenter<ArticleCategoryContract.ArticleCategoryView> implements ArticleCategoryContract.ArticleCategoryPresenter {

    public CourseListPresenter(ArticleCategoryContract.ArticleCategoryView view) {
        super(view);
    }


    @Override
    public void loadArticleCategories(boolean showLoading, String json) {
        // No JsonType is passed here, unlike the row and data requests elsewhere in this package.
        addDisposable(getApi().getArticleTypeCombobox(getRequestBody(json)), new ArticleCategoryObserver(this, getView(), showLoading));
    }
}
