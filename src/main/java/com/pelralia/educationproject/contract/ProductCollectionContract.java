/*
 * Contract for a product detail screen with favourites: the view shows a ProductDetailBean and a
 * collected state, and the callback reports add and cancel results as a success flag plus message.
 */
package com.pelralia.educationproject.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.ProductDetailBean;

public class ProductCollectionContract {
    public interface View2 extends BaseView {
        /**
         * 设置产品详情
         */
        void setProductDetail(ProductDetailBean data);

        /**
         * 设置收藏状态
         */
        void setCollectionStatus();
    }

    public interface Callback2 {
        /**
         * 添加收藏
         */
        void onCollectResult(boolean success, String msg);

        /**
         * 取消收藏
         */

        void onCancelResult(boolean success, String msg);
    }
}
