/*
 * Pairs requestPracticeCatalog, which takes a loading flag and a json body, with
 * setXueYuanProjectAndSubjectList, which gives the view a list of PracticeCatalogBean entries.
 */
package com.pelralia.educationproject.paper.view;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

import java.util.List;

/**
 * @Description 在线题库contract
 */
public class PracticeCatalogContract {
    public interface View2 extends BaseView {
        void setXueYuanProjectAndSubjectList(List<PracticeCatalogBean> bean);
    }

    public interface Presenter {
        void requestPracticeCatalog(boolean isShowLoading, String json);
    }

}
