/*
 * Declares the view that shows an article list and the presenter request that loads it from a
 * criteria string.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ArticleBean;

import java.util.List;

public class ArticleContract {
    public interface ArticleView extends BaseView {
        /**
         * ArticleListObserver passes true with the fetched list on success, and false with null on
         * failure.
         */
        void showArticleList(boolean isLoadMore, List<ArticleBean> list);
    }

    public interface ArticlePresenter {
        void loadArticleList(boolean isShowDialog, String criteria);
    }
}
