package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's wrong or favourite questions of one chapter (by catalog) or of one question type.
 */
public class ErrorQuestionBean implements Serializable {

    private String PaperId;
    private String CatalogId;
    private String CatalogName;
    private int QuestionType;
    private String QuestionTypeName;
    private int QuestionNum;
    private int AnswerQuestionNum;
    private List<CatalogQuestionNumBean> CatalogQuestionNum;

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(String catalogId) {
        CatalogId = catalogId;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int questionType) {
        QuestionType = questionType;
    }

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        QuestionTypeName = questionTypeName;
    }

    public int getQuestionNum() {
        return QuestionNum;
    }

    public void setQuestionNum(int questionNum) {
        QuestionNum = questionNum;
    }

    public int getAnswerQuestionNum() {
        return AnswerQuestionNum;
    }

    public void setAnswerQuestionNum(int answerQuestionNum) {
        AnswerQuestionNum = answerQuestionNum;
    }

    public List<CatalogQuestionNumBean> getCatalogQuestionNum() {
        return CatalogQuestionNum;
    }

    public void setCatalogQuestionNum(List<CatalogQuestionNumBean> catalogQuestionNum) {
        CatalogQuestionNum = catalogQuestionNum;
    }

    /**
     * The count of one section of the chapter.
     */
    public static class CatalogQuestionNumBean implements Serializable {

        private String PaperId;
        private String CatalogId;
        private String CatalogName;
        private int QuestionNum;
        private int AnswerNum;
        /** last of its chapter, set by the app */
        private boolean isEnd;

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String paperId) {
            PaperId = paperId;
        }

        public String getCatalogId() {
            return CatalogId;
        }

        public void setCatalogId(String catalogId) {
            CatalogId = catalogId;
        }

        public String getCatalogName() {
            return CatalogName;
        }

        public void setCatalogName(String catalogName) {
            CatalogName = catalogName;
        }

        public int getQuestionNum() {
            return QuestionNum;
        }

        public void setQuestionNum(int questionNum) {
            QuestionNum = questionNum;
        }

        public int getAnswerNum() {
            return AnswerNum;
        }

        public void setAnswerNum(int answerNum) {
            AnswerNum = answerNum;
        }

        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }
    }
}
