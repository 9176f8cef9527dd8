/*
 * Pairs requestSubmitHistory, which takes a loading flag and a json body, with
 * setPaperSubmitHistory, which gives the view a list of PaperRecordBean entries.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperRecordBean;

import java.util.List;

/**
 * 历史记录
 */
public class PaperSubmitHistoryContract {
    //mvp   view
    public interface View2 extends BaseView {
        void setPaperSubmitHistory(List<PaperRecordBean> submitHistoryList);
    }

    public interface Presenter {
        void requestSubmitHistory(boolean isShowLoading, String json);
    }


}
