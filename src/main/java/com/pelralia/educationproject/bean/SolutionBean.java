package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A solution (study plan) offered to the user.
 */
public class SolutionBean implements Serializable {

    private String SolutionId;
    private String Title;
    private String SolutionTypeName;
    private String AdvertImgOss;
    private String AppImgUrlOss;
    private String Description;
    private String SolutionCase;

    public String getSolutionId() {
        return SolutionId;
    }

    public void setSolutionId(String solutionId) {
        SolutionId = solutionId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSolutionTypeName() {
        return SolutionTypeName;
    }

    public void setSolutionTypeName(String solutionTypeName) {
        SolutionTypeName = solutionTypeName;
    }

    public String getAdvertImgOss() {
        return AdvertImgOss;
    }

    public void setAdvertImgOss(String advertImgOss) {
        AdvertImgOss = advertImgOss;
    }

    public String getAppImgUrlOss() {
        return AppImgUrlOss;
    }

    public void setAppImgUrlOss(String appImgUrlOss) {
        AppImgUrlOss = appImgUrlOss;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getSolutionCase() {
        return SolutionCase;
    }

    public void setSolutionCase(String solutionCase) {
        SolutionCase = solutionCase;
    }
}
