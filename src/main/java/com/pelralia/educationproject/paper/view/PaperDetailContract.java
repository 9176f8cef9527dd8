/*
 * Declares the paper detail screen's MVP pair. Its view has two setPaperDetail overloads, one of
 * which carries a parent id, plus callbacks for a favorite question index and a smart paper id.
 * The presenter covers detail, history, answer save, favorite, batch, error question, smart paper,
 * summary and favorite list requests, each with a loading flag and a json body.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

/**
 * @Description 试卷详情 contract
 */
public class PaperDetailContract {
    public interface View2 extends BaseView {
        /**
         * The two-argument form adds the parent id. An implementation must provide both overloads.
         */
        void setPaperDetail(List<PaperItemBean> list, String parentId);

        /**
         * The list-only form has no parent id.
         */
        void setPaperDetail(List<PaperItemBean> result);

        void setFavoriteQuestion(int questionIndex);

        void setSmartPaper(String paperId);
    }

    public interface Presenter {
        /**
         * followJson travels beside the json body rather than inside it.
         */
        void requestPaperDetailByKey(boolean showLoading, String json, String followJson);

        void requestPaperHistory(boolean showLoading, String json);

        /**
         * followJson and paperType are passed beside the json body, not inside it.
         */
        void requestPaperAnswerSave(boolean showLoading, String json, String followJson, int paperType);

        /**
         * questionIndex is passed beside the json, so it can be returned with setFavoriteQuestion.
         */
        void requestFavorite(boolean showLoading, String json, int questionIndex);

        void requestPaperBatch(boolean showLoading, String json);

        void requestErrorQuestions(boolean showLoading, String json);

        /**
         * The resulting paper id arrives through setSmartPaper.
         */
        void requestSmartPaper(boolean showLoading, String json);

        void requestPaperSummary(boolean showLoading, String json);

        void requestFavoriteQuestions(boolean showLoading, String json);
    }

}
