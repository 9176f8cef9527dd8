/*
 * Abstract base for order list screens: fixes the row type to MyOrderBean shown by MyOrderAdapter
 * and binds a SystemInfoPresenter to this view; subclasses supply the requests and list behaviour.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import com.pelralia.educationproject.base.MyOrderAdapter;
import com.pelralia.educationproject.bean.MyOrderBean;
import com.pelralia.educationproject.contract2.SystemInfoContract;
import com.pelralia.educationproject.presenter.SystemInfoPresenter;
import com.pelralia.educationproject.mvp.base.BaseRefreshListFragment;

public abstract class BaseMyOrderFragment extends BaseRefreshListFragment<MyOrderBean, MyOrderAdapter, SystemInfoPresenter> implements
        SystemInfoContract.View2 {
    @Override
    protected SystemInfoPresenter createPresenter() {
        return new SystemInfoPresenter(this);
    }
}
