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

    PaperDetailObserver2(PaperPresenter2 paperPresenter2, BaseView baseView, boolean z) {

        super(baseView, z);
        this.presenter = paperPresenter2;
    }

    @Override
    public void onSuccess(PaperItemBean paperItemBean) {
        common.log.util.LogUtils.d("onSuccess==" + paperItemBean);
        // When the view has detached or the body is null nothing is built, and unlike onError the
        // view gets no setPaperDetail call.
        if (!presenter.isViewNull() && paperItemBean != null) {
            List<PaperItemBean> arrayList = new ArrayList<>();
            PaperItemBean paperItemBean2;
            // Each non-empty list becomes one group, and null or empty lists add none. Group order
            // is fixed: single choice (1), multiple choice (2), true/false (6), then reading (12).
            if (paperItemBean.getRadioList() != null && paperItemBean.getRadioList().size() > 0) {
                paperItemBean2 = new PaperItemBean();
                paperItemBean2.setQLList(paperItemBean.getRadioList());
                paperItemBean2.setQuestionType(1);
                paperItemBean2.setQuestionTypeName("单选题");
                arrayList.add(paperItemBean2);
            }
            if (paperItemBean.getCheckList() != null && paperItemBean.getCheckList().size() > 0) {
                paperItemBean2 = new PaperItemBean();
                paperItemBean2.setQLList(paperItemBean.getCheckList());
                paperItemBean2.setQuestionType(2);
                paperItemBean2.setQuestionTypeName("多选题");
                arrayList.add(paperItemBean2);
            }
            if (paperItemBean.getTrueFalseList() != null && paperItemBean.getTrueFalseList().size() > 0) {
                paperItemBean2 = new PaperItemBean();
                paperItemBean2.setQuestionType(6);
                paperItemBean2.setQuestionTypeName("判断题");
                paperItemBean2.setQLList(paperItemBean.getTrueFalseList());
                arrayList.add(paperItemBean2);
            }
            if (!(paperItemBean.getReadList() == null || paperItemBean.getReadList().size() <= 0)) {
                // Each reading item with a sub-question list becomes its own type-12 group holding
                // only that item. Items whose sub-question list is null are dropped.
                for (PaperItemBean.QLListBean qLListBean : paperItemBean.getReadList()) {
                    if (qLListBean.getQSublevelList() != null) {
                        paperItemBean2 = new PaperItemBean();
                        paperItemBean2.setQLList(new ArrayList());
                        paperItemBean2.setQuestionType(12);
                        // Every reading group takes its type name from the first reading item, not
                        // from the item being added.
                        paperItemBean2.setQuestionTypeName(((PaperItemBean.QLListBean) paperItemBean.getReadList().get(0)).getQuestionTypeName());
                        paperItemBean2.getQLList().add(qLListBean);
                        arrayList.add(paperItemBean2);
                    }
                }
            }
            // If no list qualified, for example when all four are empty, the view gets an empty
            // list, not null.
            presenter.getView().setPaperDetail(arrayList, null);
        }
    }

    @Override
    public void onError(int i, String str) {
        common.log.util.LogUtils.d("onError==" + str);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(str);
            presenter.getView().setPaperDetail(null, null);
        }
    }
}
