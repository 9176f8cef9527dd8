/*
 * Starts the course screen's network requests. Each one wraps its argument in a request body and
 * is registered through addDisposable with its own observer, which owns the view updates. Go by
 * the API call each method makes rather than by its name.
 */
package com.pelralia.educationproject.payment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.CourseCategoryContract;

public class CoursePresenter extends BasePresenter<CourseCategoryContract.View2> implements CourseCategoryContract.Callback2
{
    public CoursePresenter(CourseCategoryContract.View2 view)
    {
        super(view);
    }

    @Override
    public void onCategoryFailed(boolean useLoading, String json)
    {
        // Posts the JSON to the navigator-data endpoint, and the reply is handled as one
        // CourseCategoryRightBean.
        addDisposable(getApi().getNavigatorData(
                getRequestBody(json)),
                new CourseCategoryRightObserver(this, getView(), useLoading));
    }

    @Override
    public void onRefreshFinished(boolean useLoading)
    {
        // Sends a body built from an empty string to fetch the project type list, which arrives as
        // a list of categories.
        addDisposable(getApi().getProjectTypeList(getRequestBody("")), new CourseCategoryObserver2(this, getView(), useLoading));
    }

    @Override
    public void onProductFailed(boolean useLoading, String json)
    {
        // Unlike the other two calls, this one passes JsonType.ROWS to addDisposable along with
        // the product-list observer.
        addDisposable(getApi().getStudentProductList(getRequestBody(json)),
                BasePresenter.JsonType.ROWS,
                new ProductListObserver(this, getView(), useLoading));
    }
}
