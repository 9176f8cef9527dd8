/*
 * Describes a three-level practice catalog: a category holds projects, and each project holds
 * products. The list getters return the held list itself, so edits made through them change the
 * bean. Server values are read-only except IsBuy. The app adds position, catalogPosition and
 * selected to a product so that a row can be traced back to its project and marked as chosen.
 */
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

    public List<ProjectListBean> getProjectList() {
        return ProjectList;
    }

    /**
     * One project of the category. It is Serializable like its parent and child, because writing a
     * PracticeCatalogBean also writes these lists, and an element that is not serializable would
     * make that fail.
     */
    public static class ProjectListBean implements Serializable {

        private String ProjectName;
        private List<ProjectProductistBean> ProjectProductist;

        public String getProjectName() {
            return ProjectName;
        }

        public List<ProjectProductistBean> getProjectProductist() {
            return ProjectProductist;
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
            /**
             * Expiry and valid period come as ready-made text, and nothing here parses them into
             * dates.
             */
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

            public String getProductName() {
                return ProductName;
            }

            public String getProjectLevelName() {
                return ProjectLevelName;
            }

            public String getSubjectDetailId() {
                return SubjectDetailId;
            }

            public double getPrice() {
                return Price;
            }

            public String getProductExpireTimeStr() {
                return ProductExpireTimeStr;
            }

            public String getValidPeriodStr() {
                return ValidPeriodStr;
            }

            public String getQRCodeUrl() {
                return QRCodeUrl;
            }

            public String getQRCodeUrlOss() {
                return QRCodeUrlOss;
            }

            public boolean isIsBuy() {
                return IsBuy;
            }

            /**
             * IsBuy is the only server value with a setter, so the owned state can be changed in
             * place without rebuilding the catalog.
             */
            public void setIsBuy(boolean isBuy) {
                IsBuy = isBuy;
            }

            /**
             * Together with catalogPosition this locates the product: counting from zero,
             * catalogPosition 2 with position 0 is the first product of the third project.
             */
            public void setPosition(int position) {
                this.position = position;
            }

            public void setCatalogPosition(int catalogPosition) {
                this.catalogPosition = catalogPosition;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Setting selected does not touch IsBuy; the two flags are independent, and selected
             * is false until set.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
