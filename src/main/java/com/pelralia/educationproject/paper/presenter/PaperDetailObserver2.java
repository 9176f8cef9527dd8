/*
 * Regroups one PaperItemBean, which holds a separate question list for each type, into a list of
 * PaperItemBean groups and passes them to the PaperPresenter2 view. Each non-empty single-choice,
 * multiple-choice and true/false list becomes one group. Each reading question that has
 * sub-questions becomes its own group. On error the view receives null groups.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按题型分组试卷题目
 *
 */
class PaperDetailObserver2 extends BaseObserver<PaperItemBean> {
    final PaperPresenter2 presenter;

    PaperDetailObserver2(PaperPresenter2 paperPresenter2, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        this.presenter = paperPresenter2;
    }

    @Override
    public void onSuccess(PaperItemBean paperItemBean) {
        common.log.util.LogUtils.d("onSuccess==" + paperItemBean);
        // A null bean is skipped entirely, so in that case setPaperDetail is not called and the
        // view gets no response.
        if (!presenter.isViewNull() && paperItemBean != null) {
            List<PaperItemBean> groups = new ArrayList<>();
            PaperItemBean group;
            // The groups come out in a fixed order: single choice (type 1), multiple choice (2),
            // true/false (6), then reading (12). A null or empty list produces no group.
            if (paperItemBean.getRadioList() != null && paperItemBean.getRadioList().size() > 0) {
                group = new PaperItemBean();
                group.setQLList(paperItemBean.getRadioList());
                group.setQuestionType(1);
                group.setQuestionTypeName("单选题");
                groups.add(group);
            }
            if (paperItemBean.getCheckList() != null && paperItemBean.getCheckList().size() > 0) {
                group = new PaperItemBean();
                group.setQLList(paperItemBean.getCheckList());
                group.setQuestionType(2);
                group.setQuestionTypeName("多选题");
                groups.add(group);
            }
            if (paperItemBean.getTrueFalseList() != null && paperItemBean.getTrueFalseList().size() > 0) {
                group = new PaperItemBean();
                group.setQuestionType(6);
                group.setQuestionTypeName("判断题");
                group.setQLList(paperItemBean.getTrueFalseList());
                groups.add(group);
            }
            // Reading questions are not merged. For example, a read list of three items where the
            // second has null sub-questions gives two groups of type 12, each holding one
            // question.
            if (!(paperItemBean.getReadList() == null || paperItemBean.getReadList().size() <= 0)) {
                for (PaperItemBean.QLListBean qLListBean : paperItemBean.getReadList()) {
                    if (qLListBean.getQSublevelList() != null) {
                        group = new PaperItemBean();
                        group.setQLList(new ArrayList());
                        group.setQuestionType(12);
                        // Every reading group takes its type name from the first item of the read
                        // list, not from the item being added.
                        group.setQuestionTypeName(paperItemBean.getReadList().get(0).getQuestionTypeName());
                        group.getQLList().add(qLListBean);
                        groups.add(group);
                    }
                }
            }
            // The groups go to the view in the order they were built, and the second argument is
            // null here.
            presenter.getView().setPaperDetail(groups, null);
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            // Failure passes null groups rather than an empty list.
            presenter.getView().setPaperDetail(null, null);
        }
    }
}
