/*
 * One read-only submission record: which paper and batch, the answered and total question counts,
 * the score, the duration and a short submit time string.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * One submission of a paper by the user.
 */
public class PaperRecordBean implements Serializable {

    /**
     * A primitive long, so a missing id reads as 0.
     */
    private long Id;
    private String PaperId;
    private String PaperName;
    private String CatalogId;
    private String BatchId;
    /**
     * AnswerNum over TotalQuestionNum gives the completion: 18 of 20 is 90 percent. Check for a
     * zero total before dividing.
     */
    private int AnswerNum;
    private int TotalQuestionNum;
    private double Score;
    private int Duration;
    private String SubmitTimeShortStr;

    public long getId() {
        return Id;
    }

    public String getPaperId() {
        return PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public String getBatchId() {
        return BatchId;
    }

    public int getAnswerNum() {
        return AnswerNum;
    }

    public int getTotalQuestionNum() {
        return TotalQuestionNum;
    }

    public double getScore() {
        return Score;
    }

    public int getDuration() {
        return Duration;
    }

    public String getSubmitTimeShortStr() {
        return SubmitTimeShortStr;
    }
}
