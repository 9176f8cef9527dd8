package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A lecture category of the lecture tab with the first page of its famous-teacher lectures.
 */
public class TabLectureCategoryBean implements Serializable {

    private String ProjectCode;
    private String ProjectName;
    private FamousTeacherListBean FamousTeacherList;

    public String getProjectCode() {
        return ProjectCode;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public FamousTeacherListBean getFamousTeacherList() {
        return FamousTeacherList;
    }

    /**
     * A page of lectures.
     */
    public static class FamousTeacherListBean implements Serializable {

        private List<LectureBean> rows;

        public List<LectureBean> getRows() {
            return rows;
        }
    }
}
