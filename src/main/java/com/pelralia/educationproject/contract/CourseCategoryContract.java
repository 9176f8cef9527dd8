package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.bean.CourseCategoryRightBean;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

/**
 * 全部分类数据Contract
 */

public class CourseCategoryContract {
    /**
     * Category list, product list and right-pane data are set independently, so each can arrive or
     * fail on its own.
     */
    public interface View2 extends BaseView {
        /**
         * 设置数据
         *
         * @param isRefresh true-刷新 false-加载更多
         * @param datas         分类数据
         */
        void setDatas(boolean isRefresh, List<CourseCategoryBean> datas);
        /**
         * 设置数据
         *
         * @param isRefresh true-刷新 false-加载更多
         * @param datas         商品列表
         */
        void setProductList(boolean isRefresh, List<ProductDetailBean> datas);
        /**
         * 设置右侧数据
         */
        void setRightData(CourseCategoryRightBean data);
    }

    /**
     * Category and product failures are reported separately; isRefresh tells the view which
     * loading state to end.
     */
    public interface Callback2 {
        /**
         * @param isRefresh true-刷新 false-加载更多
         */
        void onRefreshFinished(boolean isRefresh);

        /**
         * @param isRefresh true-刷新 false-加载更多
         */
        void onCategoryFailed(boolean isRefresh, String msg);
        /**
         * @param isRefresh true-刷新 false-加载更多
         */
        void onProductFailed(boolean isRefresh, String msg);
    }

}
