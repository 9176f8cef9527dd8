/*
 * Holds the totals of a user's smart exam results plus one entry per submission. The totals and
 * the entries are separate values, and nothing in this class computes one from the other.
 */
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
    /**
     * The correct rate comes as text, so it can be shown as is but must be parsed before it is
     * compared or summed.
     */
    private String CorrectRate;
    private int SumTime;
    private List<SubmitHistoryListBean> SubmitHistoryList;

    public double getMaxScore() {
        return MaxScore;
    }

    public double getSumScore() {
        return SumScore;
    }

    public int getSumAnswer() {
        return SumAnswer;
    }

    public String getCorrectRate() {
        return CorrectRate;
    }

    public int getSumTime() {
        return SumTime;
    }

    public List<SubmitHistoryListBean> getSubmitHistoryList() {
        return SubmitHistoryList;
    }

    public static class SubmitHistoryListBean implements Serializable {

        private double Score;
        private int UsedTime;
        private String SubmitTimeStr;
        /**
         * IsMax arrives with each entry; it is not worked out by comparing Score with MaxScore.
         */
        private boolean IsMax;

        public double getScore() {
            return Score;
        }

        public int getUsedTime() {
            return UsedTime;
        }

        public String getSubmitTimeStr() {
            return SubmitTimeStr;
        }

        public boolean isIsMax() {
            return IsMax;
        }
    }
}
