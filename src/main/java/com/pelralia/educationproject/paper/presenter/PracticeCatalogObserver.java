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

    PracticeCatalogObserver(CatalogPaperPresenter catalogPaperPresenter, BaseView baseView, boolean z) {

        super(baseView, z);
        presenter = catalogPaperPresenter;
    }

    @Override
    public void onSuccess(List<PracticeCatalogBean> list) {
        common.log.util.LogUtils.d("onSuccess==" + list);
        if (!presenter.isViewNull()) {
            // Each product gets two indices: its position within its project and its project's
            // position within the catalog entry. For example, the third product of the second
            // project gets position 2 and catalog position 1.
            for (PracticeCatalogBean projectList : list) {
                List<ProjectListBean> projectList2 = projectList.getProjectList();
                // Null project lists and null product lists are skipped. Both indices restart at 0
                // for each catalog entry and each project.
                if (projectList2 != null) {
                    int i = 0;
                    while (i < projectList2.size()) {
                        List<ProjectProductistBean> projectProductist = ((ProjectListBean) projectList2.get(i)).getProjectProductist();
                        if (projectProductist != null) {
                            for (int i2 = 0; i2 < projectProductist.size(); i2++) {
                                ProjectProductistBean projectProductistBean = (ProjectProductistBean) projectProductist.get(i2);
                                projectProductistBean.setPosition(i2);
                                projectProductistBean.setCatalogPosition(i);
                            }
                        }
                        i++;
                    }
                }
            }
            // The same objects, now carrying their indices, are handed to the view.
            presenter.getView().setXueYuanProjectAndSubjectList(list);
        }
    }

    @Override
    public void onError(int i, String str) {
        common.log.util.LogUtils.d("onError==" + str);
        if (!presenter.isViewNull()) {
            presenter.getView().showToast(str);
            // On failure the view receives null instead of a list.
            presenter.getView().setXueYuanProjectAndSubjectList(null);
        }
    }
}
