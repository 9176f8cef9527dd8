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

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCatalogCourseId() {
        return CatalogCourseId;
    }

    public void setCatalogCourseId(String catalogCourseId) {
        CatalogCourseId = catalogCourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        CourseType = courseType;
    }

    public String getCourseTypeName() {
        return CourseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        CourseTypeName = courseTypeName;
    }

    public String getCourseTyprIcon() {
        return CourseTyprIcon;
    }

    public void setCourseTyprIcon(String courseTyprIcon) {
        CourseTyprIcon = courseTyprIcon;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getPlayId() {
        return PlayId;
    }

    public void setPlayId(String playId) {
        PlayId = playId;
    }

    public String getReplayUrl() {
        return ReplayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        ReplayUrl = replayUrl;
    }

    public String getDateTimeStr() {
        return DateTimeStr;
    }

    public void setDateTimeStr(String dateTimeStr) {
        DateTimeStr = dateTimeStr;
    }

    public String getTechId() {
        return TechId;
    }

    public void setTechId(String techId) {
        TechId = techId;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public List<CoursePlanListBean> getCoursePlanList() {
        return CoursePlanList;
    }

    public void setCoursePlanList(List<CoursePlanListBean> coursePlanList) {
        CoursePlanList = coursePlanList;
    }

    public String getSubjectDetailId() {
        return SubjectDetailId;
    }

    public void setSubjectDetailId(String subjectDetailId) {
        SubjectDetailId = subjectDetailId;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(String catalogId) {
        CatalogId = catalogId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public static class CoursePlanListBean implements Serializable {

        private String StartTime;
        private String Address;
        private String TechId;
        private String TechName;

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getTechId() {
            return TechId;
        }

        public void setTechId(String techId) {
            TechId = techId;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String techName) {
            TechName = techName;
        }
    }
}
