/*
 * Read-only answer history of one paper: the time spent, split into hours, minutes and seconds,
 * and the answers as PaperDbBean rows in four lists.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved answers to a paper (by list, as they are submitted) and the time spent on it.
 */
public class PaperHistoryAnswerBean implements Serializable {

    private String PaperId;
    /**
     * The three parts add up to the total time: 1, 5 and 30 make 3930 seconds.
     */
    private int hour;
    private int minute;
    private int second;
    /**
     * Any of these lists is null when the reply omits it.
     */
    private List<PaperDbBean> radioPaperList;
    private List<PaperDbBean> checkPaperList;
    private List<PaperDbBean> answerPaperList;
    private List<PaperDbBean> materialPaperList;

    public String getPaperId() {
        return PaperId;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public List<PaperDbBean> getRadioPaperList() {
        return radioPaperList;
    }

    public List<PaperDbBean> getCheckPaperList() {
        return checkPaperList;
    }

    public List<PaperDbBean> getAnswerPaperList() {
        return answerPaperList;
    }

    public List<PaperDbBean> getMaterialPaperList() {
        return materialPaperList;
    }
}
