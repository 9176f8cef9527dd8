/*
 * Extends the refresh-list contracts with read and update callbacks: the presenter gets message
 * ids or a raw update result, and the view gets an unread-count bean and an update-success signal.
 */
package com.pelralia.educationproject.contract2;

import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListPresenter;
import com.pelralia.educationproject.mvp.base.RefreshListContract.RefreshListView;

public class MessageContract {
    public interface Presenter extends RefreshListPresenter {


        void onReadResult(String msgIds);

        void onUpdateResult(String result);
    }
    public interface View2 extends RefreshListView {

        void getUnReadNumSuccess(MyMsgBean msgBean);

        void updateSuccess();

    }
}
