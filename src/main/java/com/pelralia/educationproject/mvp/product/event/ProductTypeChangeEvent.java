/*
 * Event for updating or switching the product's course view: an event type from the Type constants
 * and, optionally, a courses bean. The bean-only constructor defaults the type to EVENT_OTHERS,
 * and the type-only constructor leaves courses null, so getCourses() can return null.
 */
package com.pelralia.educationproject.mvp.product.event;

import com.pelralia.educationproject.bean.ProductDetailCoursesBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 商品课程自定义切换事件
 */

public class ProductTypeChangeEvent {

    /**
     * SOURCE retention means nothing checks the type at runtime; the constructors take a plain
     * int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int EVENT_UPDATE_COURSE_LIST_UI = 0;
        int EVENT_OTHERS = 1;
        int EVENT_CLICK_ITEM = 2;
    }

    /**
     * 事件类型
     */
    private int type;

    private ProductDetailCoursesBean courses;

    public ProductTypeChangeEvent(ProductDetailCoursesBean courses) {
        this.courses = courses;
        this.type = Type.EVENT_OTHERS;
    }

    public ProductDetailCoursesBean getCourses() {
        return courses;
    }

    public int getType() {
        return type;
    }

    public ProductTypeChangeEvent(ProductDetailCoursesBean courses, int type) {
        this.courses = courses;
        this.type = type;
    }

    public ProductTypeChangeEvent(int type) {
        this.type = type;
    }
}
