package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A practice category (project type) with its projects and their practice products.
 */
public class PracticeCatalogBean implements Serializable {

    private String ProjectTypeName;
    private List<ProjectListBean> ProjectList;

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        ProjectTypeName = projectTypeName;
    }

    public List<ProjectListBean> getProjectList() {
        return ProjectList;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        ProjectList = projectList;
    }

    public static class ProjectListBean implements Serializable {

        private String ProjectName;
        private List<ProjectProductistBean> ProjectProductist;

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String projectName) {
            ProjectName = projectName;
        }

        public List<ProjectProductistBean> getProjectProductist() {
            return ProjectProductist;
        }

        public void setProjectProductist(List<ProjectProductistBean> projectProductist) {
            ProjectProductist = projectProductist;
        }

        /**
         * A practice product (question bank) of a project level and subject.
         */
        public static class ProjectProductistBean implements Serializable {

            private String ProductId;
            private String ProductName;
            private String ProjectLevelName;
            private String SubjectDetailId;
            private double Price;
            private String ProductExpireTimeStr;
            private String ValidPeriodStr;
            private String QRCodeUrl;
            private String QRCodeUrlOss;
            private boolean IsBuy;
            /** index in its project, set by the app */
            private int position;
            /** index of its project, set by the app */
            private int catalogPosition;
            /** chosen in the buy dialog, set by the app */
            private boolean selected;

            public String getProductId() {
                return ProductId;
            }

            public void setProductId(String productId) {
                ProductId = productId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }

            public String getProjectLevelName() {
                return ProjectLevelName;
            }

            public void setProjectLevelName(String projectLevelName) {
                ProjectLevelName = projectLevelName;
            }

            public String getSubjectDetailId() {
                return SubjectDetailId;
            }

            public void setSubjectDetailId(String subjectDetailId) {
                SubjectDetailId = subjectDetailId;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double price) {
                Price = price;
            }

            public String getProductExpireTimeStr() {
                return ProductExpireTimeStr;
            }

            public void setProductExpireTimeStr(String productExpireTimeStr) {
                ProductExpireTimeStr = productExpireTimeStr;
            }

            public String getValidPeriodStr() {
                return ValidPeriodStr;
            }

            public void setValidPeriodStr(String validPeriodStr) {
                ValidPeriodStr = validPeriodStr;
            }

            public String getQRCodeUrl() {
                return QRCodeUrl;
            }

            public void setQRCodeUrl(String qRCodeUrl) {
                QRCodeUrl = qRCodeUrl;
            }

            public String getQRCodeUrlOss() {
                return QRCodeUrlOss;
            }

            public void setQRCodeUrlOss(String qRCodeUrlOss) {
                QRCodeUrlOss = qRCodeUrlOss;
            }

            public boolean isIsBuy() {
                return IsBuy;
            }

            public void setIsBuy(boolean isBuy) {
                IsBuy = isBuy;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public int getCatalogPosition() {
                return catalogPosition;
            }

            public void setCatalogPosition(int catalogPosition) {
                this.catalogPosition = catalogPosition;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
