/*
 * Declares a view that displays one article and a presenter that fetches it by id, optionally with
 * a progress dialog.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ArticleBean;

public class ArticleDetailContract {
    public interface ArticleDetailView extends BaseView {
        void setArticleDetail(ArticleBean bean);
    }

    public interface ArticleDetailPresenter {
        void loadArticleDetail(boolean isShowDialog, String id);
    }
}
