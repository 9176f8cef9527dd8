/*
 * Holds a paper's statistics as a total correct count and a Level string, plus one row per
 * question type. Each row holds correct, wrong and answered counts and a rate. The rate arrives as
 * text and is not computed from the counts here.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's answer statistics of a paper, by question type.
 */
public class ExercisesStatisticsBean implements Serializable {

    private int ToTalCorrect;
    private String Level;
    private List<DataListBean> DataList;

    public int getToTalCorrect() {
        return ToTalCorrect;
    }

    public String getLevel() {
        return Level;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public static class DataListBean implements Serializable {

        private String Title;
        private int CorrectCount;
        private int WrongCount;
        private int AnswerCount;
        private int ToTalAnswer;
        /**
         * A String, so this class does no arithmetic with it. It stays null when not filled,
         * however the counts stand.
         */
        private String Rate;

        public String getTitle() {
            return Title;
        }

        public int getCorrectCount() {
            return CorrectCount;
        }

        public int getWrongCount() {
            return WrongCount;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }

        public int getToTalAnswer() {
            return ToTalAnswer;
        }

        public String getRate() {
            return Rate;
        }
    }
}
