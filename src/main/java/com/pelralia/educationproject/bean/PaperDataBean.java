/*
 * Bundles what a paper screen needs: its origin, the ids that pick the paper, how it is typed and
 * shown, the time limit and, optionally, the question groups. Every field has a setter and none is
 * required, so a screen has to cope with unset ids and zero ints.
 */
package com.pelralia.educationproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What a paper screen is opened with: where it comes from (From: ZHANGJIE chapter practice, EXAM, SMART, ERROR, COLLECTION, RECORD), which paper and how to show it. Built by the app.
 */
public class PaperDataBean implements Serializable {

    /**
     * From is free text, so a value outside the listed origins is stored as is.
     */
    private String From;
    private String PaperId;
    private String CatalogId;
    private String SubjectDetailId;
    private String ProductId;
    private String BatchId;
    private String PSHId;
    /**
     * A string here, while PaperItemBean keeps QuestionType as an int, so comparing the two needs
     * a conversion.
     */
    private String QuestionType;
    /** 1 practice, 2 mock exam, 3 past exam */
    private int PaperType;
    private int ShowType;
    /** time limit in seconds */
    private int ExamSecond;
    /** carries on a started paper */
    private boolean isContinue;
    /** opened from the submissions list */
    private boolean isRecord;
    /**
     * The question groups, one PaperItemBean per type. Null until a caller sets it.
     */
    private List<PaperItemBean> PaperCategoryList;

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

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

    public String getSubjectDetailId() {
        return SubjectDetailId;
    }

    public void setSubjectDetailId(String subjectDetailId) {
        SubjectDetailId = subjectDetailId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getPSHId() {
        return PSHId;
    }

    public void setPSHId(String pSHId) {
        PSHId = pSHId;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    /**
     * Returns 0 when never set, which is none of the three codes.
     */
    public int getPaperType() {
        return PaperType;
    }

    public void setPaperType(int paperType) {
        PaperType = paperType;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int showType) {
        ShowType = showType;
    }

    public int getExamSecond() {
        return ExamSecond;
    }

    /**
     * Takes seconds, so a limit given in minutes, like IntellectExamBean's Mnute, needs scaling
     * first: 90 minutes is 5400.
     */
    public void setExamSecond(int examSecond) {
        ExamSecond = examSecond;
    }

    public boolean isContinue() {
        return isContinue;
    }

    /**
     * setContinue and setRecord are the bean-style setters of isContinue and isRecord. Both flags
     * default to false.
     */
    public void setContinue(boolean isContinue) {
        this.isContinue = isContinue;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean isRecord) {
        this.isRecord = isRecord;
    }

    public List<PaperItemBean> getPaperCategoryList() {
        return PaperCategoryList;
    }

    public void setPaperCategoryList(List<PaperItemBean> paperCategoryList) {
        PaperCategoryList = paperCategoryList;
    }
}
