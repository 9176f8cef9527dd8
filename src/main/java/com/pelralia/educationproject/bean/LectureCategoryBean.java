/*
 * A read-only id and display name pair for one lecture category, filled by deserialization.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A lecture category.
 */
public class LectureCategoryBean implements Serializable {

    private String Id;
    private String ItemName;

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }
}
