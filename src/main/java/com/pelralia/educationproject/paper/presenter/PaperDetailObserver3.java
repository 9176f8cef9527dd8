/*
 * Turns one PaperItemBean, whose questions arrive in separate per-kind lists, into a list of
 * sections that it passes to the view's setPaperDetail. Each section is a new PaperItemBean with a
 * question type, a display name and its own question list. Sections come in a fixed order: single
 * choice as type 1, multiple choice as type 2, true/false as type 6, then reading questions as
 * type 12. Empty or null lists produce no section, and a null bean produces no view call at all.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.ArrayList;
import java.util.List;

class PaperDetailObserver3 extends BaseObserver<PaperItemBean> {
    final PaperDetailPresenter presenter;

    PaperDetailObserver3(PaperDetailPresenter presenter, BaseView baseView, boolean withLoading) {
        super(baseView, withLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PaperItemBean paperItemBean) {
        common.log.util.LogUtils.d("onSuccess==" + paperItemBean);
        if (presenter.isViewNull())
            return;
        if (paperItemBean != null) {
            List<PaperItemBean> res = new ArrayList<>();
            if (paperItemBean.getRadioList() != null && paperItemBean.getRadioList().size() > 0) {
                PaperItemBean item1 = new PaperItemBean();
                item1.setQLList(paperItemBean.getRadioList());
                item1.setQuestionType(1);
                item1.setQuestionTypeName("单选题");
                res.add(item1);
            }

            if (paperItemBean.getCheckList() != null && paperItemBean.getCheckList().size() > 0) {
                PaperItemBean item2 = new PaperItemBean();
                item2.setQLList(paperItemBean.getCheckList());
                item2.setQuestionType(2);
                item2.setQuestionTypeName("多选题");
                res.add(item2);
            }

            if (paperItemBean.getTrueFalseList() != null && paperItemBean.getTrueFalseList().size() > 0) {
                PaperItemBean item3 = new PaperItemBean();
                item3.setQuestionType(6);
                item3.setQuestionTypeName("判断题");
                item3.setQLList(paperItemBean.getTrueFalseList());
                res.add(item3);
            }

            // Each reading entry with a non-null sublevel list becomes its own type 12 section
            // holding just that entry, and every such section takes its name from the first
            // reading entry. Example: three single-choice questions, two true/false questions and
            // two reading entries with sublevels give four sections, typed 1, 6, 12 and 12.
            if (paperItemBean.getReadList() != null && paperItemBean.getReadList().size() > 0) {
                for (PaperItemBean.QLListBean qLListBean : paperItemBean.getReadList()) {
                    if (qLListBean.getQSublevelList() != null) {
                        PaperItemBean item4 = new PaperItemBean();
                        item4.setQLList(new ArrayList<>());
                        item4.setQuestionType(12);
                        item4.setQuestionTypeName(paperItemBean.getReadList().get(0).getQuestionTypeName());
                        item4.getQLList().add(qLListBean);
                        res.add(item4);
                    }
                }
            }
            presenter.getView().setPaperDetail(res);
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        common.log.util.LogUtils.d("onError==" + errorMsg);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(errorMsg);
        // On error the view receives null in place of the sections.
        presenter.getView().setPaperDetail(null);
    }
}
