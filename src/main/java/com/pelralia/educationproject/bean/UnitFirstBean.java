package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * First level of an expandable list (item type 0), holding UnitSecondBean rows. The list it
 * heads decides what it carries: a product subject (id and name), a paper chapter, a chapter of
 * wrong questions, a comment, a practice project (title) or a question type of the answer card.
 */
public class UnitFirstBean extends AbstractExpandableItem<UnitSecondBean> implements MultiItemEntity {

    public static final int TYPE_LEVEL_0 = 0;

    private String subjectId;
    private String subjectName;
    private String paperCatalogTitle;
    private CatalogPaperBean.DataBean dataBean;
    private ErrorQuestionBean errorQuestionBean;
    private CommentBean commentBean;
    private PaperItemBean paperItemBean;

    public UnitFirstBean(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public UnitFirstBean(String paperCatalogTitle) {
        this.paperCatalogTitle = paperCatalogTitle;
    }

    public UnitFirstBean(CatalogPaperBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public UnitFirstBean(ErrorQuestionBean errorQuestionBean) {
        this.errorQuestionBean = errorQuestionBean;
    }

    public UnitFirstBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public UnitFirstBean(PaperItemBean paperItemBean) {
        this.paperItemBean = paperItemBean;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getPaperCatalogTitle() {
        return paperCatalogTitle;
    }

    public CatalogPaperBean.DataBean getDataBean() {
        return dataBean;
    }

    public ErrorQuestionBean getErrorQuestionBean() {
        return errorQuestionBean;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public PaperItemBean getPaperItemBean() {
        return paperItemBean;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return TYPE_LEVEL_0;
    }
}
