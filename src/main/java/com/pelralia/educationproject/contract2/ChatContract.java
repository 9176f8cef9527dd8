/*
 * Pairs a presenter and a view interface that declare no methods of their own, so their whole
 * contract comes from the refresh-list base interfaces.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListPresenter;
import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListView;

public class ChatContract {
    public interface Presenter extends RefreshListPresenter {


    }
    public interface View2 extends RefreshListView {
    }
}
