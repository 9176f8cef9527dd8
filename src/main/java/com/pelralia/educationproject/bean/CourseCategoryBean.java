/*
 * Describes a three-level tree. A category holds projects in ProjectList, each project holds
 * levels in ProjectLeveList, and each level is a code and name pair. A project carries its own
 * ProjectTypeCode, so it can name its category without a reference to the parent object. Nested
 * lists are not built here and stay null when not filled.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level course category (project type) with its projects.
 */
public class CourseCategoryBean implements Serializable {

    private String ProjectTypeCode;
    private String ProjectTypeName;
    private String AdvertImgOss;
    private List<SecondLevelBean> ProjectList;

    public String getProjectTypeCode() {
        return ProjectTypeCode;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public String getAdvertImgOss() {
        return AdvertImgOss;
    }

    public List<SecondLevelBean> getProjectList() {
        return ProjectList;
    }

    /**
     * A project of a category, with its levels.
     */
    public static class SecondLevelBean implements Serializable {

        private String ProjectTypeCode;
        private String ProjectCode;
        private String ProjectName;
        private String ImgUrl;
        private String ImgUrlOss;
        private List<ThirdLeveBean> ProjectLeveList;

        public String getProjectTypeCode() {
            return ProjectTypeCode;
        }

        public String getProjectCode() {
            return ProjectCode;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getImgUrlOss() {
            return ImgUrlOss;
        }

        /**
         * ImgUrlOss is the only image URL this class hands out. It has a setter as well, so a
         * screen can replace it after the object is filled.
         */
        public void setImgUrlOss(String imgUrlOss) {
            ImgUrlOss = imgUrlOss;
        }

        /**
         * Null rather than an empty list when no levels were filled, so a project without levels
         * needs a null check before its levels are shown.
         */
        public List<ThirdLeveBean> getProjectLeveList() {
            return ProjectLeveList;
        }

        /**
         * A level of a project.
         */
        public static class ThirdLeveBean implements Serializable {

            private String ProjectLevelCode;
            private String ProjectLevelName;

            public String getProjectLevelCode() {
                return ProjectLevelCode;
            }

            public String getProjectLevelName() {
                return ProjectLevelName;
            }
        }
    }
}
