package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CourseCategoryBean;

import java.util.List;

/**
 * 全部分类数据Contract
 */

public class CategoryContract {
    /**
     * Category-only variant of CourseCategoryContract: one list, with no products or right pane.
     */
    public interface View2 extends BaseView {
        /**
         * 设置数据
         *
         * @param isRefresh true-刷新 false-加载更多
         * @param datas         分类数据
         */
        void setDatas(boolean isRefresh, List<CourseCategoryBean> datas);

    }

    /**
     * Single callback for when a refresh or load-more ends.
     */
    public interface Callback2 {
        /**
         * @param isRefresh true-刷新 false-加载更多
         */
        void onRefresh(boolean isRefresh);
    }

}
