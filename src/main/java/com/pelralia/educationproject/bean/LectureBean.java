/*
 * Describes one lecture product as the server returns it: its naming, teacher, image URL, status
 * and start time as text, a price, a sales count and the list of its courses. Only getters exist,
 * so the values come from deserialization.
 */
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
    /**
     * The start time stays a string, so any date arithmetic needs parsing by the caller.
     */
    private String CourseStartTime;
    private double Price;
    private int SellCount;
    /**
     * Null when the reply carries no courses, so check it before iterating.
     */
    private List<LectureCoursesBean> LectureCourses;

    public String getProductId() {
        return ProductId;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getProductImgUrl() {
        return ProductImgUrl;
    }

    public String getProductNatureName() {
        return ProductNatureName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public String getCourseStartTime() {
        return CourseStartTime;
    }

    public double getPrice() {
        return Price;
    }

    public int getSellCount() {
        return SellCount;
    }

    public List<LectureCoursesBean> getLectureCourses() {
        return LectureCourses;
    }

    /**
     * A course inside the lecture. It is Serializable so the outer bean can be serialized together
     * with its list.
     */
    public static class LectureCoursesBean implements Serializable {

        private String Title;
        private String TeacherName;
        private String CourseStartTime;

        public String getTitle() {
            return Title;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public String getCourseStartTime() {
            return CourseStartTime;
        }
    }
}
