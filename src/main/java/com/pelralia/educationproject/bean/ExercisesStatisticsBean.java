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

    public void setToTalCorrect(int toTalCorrect) {
        ToTalCorrect = toTalCorrect;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public List<DataListBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        DataList = dataList;
    }

    public static class DataListBean implements Serializable {

        private String Title;
        private int CorrectCount;
        private int WrongCount;
        private int AnswerCount;
        private int ToTalAnswer;
        private String Rate;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getCorrectCount() {
            return CorrectCount;
        }

        public void setCorrectCount(int correctCount) {
            CorrectCount = correctCount;
        }

        public int getWrongCount() {
            return WrongCount;
        }

        public void setWrongCount(int wrongCount) {
            WrongCount = wrongCount;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }

        public void setAnswerCount(int answerCount) {
            AnswerCount = answerCount;
        }

        public int getToTalAnswer() {
            return ToTalAnswer;
        }

        public void setToTalAnswer(int toTalAnswer) {
            ToTalAnswer = toTalAnswer;
        }

        public String getRate() {
            return Rate;
        }

        public void setRate(String rate) {
            Rate = rate;
        }
    }
}
