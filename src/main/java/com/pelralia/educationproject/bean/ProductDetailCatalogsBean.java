package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A catalog (chapter) of a subject of a product, with its courses.
 */
public class ProductDetailCatalogsBean implements Serializable {

    private String CatalogId;
    private String CatalogName;
    private List<ProductDetailCoursesBean> Courses;

    public String getCatalogId() {
        return CatalogId;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public List<ProductDetailCoursesBean> getCourses() {
        return Courses;
    }
}
