/*
 * Declares the paper catalog screen's MVP pair. The presenter loads practice catalogs, subjects,
 * catalog papers and details, and submits a paper to a given url and key. The view receives lists
 * and system info, is told when clearing the submit history finishes, and supplies a Context.
 */
package com.pelralia.educationproject.paper.view;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.CatalogPaperBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

import java.util.List;

/**
 * @Description 试卷目录contract
 */
public class PaperCatalogContract {
    public interface View2 extends BaseView {
        void setXueYuanProjectAndSubjectList(List<PracticeCatalogBean> list);

        /**
         * isRefresh is passed together with the bean and its adapter items.
         */
        void setCatalogPaperList(boolean isRefresh, CatalogPaperBean bean, List<MultiItemEntity> list);

        //清空做题历史
        void clearPaperSubmitHistoryFinish();

        void setSystemInfoByKey(String json);

        Context getContext();
    }

    public interface Presenter {
        void requestPracticeCatalog(boolean isShowLoading, String json);

        void requestSubjectList(boolean isShowLoading, String json);

        void requestCatalogPaperList(boolean isShowLoading, String json);

        void requestCatalogDetail(boolean isShowLoading, String json);

        /**
         * This is the only request here without a loading flag. It takes a url and key in addition
         * to the json.
         */
        void requestPaperSubmit(String json, String url, String key);
    }

}
