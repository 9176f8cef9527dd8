/*
 * Contract for loading the practice catalog: the presenter loads it from request params, and the
 * view receives the nested list, or null after an error.
 */
package com.pelralia.educationproject.mvp.catalog.contract;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

import java.util.List;

public class PracticeCatalogContract {

    public interface PracticeCatalogView extends BaseView {
        void setXueYuanProjectAndSubjectList(List<PracticeCatalogBean> list);
    }


    public interface PracticeCatalogPresenter {
        void loadPracticeCatalog(boolean showErrorToast, String params);
    }
}
