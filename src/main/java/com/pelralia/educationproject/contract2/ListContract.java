/*
 * Presenter callbacks take raw string results, with refresh and load also carrying the next page
 * number, and the view receives unread and total counts and a typed item list.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.base.BaseView;

import java.util.List;

public class ListContract {
    public interface Presenter {

        void onRefreshResult(boolean requestSuccess, String result, int nextPage);

        void onLoadResult(boolean requestSuccess, String result, int nextPage);

        void onSaveResult(boolean requestSuccess, String result);

    }
    public interface View2<T> extends BaseView {

        void showUnreadResult(boolean requestSuccess, int number);

        void showTotalResult(boolean requestSuccess, int number);

        /**
         * isLoading tells the view whether the items come from a load or a refresh, so it can
         * decide whether to append or replace.
         */
        void setItems(boolean isLoading, List<T> result);
    }
}
