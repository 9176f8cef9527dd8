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

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public List<ProductDetailCatalogsBean> getCatalogs() {
        return Catalogs;
    }

    public void setCatalogs(List<ProductDetailCatalogsBean> catalogs) {
        Catalogs = catalogs;
    }
}
