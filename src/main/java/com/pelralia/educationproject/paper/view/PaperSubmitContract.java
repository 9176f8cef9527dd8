package com.pelralia.educationproject.paper.view;

import android.content.Context;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.List;

/**
 * @Description 测试 contract
 */
public class PaperSubmitContract {
    /**
     * View side that the PaperPresenter2 observers call. They use setPaperDetail with a parent id,
     * setFavoriteQuestion, setSmartPaper, submitPaperSaveFinish, submitQuestionSave, getPaperId
     * and getContext. The presenter side lists the matching requests, each with a loading flag and
     * a json body.
     */
    public interface View2 extends BaseView {
        /**
         * PaperListObserver passes a parent id parsed from the reply, or null twice on error.
         */
        void setPaperDetail(List<PaperItemBean> list, String parentId);

        void setFavoriteQuestion(int questionIndex);

        void setSmartPaper(String examId);

        /**
         * PaperSaveObserver passes the reply string and the status it was built with.
         */
        void submitPaperSaveFinish(String batchId, int status);

        /**
         * PaperTimeObserver stores this value as both the paper id and the qid of the time record.
         */
        String getPaperId();

        void submitQuestionSave();

        /**
         * FavoriteToastObserver uses this to show its ToastUtil message.
         */
        Context getContext();
    }

    public interface Presenter {
        /**
         * followJson is passed beside the json body, not inside it.
         */
        void requestPaperKey(boolean showLoading, String json, String followJson);

        void requestQuestionSave(boolean showLoading, String json);

        void requestSubmitSave(boolean showLoading, String json, int status);

        void requestPaperDetail(boolean showLoading, String json);

        void requestPaperHistory(boolean showLoading, String json);

        /**
         * followJson and paperType are passed beside the json body, not inside it.
         */
        void requestPaperAnswer(boolean showLoading, String json, String followJson, int paperType);

        void requestFavorite(boolean showLoading, String json, int questionIndex);

        void requestErrorQuestions(boolean showLoading, String json);

        void requestSmartPaper(boolean showLoading, String json);

        void requestFavoriteQuestions(boolean showLoading, String json);
    }

}
