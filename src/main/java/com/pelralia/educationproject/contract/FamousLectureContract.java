package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.bean.ProductDetailBean;

import java.util.List;

/**
 * 名师讲座Contract
 */

public class FamousLectureContract {
    /**
     * Lectures and recommended products load through separate calls, each with its own refresh or
     * load-more flag.
     */
    public interface View2 extends BaseView {
        /**
         * 设置名师讲座数据
         *
         * @param isRefresh true-刷新 false-加载更多
         * @param datas     讲座数据
         */
        void setFamousTeacherLectureList(boolean isRefresh, List<LectureBean> datas);

        /**
         * @param datas 推荐产品
         */
        void setProductList(boolean isRefresh, List<ProductDetailBean> datas);

    }

    /**
     * Two failure callbacks, so one list can fail while the other still shows.
     */
    public interface Callback2 {
        /**
         * @param isRefresh true-刷新 false-加载更多
         */
        void onDataFailed(boolean isRefresh, String msg);
        /**
         * @param isRefresh true-刷新 false-加载更多
         */
        void onListFailed(boolean isRefresh, String msg);

    }

}
