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

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public String getProjectCode() {
        return ProjectCode;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public String getImgUrlOss() {
        return ImgUrlOss;
    }
}
