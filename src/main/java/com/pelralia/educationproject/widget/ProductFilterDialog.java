package com.pelralia.educationproject.widget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The product filter sheet is the course filter sheet (same layout, tags, price bounds and
 * callback) under the name the product filter click listeners use.
 */
public class ProductFilterDialog extends CourseFilterDialog {

    public ProductFilterDialog(@NonNull Context context) {
        super(context);
    }
}
