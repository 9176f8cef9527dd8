/*
 * Declares the contract that PaperPresenter implements. Its view receives the paper list, a
 * favorite id and a save-finish callback. The presenter requests detail, history, answers,
 * favorites and save submission.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

/**
 * @Description 智能组卷 contract
 */
public class PaperSmartContract {
    public interface View2 extends BaseView {
        void setPaperDetail(List<PaperItemBean> result);

        void setFavoriteQuestion(int favoriteId);

        void submitPaperSaveFinish(String questionId, int isAnswerSave);
    }

    public interface Presenter {
        void requestPaperDetail(boolean showLoading, String json);

        void requestPaperHistory(boolean showLoading, String json);

        /**
         * PaperPresenter reads the final int as the chained mode, where 1 means
         * requestPaperHistory. It also sends the String as the json body of that chained request.
         */
        void requestPaperAnswer(boolean showLoading, String json, String questionId, int favoriteId);

        /**
         * The id is returned to the view through setFavoriteQuestion once the request succeeds.
         */
        void requestFavorite(boolean showLoading, String json, int id);

        void requestSubmitSave(boolean showLoading, String json, int flag);
    }

}
