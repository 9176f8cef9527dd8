/*
 * Holds a subject's smart-exam rules as the server sends them: totals and pass marks, a time
 * limit, a summary and one entry per question type. No field has a setter, so only reflection or
 * deserialization fills them.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The smart exam of a subject: its rules and question types. Mnute is the time limit in minutes.
 */
public class IntellectExamBean implements Serializable {

    private String ProjectSubjectName;
    private double SumScore;
    /**
     * Kept as text, so a caller has to parse it before using it as a number.
     */
    private String Mnute;
    private double QualifiedScore;
    private double QualifiedSumScore;
    private String Summary;
    private List<QuestionListBean> QuestionList;

    public String getProjectSubjectName() {
        return ProjectSubjectName;
    }

    public double getSumScore() {
        return SumScore;
    }

    public String getMnute() {
        return Mnute;
    }

    public double getQualifiedScore() {
        return QualifiedScore;
    }

    public double getQualifiedSumScore() {
        return QualifiedSumScore;
    }

    public String getSummary() {
        return Summary;
    }

    public List<QuestionListBean> getQuestionList() {
        return QuestionList;
    }

    /**
     * One question type of the exam with its count and score. It is Serializable so that
     * serializing the outer bean with a filled list does not fail.
     */
    public static class QuestionListBean implements Serializable {

        private String QuestionTypeName;
        private int Count;
        private double Score;

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public int getCount() {
            return Count;
        }

        public double getScore() {
            return Score;
        }
    }
}
