/*
 * Holds one study plan for display: id, title, type name, description, case text and two separate
 * image strings, all read-only through getters.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A solution (study plan) offered to the user.
 */
public class SolutionBean implements Serializable {

    private String SolutionId;
    private String Title;
    private String SolutionTypeName;
    /**
     * AdvertImgOss and AppImgUrlOss are distinct fields; the class does not choose between them or
     * fall back from one to the other.
     */
    private String AdvertImgOss;
    private String AppImgUrlOss;
    private String Description;
    private String SolutionCase;

    public String getSolutionId() {
        return SolutionId;
    }

    public String getTitle() {
        return Title;
    }

    public String getSolutionTypeName() {
        return SolutionTypeName;
    }

    public String getAdvertImgOss() {
        return AdvertImgOss;
    }

    public String getAppImgUrlOss() {
        return AppImgUrlOss;
    }

    public String getDescription() {
        return Description;
    }

    public String getSolutionCase() {
        return SolutionCase;
    }
}
