package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * One article category (a combobox item of the server).
 */
public class ArticleCategoryBean implements Serializable {

    private String Id;
    private String ItemName;

    public String getId() {
        return Id;
    }

    public String getItemName() {
        return ItemName;
    }
}
