package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * A hot category of the home page (a project, or a project type when it has no project).
 */
public class HotCategoryBean implements Serializable {

    private String ProjectTypeCode;
    private String ProjectTypeName;
    private String ProjectCode;
    private String ProjectName;
    private String Abbreviation;
    private String ImgUrlOss;

    public String getProjectTypeCode() {
        return ProjectTypeCode;
    }

    public void setProjectTypeCode(String projectTypeCode) {
        ProjectTypeCode = projectTypeCode;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        ProjectTypeName = projectTypeName;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public void setProjectCode(String projectCode) {
        ProjectCode = projectCode;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }

    public void setImgUrlOss(String imgUrlOss) {
        ImgUrlOss = imgUrlOss;
    }
}
