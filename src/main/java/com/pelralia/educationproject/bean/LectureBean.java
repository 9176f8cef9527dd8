package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A lecture product (a live talk of a teacher) with its courses.
 */
public class LectureBean implements Serializable {

    private String ProductId;
    private String Name;
    private String Title;
    private String TeacherName;
    private String ProductImgUrl;
    private String ProductNatureName;
    private String StatusName;
    private String CourseStartTime;
    private double Price;
    private int SellCount;
    private List<LectureCoursesBean> LectureCourses;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        ProductImgUrl = productImgUrl;
    }

    public String getProductNatureName() {
        return ProductNatureName;
    }

    public void setProductNatureName(String productNatureName) {
        ProductNatureName = productNatureName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getCourseStartTime() {
        return CourseStartTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        CourseStartTime = courseStartTime;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getSellCount() {
        return SellCount;
    }

    public void setSellCount(int sellCount) {
        SellCount = sellCount;
    }

    public List<LectureCoursesBean> getLectureCourses() {
        return LectureCourses;
    }

    public void setLectureCourses(List<LectureCoursesBean> lectureCourses) {
        LectureCourses = lectureCourses;
    }

    public static class LectureCoursesBean implements Serializable {

        private String Title;
        private String TeacherName;
        private String CourseStartTime;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        public String getCourseStartTime() {
            return CourseStartTime;
        }

        public void setCourseStartTime(String courseStartTime) {
            CourseStartTime = courseStartTime;
        }
    }
}
