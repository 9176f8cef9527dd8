/*
 * Receives the practice catalog tree and annotates each product with its own index and its
 * project's index. It then passes the same list to the CatalogPaperPresenter view. The tree runs
 * from catalog to project list to product list, and null project or product lists are skipped.
 */
package com.pelralia.educationproject.paper.presenter;

import com.pelralia.educationproject.base.BaseObserver;
import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.PracticeCatalogBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean.ProjectListBean;
import com.pelralia.educationproject.bean.PracticeCatalogBean.ProjectListBean.ProjectProductistBean;

import java.util.List;

/**
 * 获取目录列表
 *
 */
class PracticeCatalogObserver extends BaseObserver<List<PracticeCatalogBean>> {
    final CatalogPaperPresenter presenter;

    PracticeCatalogObserver(CatalogPaperPresenter catalogPaperPresenter, BaseView baseView, boolean isShowLoading) {

        super(baseView, isShowLoading);
        presenter = catalogPaperPresenter;
    }

    @Override
    public void onSuccess(List<PracticeCatalogBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (!presenter.isViewNull()) {
            // The response list is iterated directly, so it must be non-null whenever the view is
            // attached.
            for (PracticeCatalogBean catalog : list) {
                List<ProjectListBean> projects = catalog.getProjectList();
                if (projects != null) {
                    int projectIndex = 0;
                    while (projectIndex < projects.size()) {
                        List<ProjectProductistBean> projectProductist = projects.get(projectIndex).getProjectProductist();
                        if (projectProductist != null) {
                            for (int productIndex = 0; productIndex < projectProductist.size(); productIndex++) {
                                ProjectProductistBean projectProductistBean = projectProductist.get(productIndex);
                                // Positions restart at zero in every product list, and
                                // catalogPosition is the project's index within its own catalog,
                                // not across catalogs. Example: projects A (two products) and B
                                // (one product) give A's products (position, catalogPosition) of
                                // (0,0) and (1,0), and B's product (0,1).
                                projectProductistBean.setPosition(productIndex);
                                projectProductistBean.setCatalogPosition(projectIndex);
                            }
                        }
                        projectIndex++;
                    }
                }
            }
            // The beans are changed in place, so the view receives the same list with the indices
            // filled in.
            presenter.getView().setXueYuanProjectAndSubjectList(list);
        }
    }

    @Override
    public void onError(int code, String message) {
        common.log.util.LogUtils.d("onError==" + message);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(message);
            // On failure the message is shown first, then the view receives null instead of a
            // list.
            presenter.getView().setXueYuanProjectAndSubjectList(null);
        }
    }
}
