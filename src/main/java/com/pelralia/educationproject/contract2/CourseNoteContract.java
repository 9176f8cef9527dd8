/*
 * Declares a presenter and view pair that add nothing to the refresh-list base contracts, so
 * implementers follow those interfaces alone.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListPresenter;
import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListView;

public class CourseNoteContract {
    public interface Presenter extends RefreshListPresenter {


    }
    public interface View2 extends RefreshListView {
    }
}
