/*
 * Lets a presenter load four counts (message, system, knowledge and answer) and hand all of them
 * to the view in a single call.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;

public class MessageCountContract {
    public interface MessageCountView extends BaseView{
        void setMessageCountView(int messageCount, int systemCount, int knowledgeCount,int answerCount);
    }

    public interface MessageCountPresenter{
        void loadMessageCount(boolean isShowDialog);
    }
}
