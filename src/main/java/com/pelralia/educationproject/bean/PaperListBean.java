package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * An exam paper of a subject with the user's progress (StatusId 0 not started, 1 started, 2 finished).
 */
public class PaperListBean implements Serializable {

    private String PaperId;
    private String PaperName;
    private int SumSubject;
    private int FinishCount;
    private double Score;
    private String Duration;
    private int StatusId;
    private String PSHistory;

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String paperName) {
        PaperName = paperName;
    }

    public int getSumSubject() {
        return SumSubject;
    }

    public void setSumSubject(int sumSubject) {
        SumSubject = sumSubject;
    }

    public int getFinishCount() {
        return FinishCount;
    }

    public void setFinishCount(int finishCount) {
        FinishCount = finishCount;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public String getPSHistory() {
        return PSHistory;
    }

    public void setPSHistory(String pSHistory) {
        PSHistory = pSHistory;
    }
}
