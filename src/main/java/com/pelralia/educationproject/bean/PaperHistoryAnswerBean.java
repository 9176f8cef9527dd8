package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved answers to a paper (by list, as they are submitted) and the time spent on it.
 */
public class PaperHistoryAnswerBean implements Serializable {

    private String PaperId;
    private int hour;
    private int minute;
    private int second;
    private List<PaperDbBean> radioPaperList;
    private List<PaperDbBean> checkPaperList;
    private List<PaperDbBean> answerPaperList;
    private List<PaperDbBean> materialPaperList;

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public List<PaperDbBean> getRadioPaperList() {
        return radioPaperList;
    }

    public void setRadioPaperList(List<PaperDbBean> radioPaperList) {
        this.radioPaperList = radioPaperList;
    }

    public List<PaperDbBean> getCheckPaperList() {
        return checkPaperList;
    }

    public void setCheckPaperList(List<PaperDbBean> checkPaperList) {
        this.checkPaperList = checkPaperList;
    }

    public List<PaperDbBean> getAnswerPaperList() {
        return answerPaperList;
    }

    public void setAnswerPaperList(List<PaperDbBean> answerPaperList) {
        this.answerPaperList = answerPaperList;
    }

    public List<PaperDbBean> getMaterialPaperList() {
        return materialPaperList;
    }

    public void setMaterialPaperList(List<PaperDbBean> materialPaperList) {
        this.materialPaperList = materialPaperList;
    }
}
