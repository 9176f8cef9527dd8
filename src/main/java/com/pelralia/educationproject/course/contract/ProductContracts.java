/*
 * Declares empty interfaces that extend the product action and view interfaces without adding any
 * members.
 */
package com.pelralia.educationproject.course.contract;

public class ProductContracts {
    public interface ProductActionsContract extends ProductContract.ProductActions {
    }

    public interface ProductViewContract extends ProductContract.ProductView {
    }
}
