/*
 * Regroups the question lists of one PaperItemBean from requestErrorQuestions into the sections
 * that setPaperDetail shows. The radio, check and true/false lists each become one section when
 * they are non-empty. Each reading item with a sublevel list becomes its own section. Sections
 * always come in that order.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PaperItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Paper section observer
 */
class PaperSectionObserver extends BaseObserver<PaperItemBean> {
    final PaperDetailPresenter presenter;

    PaperSectionObserver(PaperDetailPresenter presenter, BaseView view, boolean isLoading) {
        super(view, isLoading);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PaperItemBean bean) {
        common.log.util.LogUtils.d("onSuccess==" + bean);
        // A null bean sends nothing to the view.
        if (!presenter.isViewNull() && bean != null) {
            // Example: 3 radio questions, no check list, 2 true/false questions and 2 reading
            // items, only one with sublevels, give 3 sections: radio, true/false and one reading
            // section.
            List<PaperItemBean> newlist = new ArrayList<>();
            //判断 如果有单选，加入单选
            if (bean.getRadioList() != null && bean.getRadioList().size() > 0) {
                PaperItemBean temp = new PaperItemBean();
                temp.setQLList(bean.getRadioList());
                temp.setQuestionType(1);
                temp.setQuestionTypeName("单选题");
                newlist.add(temp);
            }
            //判断 如果有多选，加入多选
            if (bean.getCheckList() != null && bean.getCheckList().size() > 0) {
                PaperItemBean temp = new PaperItemBean();
                temp.setQLList(bean.getCheckList());
                temp.setQuestionType(2);
                temp.setQuestionTypeName("多选题");
                newlist.add(temp);
            }
            //判断 如果有判断，加入判断
            if (bean.getTrueFalseList() != null && bean.getTrueFalseList().size() > 0) {
                PaperItemBean temp = new PaperItemBean();
                temp.setQuestionType(6);
                temp.setQuestionTypeName("判断题");
                temp.setQLList(bean.getTrueFalseList());
                newlist.add(temp);
            }
            //判断 如果有阅读理解，加入阅读理解
            if (bean.getReadList() != null && bean.getReadList().size() > 0) {
                // Each reading item gets its own section of type 12 rather than sharing one
                // section. Items whose sublevel list is null are left out.
                for (PaperItemBean.QLListBean temp : bean.getReadList()) {
                    //判断 有则加入，无则不加
                    if (temp.getQSublevelList() != null) {
                        PaperItemBean readbean = new PaperItemBean();
                        // A fresh list for each section, so the add below fills only this section.
                        readbean.setQLList(new ArrayList<>());
                        readbean.setQuestionType(12);
                        // Every reading section takes its name from the first reading item, not
                        // from temp.
                        readbean.setQuestionTypeName(bean.getReadList().get(0).getQuestionTypeName());
                        readbean.getQLList().add(temp);
                        newlist.add(readbean);
                    }
                }
            }
            presenter.getView().setPaperDetail(newlist, null);
        }
    }

    @Override
    public void onError(int type, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            presenter.getView().setPaperDetail(null, null);
        }
    }


}
