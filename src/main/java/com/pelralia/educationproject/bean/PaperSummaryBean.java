package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The score summary of a paper: sum, average, count and the scores of the last submissions.
 */
public class PaperSummaryBean implements Serializable {

    private double SumScore;
    private double Average;
    private int PaperSum;
    private int Duration;
    private List<Double> RadioPaperList;

    public double getSumScore() {
        return SumScore;
    }

    public void setSumScore(double sumScore) {
        SumScore = sumScore;
    }

    public double getAverage() {
        return Average;
    }

    public void setAverage(double average) {
        Average = average;
    }

    public int getPaperSum() {
        return PaperSum;
    }

    public void setPaperSum(int paperSum) {
        PaperSum = paperSum;
    }

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public List<Double> getRadioPaperList() {
        return RadioPaperList;
    }

    public void setRadioPaperList(List<Double> radioPaperList) {
        RadioPaperList = radioPaperList;
    }
}
