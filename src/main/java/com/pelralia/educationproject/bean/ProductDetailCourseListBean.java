/*
 * Middle level of the product detail tree: a subject holds ProductDetailCatalogsBean catalogs,
 * each of which holds its ProductDetailCoursesBean courses. All values are read through getters
 * only.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A subject of a product, with its catalogs.
 */
public class ProductDetailCourseListBean implements Serializable {

    private String SubjectId;
    private String SubjectName;
    private List<ProductDetailCatalogsBean> Catalogs;

    public String getSubjectId() {
        return SubjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public List<ProductDetailCatalogsBean> getCatalogs() {
        return Catalogs;
    }
}
