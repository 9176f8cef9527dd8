/*
 * Contract for paged list screens: the view receives list results and loading toggles, and the
 * presenter side declares nothing.
 */
package com.pelralia.educationproject.mvp.base;

import com.pelralia.educationproject.base.BaseView;

import java.util.List;

public class RefreshListContract {

    public interface RefreshListView extends BaseView {

        void setDataList(boolean isSuccess, List list);

        void showRefreshLoading(boolean isShow);
    }


    public interface RefreshListPresenter {

    }
}
