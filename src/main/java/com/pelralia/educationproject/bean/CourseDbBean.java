/*
 * Defines a greenDAO entity for stored playback progress. The no-argument constructor, the full
 * constructor and the setters give the generated DAO what it needs to read rows back and write
 * them. The id field is the primary key, assigned on insert when it is null.
 */
package com.pelralia.educationproject.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Where the user stopped watching a course of a product (table COURSE_DB_BEAN), one row per user
 * and course: the play position and the video's duration, in the player's units.
 */
@Entity
public class CourseDbBean {

    /**
     * A Long rather than a long, so null can mean not yet inserted. After an insert, greenDAO
     * writes the assigned key back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String productId;
    private String courseId;
    /**
     * Both position and duration default to 0 with the no-argument constructor, so a fresh object
     * reads as nothing watched until they are set.
     */
    private int position;
    private int duration;

    public CourseDbBean() {
    }

    public CourseDbBean(Long id, String userId, String productId, String courseId, int position, int duration) {
        this.id = id;
        this.userId = userId;
        this.productId = productId;
        this.courseId = courseId;
        this.position = position;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
