/*
 * Drives the favorites screen with three independent requests. Collected teachers and collected
 * products are each handled as rows and sent to their own observer. A collect action reports back
 * the item index. Each call is registered through addDisposable on the base presenter.
 */
package com.pelralia.educationproject.mvp.presenter;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.mvp.contract.CollectionContract;

public class FavoritePresenter extends BasePresenter<CollectionContract.CollectionView> implements CollectionContract.CollectionPresenter {

    public FavoritePresenter(CollectionContract.CollectionView view) {
        super(view);
    }


    @Override
    public void loadCollectedTeachers(boolean showLoading, String json) {
        addDisposable(getApi().getTeacherList(getRequestBody(json)), JsonType.ROWS, new FavoriteTeacherObserver(this, getView(), showLoading));
    }

    @Override
    public void loadCollectedProducts(boolean showLoading, String json) {
        addDisposable(getApi().getStudentProductList(getRequestBody(json)), JsonType.ROWS, new FavoriteProductObserver(this, getView(), showLoading));
    }

    @Override
    public void collect(boolean showLoading, String json, int index) {
        // The index is not sent to the server. The observer keeps it so the success callback can
        // name the item that was collected.
        addDisposable(getApi().addStudentToFavorite(getRequestBody(json)), new FavoriteCollectionObserver(this, getView(), showLoading, index));
    }
}
