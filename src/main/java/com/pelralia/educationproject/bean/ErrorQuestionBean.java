/*
 * Holds one group of the user's wrong or favourite questions, with the number of questions and the
 * number answered. A chapter group also gets per-section counts in CatalogQuestionNum. The
 * grouping fields come in two sets, the catalog fields and the QuestionType fields, and a group
 * built one way leaves the other set null or 0.
 */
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
    /**
     * Kept apart from QuestionNum, so a screen can show progress as the pair, for example 3
     * answered of 10, without computing anything here.
     */
    private int AnswerQuestionNum;
    private List<CatalogQuestionNumBean> CatalogQuestionNum;

    public String getPaperId() {
        return PaperId;
    }

    public String getCatalogId() {
        return CatalogId;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public String getQuestionTypeName() {
        return QuestionTypeName;
    }

    public int getQuestionNum() {
        return QuestionNum;
    }

    public int getAnswerQuestionNum() {
        return AnswerQuestionNum;
    }

    public List<CatalogQuestionNumBean> getCatalogQuestionNum() {
        return CatalogQuestionNum;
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

        public String getCatalogId() {
            return CatalogId;
        }

        public String getCatalogName() {
            return CatalogName;
        }

        public int getQuestionNum() {
            return QuestionNum;
        }

        public int getAnswerNum() {
            return AnswerNum;
        }

        public boolean isEnd() {
            return isEnd;
        }

        /**
         * The only mutable field of a section. It stays false until a caller marks the chapter's
         * last section, so a list built without that pass marks no section as the last.
         */
        public void setEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }
    }
}
