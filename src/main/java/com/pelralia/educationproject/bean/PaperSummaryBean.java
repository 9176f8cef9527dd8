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

    public double getAverage() {
        return Average;
    }

    public int getPaperSum() {
        return PaperSum;
    }

    public int getDuration() {
        return Duration;
    }

    public List<Double> getRadioPaperList() {
        return RadioPaperList;
    }
}
