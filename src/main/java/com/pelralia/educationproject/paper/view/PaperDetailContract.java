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
         * Overload that carries a parent id. An implementer must provide both overloads.
         */
        void setPaperDetail(List<PaperItemBean> list, String parentId);

        /**
         * Overload without a parent id.
         */
        void setPaperDetail(List<PaperItemBean> result);

        void setFavoriteQuestion(int favoriteId);

        void setSmartPaper(String questionId);
    }

    public interface Presenter {
        /**
         * key travels beside the json body rather than inside it.
         */
        void requestPaperDetailByKey(boolean showLoading, String json, String key);

        void requestPaperHistory(boolean showLoading, String json);

        /**
         * questionId and favoriteId are passed beside the json body, not inside it.
         */
        void requestPaperAnswerSave(boolean showLoading, String json, String questionId, int favoriteId);

        void requestFavorite(boolean showLoading, String json, int id);

        void requestPaperBatch(boolean showLoading, String json);

        void requestPaperTimer(boolean showLoading, String json);

        void requestPaperStatus(boolean showLoading, String json);

        void requestPaperSummary(boolean showLoading, String json);

        void requestPaperRecord(boolean showLoading, String json);
    }

}
