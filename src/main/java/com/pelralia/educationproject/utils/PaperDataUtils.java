package com.pelralia.educationproject.utils;

import com.pelralia.educationproject.bean.PaperDataBean;

/**
 * Helpers for the data a paper screen is opened with.
 */
public class PaperDataUtils {

    /**
     * A new PaperDataBean with the same values, so the copy can be changed (its question list
     * dropped, for one) without changing the original. The question list itself is shared.
     */
    public static PaperDataBean copy(PaperDataBean source) {
        if (source == null) {
            return null;
        }
        PaperDataBean copy = new PaperDataBean();
        copy.setFrom(source.getFrom());
        copy.setPaperId(source.getPaperId());
        copy.setCatalogId(source.getCatalogId());
        copy.setSubjectDetailId(source.getSubjectDetailId());
        copy.setProductId(source.getProductId());
        copy.setBatchId(source.getBatchId());
        copy.setPSHId(source.getPSHId());
        copy.setQuestionType(source.getQuestionType());
        copy.setPaperType(source.getPaperType());
        copy.setShowType(source.getShowType());
        copy.setExamSecond(source.getExamSecond());
        copy.setContinue(source.isContinue());
        copy.setRecord(source.isRecord());
        copy.setPaperCategoryList(source.getPaperCategoryList());
        return copy;
    }
}
