/*
 * Keeps the activity's productDetail in step with RxBus events. Type 0 replaces it and sets the
 * like button from isFavorite. Type 1 marks it bought and re-posts it as type 2. Type 2 and every
 * other type are ignored here, so the re-post does not loop back.
 */
package com.pelralia.educationproject.mvp.product.activity;

import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;
import com.pelralia.educationproject.utils.RxBus;

/**
 * 接收消息订阅
 */

class ProductDetailEventHandler implements io.reactivex.functions.Consumer<ProductDetailBeanEvent> {
    /**
     * 外部类的引用
     */
    final BaseProductDetailActivity activity;

    ProductDetailEventHandler(BaseProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ProductDetailBeanEvent productDetailBeanEvent) throws Exception {
        if (productDetailBeanEvent.getType() == 0) {
            activity.productDetail = productDetailBeanEvent.getData();
            activity.btn_like.setSelected(activity.productDetail.getIsFavorite() == 1);
        } else if (productDetailBeanEvent.getType() == 1) {
            // Type 1 changes the stored object in place, so a detail must already have been stored
            // by an earlier event.
            activity.productDetail.setIsBuy(1);
            RxBus.getDefault().post(new ProductDetailBeanEvent(activity.productDetail, 2));
        }
    }
}
