/*
 * Lists the subjects of a project type's levels, where the type is identified by name and code.
 * Each subject is given as a pair of level name and subject name, and all values are read-only
 * through getters.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A project type with the subjects of its levels.
 */
public class ProjectSubjectBean implements Serializable {

    private String ProjectTypeName;
    private List<ProjectSubjectListBean> ProjectSubjectList;
    private String ProjectTypeCode;

    public String getProjectTypeCode() {
        return ProjectTypeCode;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public List<ProjectSubjectListBean> getProjectSubjectList() {
        return ProjectSubjectList;
    }

    /**
     * Each entry pairs one level name with one subject name as plain text. It is Serializable so
     * that the outer list can be written along with it.
     */
    public static class ProjectSubjectListBean implements Serializable {

        private String ProjectLevelName;
        private String SubjectDetailName;

        public String getProjectLevelName() {
            return ProjectLevelName;
        }

        public String getSubjectDetailName() {
            return SubjectDetailName;
        }
    }
}
