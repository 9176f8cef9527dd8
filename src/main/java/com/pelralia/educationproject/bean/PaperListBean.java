/*
 * One paper of a subject as listed, with the user's progress: question total, how many are done,
 * score, duration and status, all read-only.
 */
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
    /**
     * Duration is text here but an int in PaperRecordBean.
     */
    private String Duration;
    /**
     * Defaults to 0, the not-started code, when the reply leaves it out.
     */
    private int StatusId;
    private String PSHistory;

    public String getPaperId() {
        return PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public int getSumSubject() {
        return SumSubject;
    }

    public int getFinishCount() {
        return FinishCount;
    }

    public double getScore() {
        return Score;
    }

    public String getDuration() {
        return Duration;
    }

    public int getStatusId() {
        return StatusId;
    }

    public String getPSHistory() {
        return PSHistory;
    }
}
