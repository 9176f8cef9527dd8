package com.pelralia.educationproject.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Second level of an expandable list (item type 1), holding UnitThirdBean rows. Under its first
 * level it is a catalog of a product (init), a paper section, a section of wrong questions, a
 * reply to a comment, a practice product, or the questions of one type in the answer card.
 */
public class UnitSecondBean extends AbstractExpandableItem<UnitThirdBean> implements MultiItemEntity {

    public static final int TYPE_LEVEL_1 = 1;

    private String catalogId;
    private String catalogName;
    private String courseTypeName;
    private boolean playing;
    private CatalogPaperBean.DataBean.ChildrenBean child;
    private ErrorQuestionBean.CatalogQuestionNumBean catalogQuestionNumBean;
    private CommentBean.ChildListBean childListBean;
    private PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean;
    private int parentQuestionType;
    private List<PaperItemBean.QLListBean> qlListBeanList;

    public UnitSecondBean() {
    }

    public UnitSecondBean(CatalogPaperBean.DataBean.ChildrenBean child) {
        this.child = child;
    }

    public UnitSecondBean(ErrorQuestionBean.CatalogQuestionNumBean catalogQuestionNumBean) {
        this.catalogQuestionNumBean = catalogQuestionNumBean;
    }

    public UnitSecondBean(CommentBean.ChildListBean childListBean) {
        this.childListBean = childListBean;
    }

    public UnitSecondBean(PracticeCatalogBean.ProjectListBean.ProjectProductistBean projectProductistBean) {
        this.projectProductistBean = projectProductistBean;
    }

    public UnitSecondBean(int parentQuestionType, List<PaperItemBean.QLListBean> qlListBeanList) {
        this.parentQuestionType = parentQuestionType;
        this.qlListBeanList = qlListBeanList;
    }

    /**
     * Sets the catalog this row stands for: its id and name and the type name of its first course;
     * the row shows neither the type number nor the course count it is given.
     */
    public void init(String catalogId, String catalogName, int courseType, String courseTypeName, int courseCount) {
        this.catalogId = catalogId;
        this.catalogName = catalogName;
        this.courseTypeName = courseTypeName;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    /**
     * The number of rows listed under this one.
     */
    public int getChildCount() {
        return mSubItems == null ? 0 : mSubItems.size();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public CatalogPaperBean.DataBean.ChildrenBean getChild() {
        return child;
    }

    public ErrorQuestionBean.CatalogQuestionNumBean getCatalogQuestionNumBean() {
        return catalogQuestionNumBean;
    }

    public CommentBean.ChildListBean getChildListBean() {
        return childListBean;
    }

    public PracticeCatalogBean.ProjectListBean.ProjectProductistBean getProjectProductistBean() {
        return projectProductistBean;
    }

    public int getParentQuestionType() {
        return parentQuestionType;
    }

    public List<PaperItemBean.QLListBean> getQlListBeanList() {
        return qlListBeanList;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return TYPE_LEVEL_1;
    }
}
