/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelralia.educationproject.mvp.product.polyvcloudclass;

public class EmptyPlaceholder {
}
