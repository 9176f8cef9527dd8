/*
 * Empty presenter paired with a view that takes everything from the refresh-list view.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListView;

public class ReportContract {
    public interface Presenter {
    }

    public interface View2 extends RefreshListView {

    }
}
