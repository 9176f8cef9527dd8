/*
 * Declares a view that shows a page of messages, flagged for load-more, and a presenter that loads
 * them from a criteria string.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.MessageBean;

import java.util.List;

public class MessageContract {
    public interface MessageView extends BaseView {
        void showMessages(boolean isLoadMore, List<MessageBean> list);
    }

    public interface MessagePresenter {
        void loadMessages(boolean isShowDialog,String criteria);
    }
}
