/*
 * Aliases RefreshListContract's refresh-list presenter and view as empty sub-interfaces that add
 * no methods.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.mvp.base.RefreshListContract;

public class MvpContractGroup {

    public interface Presenter extends RefreshListContract.RefreshListPresenter {
    }

    public interface View2 extends RefreshListContract.RefreshListView {
    }

}
