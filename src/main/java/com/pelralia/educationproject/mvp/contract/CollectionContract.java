/*
 * Groups the calls behind a collection screen: loading collected teachers and collected products
 * page by page, and sending a collect request. Each load has a matching show callback that carries
 * a load-more flag.
 */
package com.pelralia.educationproject.mvp.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.bean.TeacherBean;

import java.util.List;

public class CollectionContract {
    public interface CollectionView extends BaseView {
        void showCollectedTeachers(boolean isLoadMore, List<TeacherBean> list);
        void showCollectedProducts(boolean isLoadMore, List<ProductDetailBean> list);

        /**
         * Takes an int position back, matching the pos argument that collect sends with its JSON
         * body.
         */
        void setCollection(int pos);
    }

    public interface CollectionPresenter {
        void loadCollectedTeachers(boolean isShowDialog,String criteria);

        void loadCollectedProducts(boolean isShowDialog,String criteria);

        void collect(boolean isShowDialog, String jsonBody, int pos);
    }
}
