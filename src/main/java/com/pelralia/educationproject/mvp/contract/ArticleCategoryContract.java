/*
 * Pairs a view that receives a list of article categories with a presenter that loads them from a
 * criteria string, optionally behind a progress dialog.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ArticleCategoryBean;

import java.util.List;

public class ArticleCategoryContract {
    public interface ArticleCategoryView extends BaseView{
        void setArticleCategoryList(List<ArticleCategoryBean> list);
    }
    public interface ArticleCategoryPresenter{
        /**
         * ArticleCategoryObserver delivers the result to setArticleCategoryList.
         */
        void loadArticleCategories(boolean isShowDialog,String criteria);
    }
}
