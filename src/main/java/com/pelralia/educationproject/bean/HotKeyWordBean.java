package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A hot search keyword.
 */
public class HotKeyWordBean implements Serializable {

    private String Keywords;
    /** icon shown with it, set by the app */
    private int imgId;

    public String getKeywords() {
        return Keywords;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
