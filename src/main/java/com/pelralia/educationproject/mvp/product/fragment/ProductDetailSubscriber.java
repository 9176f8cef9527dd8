/*
 * RxBus consumer that copies the product detail from a ProductDetailBeanEvent into
 * RelatedLectureListFragment, whose lecture query is built from it.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import com.pelralia.educationproject.mvp.product.event.ProductDetailBeanEvent;

import io.reactivex.functions.Consumer;

class ProductDetailSubscriber implements Consumer<ProductDetailBeanEvent> {
    final RelatedLectureListFragment fragment;

    ProductDetailSubscriber(RelatedLectureListFragment relatedLectureListFragment) {
        this.fragment = relatedLectureListFragment;
    }

    @Override
    public void accept(ProductDetailBeanEvent event) throws Exception {
        // Only events of type 2 are applied; any other type leaves the fragment's detail
        // unchanged.
        if (event.getType() == 2) {
            this.fragment.productDetail = event.getProductDetail();
        }
    }
}
