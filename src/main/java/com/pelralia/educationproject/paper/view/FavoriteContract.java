/*
 * Declares the view callbacks for favorite and save results, plus a ResultListener whose success
 * and failure callbacks carry the same three values: loading flag, message and id.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;

/**
 * 试卷收藏
 */
public class FavoriteContract {
    //mvp   view
    public interface View2 extends BaseView {

        void setFavoriteQuestion(int id);

        void submitPaperSaveFinish(String msg, int status);
    }

    /**
     * Both callbacks have the same signature, so a listener can only tell success from failure by
     * which method is called.
     */
    public interface ResultListener {
        void onFavoriteSuccess(boolean isShowLoading, String msg, int id);

        void onFavoriteFailure(boolean isShowLoading, String msg, int id);
    }
}
