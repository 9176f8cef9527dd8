/*
 * Wraps one ProductDetailCoursesBean as the bottom row of a three-level expandable list. It
 * implements only MultiItemEntity, so unlike the two levels above it has no child rows.
 */
package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Third level of an expandable list: one course under its catalog.
 */
public class UnitThirdBean implements MultiItemEntity {

    /**
     * Type 2 follows the 0 and 1 used by UnitFirstBean and UnitSecondBean, so an adapter can tell
     * the three row kinds apart by item type.
     */
    public static final int TYPE_LEVEL_2 = 2;

    private ProductDetailCoursesBean coursesBean;

    public UnitThirdBean(ProductDetailCoursesBean coursesBean) {
        this.coursesBean = coursesBean;
    }

    public ProductDetailCoursesBean getCoursesBean() {
        return coursesBean;
    }

    @Override
    public int getItemType() {
        return TYPE_LEVEL_2;
    }
}
