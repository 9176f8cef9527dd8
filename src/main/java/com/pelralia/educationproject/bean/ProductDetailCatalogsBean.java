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

    public void setCatalogId(String catalogId) {
        CatalogId = catalogId;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public List<ProductDetailCoursesBean> getCourses() {
        return Courses;
    }

    public void setCourses(List<ProductDetailCoursesBean> courses) {
        Courses = courses;
    }
}
