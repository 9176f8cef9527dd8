package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The smart exam of a subject: its rules and question types. Mnute is the time limit in minutes.
 */
public class IntellectExamBean implements Serializable {

    private String ProjectSubjectName;
    private double SumScore;
    private String Mnute;
    private double QualifiedScore;
    private double QualifiedSumScore;
    private String Summary;
    private List<QuestionListBean> QuestionList;

    public String getProjectSubjectName() {
        return ProjectSubjectName;
    }

    public void setProjectSubjectName(String projectSubjectName) {
        ProjectSubjectName = projectSubjectName;
    }

    public double getSumScore() {
        return SumScore;
    }

    public void setSumScore(double sumScore) {
        SumScore = sumScore;
    }

    public String getMnute() {
        return Mnute;
    }

    public void setMnute(String mnute) {
        Mnute = mnute;
    }

    public double getQualifiedScore() {
        return QualifiedScore;
    }

    public void setQualifiedScore(double qualifiedScore) {
        QualifiedScore = qualifiedScore;
    }

    public double getQualifiedSumScore() {
        return QualifiedSumScore;
    }

    public void setQualifiedSumScore(double qualifiedSumScore) {
        QualifiedSumScore = qualifiedSumScore;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public List<QuestionListBean> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        QuestionList = questionList;
    }

    public static class QuestionListBean implements Serializable {

        private String QuestionTypeName;
        private int Count;
        private double Score;

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            QuestionTypeName = questionTypeName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }
    }
}
