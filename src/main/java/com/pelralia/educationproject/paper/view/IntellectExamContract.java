/*
 * Pairs requestIntellectExam, which takes a loading flag and a json body, with the view callback
 * getXueYuanFormPaper, which receives an IntellectExamBean.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.IntellectExamBean;

/**
 * 真题
 */
public class IntellectExamContract {
    public interface View2 extends BaseView {
        void getXueYuanFormPaper(IntellectExamBean intellectExamBean);
    }

    public interface Presenter {
        void requestIntellectExam(boolean isShowLoading, String json);
    }
}
