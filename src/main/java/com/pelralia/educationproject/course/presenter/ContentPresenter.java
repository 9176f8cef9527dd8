/*
 * Binds a ProductViewContract view to BaseProductPresenter and declares ProductActionsContract.
 * Beyond its constructor it adds no members, so its behaviour comes from the base class.
 */
package com.pelralia.educationproject.course.presenter;

import com.pelralia.educationproject.course.contract.ProductContracts.ProductActionsContract;
import com.pelralia.educationproject.course.contract.ProductContracts.ProductViewContract;

public class ContentPresenter extends BaseProductPresenter<ProductViewContract>
        implements ProductActionsContract {


    public ContentPresenter(ProductViewContract view) {
        super(view);
    }


}
