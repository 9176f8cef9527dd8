/*
 * Holds one course of a product's detail tree, together with fields the app fills in after
 * loading. Server values such as ids, type and play identifiers are read-only. Speed, the parent
 * subject and catalog ids, the position and the playing flag have setters, so one course object
 * can tell where it sits in the tree and whether it is the one playing.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course of a product. CourseType 1 live, 2 and 5 video, others offline (with CoursePlanList).
 */
public class ProductDetailCoursesBean implements Serializable {

    private String CourseId;
    private String CatalogCourseId;
    private String CourseName;
    private int CourseType;
    private String CourseTypeName;
    private String CourseTyprIcon;
    private String ChannelId;
    private String VideoId;
    private String PlayId;
    private String ReplayUrl;
    private String DateTimeStr;
    private String TechId;
    /** percent of the course the user has watched */
    private int Speed;
    private List<CoursePlanListBean> CoursePlanList;
    /** set by the app from its subject */
    private String SubjectDetailId;
    /** set by the app from its catalog */
    private String CatalogId;
    /** index over the whole product, set by the app */
    private int position;
    /** being played, set by the app */
    private boolean playing;

    public String getCourseId() {
        return CourseId;
    }

    public String getCatalogCourseId() {
        return CatalogCourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public int getCourseType() {
        return CourseType;
    }

    public String getCourseTypeName() {
        return CourseTypeName;
    }

    public String getCourseTyprIcon() {
        return CourseTyprIcon;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public String getVideoId() {
        return VideoId;
    }

    public String getPlayId() {
        return PlayId;
    }

    public String getReplayUrl() {
        return ReplayUrl;
    }

    public String getDateTimeStr() {
        return DateTimeStr;
    }

    public String getTechId() {
        return TechId;
    }

    public int getSpeed() {
        return Speed;
    }

    /**
     * Stores the value as given with no clamping, so a caller must keep it within 0 to 100 for it
     * to read as a percent.
     */
    public void setSpeed(int speed) {
        Speed = speed;
    }

    public List<CoursePlanListBean> getCoursePlanList() {
        return CoursePlanList;
    }

    public String getSubjectDetailId() {
        return SubjectDetailId;
    }

    /**
     * Copied down from the parent subject, as setCatalogId is from the catalog, so a course alone
     * tells where it belongs without walking back up the tree.
     */
    public void setSubjectDetailId(String subjectDetailId) {
        SubjectDetailId = subjectDetailId;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(String catalogId) {
        CatalogId = catalogId;
    }

    /**
     * Counts from zero across catalogs: with catalogs of 3 and 2 courses, the first course of the
     * second catalog gets position 3.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Only this flag changes. Marking one course as playing does not clear any other, so the
     * caller must reset the previous one.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * One scheduled session of an offline course; its TechId is a separate field from the course's
     * own TechId.
     */
    public static class CoursePlanListBean implements Serializable {

        private String StartTime;
        private String Address;
        private String TechId;
        private String TechName;

        public String getStartTime() {
            return StartTime;
        }

        public String getAddress() {
            return Address;
        }

        public String getTechId() {
            return TechId;
        }

        public String getTechName() {
            return TechName;
        }
    }
}
