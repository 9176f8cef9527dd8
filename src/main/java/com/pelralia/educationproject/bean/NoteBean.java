/*
 * Holds one note with its product and catalog course. The three setters let callers change the
 * course name, text and date in place, while the ids and title stay as loaded.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A note of the user on a course.
 */
public class NoteBean implements Serializable {

    /**
     * The note's own id. ProductId and CatalogCourseId link the note to its product and course.
     */
    private String Id;
    private String ProductId;
    private String ProductName;
    private String CatalogCourseId;
    private String CatalogCourseName;
    private String Title;
    private String Description;
    /**
     * The date is kept as text, so it is stored as given with no parsing.
     */
    private String CreateDate;

    public String getId() {
        return Id;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getCatalogCourseId() {
        return CatalogCourseId;
    }

    public String getCatalogCourseName() {
        return CatalogCourseName;
    }

    public void setCatalogCourseName(String catalogCourseName) {
        CatalogCourseName = catalogCourseName;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
