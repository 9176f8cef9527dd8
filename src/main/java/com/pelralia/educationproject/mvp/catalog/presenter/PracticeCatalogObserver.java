/*
 * Observer for the catalog request. On success it walks each bean's project list and stamps every
 * product with its own index and its project's index, then passes the list to the view. On error
 * it shows a toast and passes null.
 */
package com.pelralia.educationproject.mvp.catalog.presenter;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeCatalogBean;

import java.util.List;

class PracticeCatalogObserver extends BaseObserver<List<PracticeCatalogBean>> {

    final PracticeCatalogPresenterImpl presenter;

    PracticeCatalogObserver(PracticeCatalogPresenterImpl presenter, BaseView view, boolean showErrorToast) {
        super(view, showErrorToast);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<PracticeCatalogBean> list) {
        LogUtils.d("onSuccess==" + list);
        if (presenter.isViewNull())
            return;
        // store each product's own index and the index of its project
        for (PracticeCatalogBean bean : list) {
            List<PracticeCatalogBean.ProjectListBean> projectList = bean.getProjectList();
            // Null project or product lists are skipped, and those beans are left untouched.
            if (projectList != null)
                for (int i = 0; i < projectList.size(); i++) {
                    List<PracticeCatalogBean.ProjectListBean.ProjectProductistBean> lists = projectList.get(i).getProjectProductist();
                    if (lists != null)
                        for (int j = 0; j < lists.size(); j++) {
                            PracticeCatalogBean.ProjectListBean.ProjectProductistBean productist = lists.get(j);
                            // Example: the third product under the second project gets position 2
                            // and catalog position 1. Indices restart at 0 for each bean's
                            // projects, so they identify a product only within one bean.
                            productist.setPosition(j);
                            productist.setCatalogPosition(i);
                        }
                }
        }
        presenter.getView().setXueYuanProjectAndSubjectList(list);
    }

    @Override
    public void onError(int code, String message) {
        LogUtils.d("onError==" + message);
        if (presenter.isViewNull())
            return;
        presenter.getView().showToast(message);
        presenter.getView().setXueYuanProjectAndSubjectList(null);
    }
}
