package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's smart exam results: best score, rate, totals and each submission.
 */
public class PracticeScoreBean implements Serializable {

    private double MaxScore;
    private double SumScore;
    private int SumAnswer;
    private String CorrectRate;
    private int SumTime;
    private List<SubmitHistoryListBean> SubmitHistoryList;

    public double getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(double maxScore) {
        MaxScore = maxScore;
    }

    public double getSumScore() {
        return SumScore;
    }

    public void setSumScore(double sumScore) {
        SumScore = sumScore;
    }

    public int getSumAnswer() {
        return SumAnswer;
    }

    public void setSumAnswer(int sumAnswer) {
        SumAnswer = sumAnswer;
    }

    public String getCorrectRate() {
        return CorrectRate;
    }

    public void setCorrectRate(String correctRate) {
        CorrectRate = correctRate;
    }

    public int getSumTime() {
        return SumTime;
    }

    public void setSumTime(int sumTime) {
        SumTime = sumTime;
    }

    public List<SubmitHistoryListBean> getSubmitHistoryList() {
        return SubmitHistoryList;
    }

    public void setSubmitHistoryList(List<SubmitHistoryListBean> submitHistoryList) {
        SubmitHistoryList = submitHistoryList;
    }

    public static class SubmitHistoryListBean implements Serializable {

        private double Score;
        private int UsedTime;
        private String SubmitTimeStr;
        private boolean IsMax;

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }

        public int getUsedTime() {
            return UsedTime;
        }

        public void setUsedTime(int usedTime) {
            UsedTime = usedTime;
        }

        public String getSubmitTimeStr() {
            return SubmitTimeStr;
        }

        public void setSubmitTimeStr(String submitTimeStr) {
            SubmitTimeStr = submitTimeStr;
        }

        public boolean isIsMax() {
            return IsMax;
        }

        public void setIsMax(boolean isMax) {
            IsMax = isMax;
        }
    }
}
