package com.pelralia.educationproject.bean;

import java.io.Serializable;

/**
 * One submission of a paper by the user.
 */
public class PaperRecordBean implements Serializable {

    private long Id;
    private String PaperId;
    private String PaperName;
    private String CatalogId;
    private String BatchId;
    private int AnswerNum;
    private int TotalQuestionNum;
    private double Score;
    private int Duration;
    private String SubmitTimeShortStr;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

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

    public String getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(String catalogId) {
        CatalogId = catalogId;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public int getAnswerNum() {
        return AnswerNum;
    }

    public void setAnswerNum(int answerNum) {
        AnswerNum = answerNum;
    }

    public int getTotalQuestionNum() {
        return TotalQuestionNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        TotalQuestionNum = totalQuestionNum;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public String getSubmitTimeShortStr() {
        return SubmitTimeShortStr;
    }

    public void setSubmitTimeShortStr(String submitTimeShortStr) {
        SubmitTimeShortStr = submitTimeShortStr;
    }
}
