/*
 * Empty presenter paired with a view whose whole contract is the refresh-list view.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListView;

public class ShareContract {
    public interface Presenter {
    }

    public interface View2 extends RefreshListView {

    }
}
