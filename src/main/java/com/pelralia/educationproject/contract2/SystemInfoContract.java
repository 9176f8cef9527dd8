/*
 * Refresh-list contracts extended with an info-loaded callback carrying the last page, an
 * info-updated callback carrying a list position, and view hooks that show a result by id and set
 * info by position.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListPresenter;
import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListView;

public class SystemInfoContract {
    public interface Presenter extends RefreshListPresenter {


        void onInfoLoaded(boolean requestSuccess, String result, int lastPage);

        void onInfoUpdated(boolean requestSuccess, String result, int position);
    }

    public interface View2 extends RefreshListView {

        void showInfoResult(boolean requestSuccess, int systemInfoId);
        /**
         * Here the position is an int and the id is passed as a string, unlike showInfoResult,
         * which takes an int id.
         */
        void setSystemInfoByKey(int position, String systemInfoId);
    }
}
