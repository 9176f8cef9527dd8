/*
 * Declares the error-question screen's MVP pair. The presenter requests the question list, a
 * single page or a detail view, each with a loading flag and a json body. The view either receives
 * results through showErrorQuestions or is cleared.
 */
package com.pelralia.educationproject.paper.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ErrorQuestionBean;

import java.util.List;

/**
 * @Description 错题contract
 */
public class ErrorQuestionContract {
    public interface View2 extends BaseView {
        /**
         * Delivers the adapter items and the raw beans together, along with a position.
         */
        void showErrorQuestions(int position, List<MultiItemEntity> list, List<ErrorQuestionBean> errorQuestions);

        void clearErrorQuestions();
    }

    public interface Presenter {

        void requestErrorQuestions(boolean isShowLoading, String json);

        /**
         * position and questionBankId are passed beside the json, not inside it.
         */
        void requestErrorQuestionPage(boolean isShowLoading, String json, int position, int questionBankId);

        void requestErrorQuestionDetail(boolean isShowLoading, String json);
    }
}
