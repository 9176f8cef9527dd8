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

    public void setProjectTypeCode(String projectTypeCode) {
        ProjectTypeCode = projectTypeCode;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        ProjectTypeName = projectTypeName;
    }

    public List<ProjectSubjectListBean> getProjectSubjectList() {
        return ProjectSubjectList;
    }

    public void setProjectSubjectList(List<ProjectSubjectListBean> projectSubjectList) {
        ProjectSubjectList = projectSubjectList;
    }

    public static class ProjectSubjectListBean implements Serializable {

        private String ProjectLevelName;
        private String SubjectDetailName;

        public String getProjectLevelName() {
            return ProjectLevelName;
        }

        public void setProjectLevelName(String projectLevelName) {
            ProjectLevelName = projectLevelName;
        }

        public String getSubjectDetailName() {
            return SubjectDetailName;
        }

        public void setSubjectDetailName(String subjectDetailName) {
            SubjectDetailName = subjectDetailName;
        }
    }
}
