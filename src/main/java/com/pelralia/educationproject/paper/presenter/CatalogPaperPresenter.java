/*
 * Presenter for the paper catalog screen. Each request method wraps its string parameter with
 * getRequestBody and picks an API call. It hands that call to addDisposable with two things: a
 * JsonType that selects how the reply is unwrapped, and an observer in this package that carries
 * the result back to the view. requestPaperSubmit instead downloads a file with xUtils.
 * buildCatalogItems turns a CatalogPaperBean into the two-level item list that a grouped list
 * adapter expects.
 */
package com.pelralia.educationproject.paper.presenter;

import android.os.Environment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.bean.CatalogPaperBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.paper.view.PaperCatalogContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 试卷目录查看界面
 */
public class CatalogPaperPresenter extends BasePresenter<PaperCatalogContract.View2> implements PaperCatalogContract.Presenter {


    public CatalogPaperPresenter(PaperCatalogContract.View2 view2) {
        super(view2);
    }

    @Override
    public void requestCatalogPaperList(boolean withLoading, String param) {
        addDisposable(getApi().clearPaperSubmitHistory(getRequestBody(param)), JsonType.MSGCONTENT, new PaperHistoryClearObserver(this, getView(), withLoading));
    }

    @Override
    public void requestSubjectList(boolean withLoading, String param) {
        // The loading indicator is shown here, and the observer below is built with false instead
        // of withLoading.
        if (withLoading)
            getView().showLoading();

        addDisposable(getApi().getCatalogPaperList(getRequestBody(param)), new CatalogPaperObserver(this, getView(), false));
    }

    @Override
    public void requestPracticeCatalog(boolean withLoading, String param) {
        addDisposable(getApi().getXueYuanProjectAndSubjectList(getRequestBody(param)), JsonType.DATASTRING, new PracticeCatalogObserver(this, getView(), withLoading));
    }

    @Override
    public void requestCatalogDetail(boolean withLoading, String param) {
        addDisposable(getApi().getSystemInfoByKey(getRequestBody(param)), JsonType.DATA, new SystemInfoObserver(this, getView(), withLoading));
    }

    //外部存储可用时，将 url 下载保存为 filePath/fileName.jpg
    @Override
    public void requestPaperSubmit(String url, String filePath, String fileName) {
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted, nothing is requested and the callback never runs.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            RequestParams params = new RequestParams(url);

            // Example: filePath "/sdcard/pics" and fileName "p1" give "/sdcard/pics/p1.jpg" on
            // Android, where File.separator is "/".
            String file = filePath + File.separator + fileName + ".jpg";
            params.setSaveFilePath(file);
            x.http().get(params, new ImageDownloadCallback(this, file));
        }
    }

    /**
     * 构建带分组的试题目录
     */
    final List<MultiItemEntity> buildCatalogItems(CatalogPaperBean response) {
        List<MultiItemEntity> res = new ArrayList<>();
        List<CatalogPaperBean.DataBean> ts = response.getData();
        for (int i = 0; i < ts.size(); i++) {
            CatalogPaperBean.DataBean collectionBean = ts.get(i);
            // Each DataBean becomes one header item, which is added to the result even when it has
            // no children.
            UnitFirstBean unitFirstBean = new UnitFirstBean(collectionBean);

            List<CatalogPaperBean.DataBean.ChildrenBean> children = collectionBean.getChildren();
            if (children != null) {
                for (int j = 0; j < children.size(); j++) {
                    CatalogPaperBean.DataBean.ChildrenBean itemBean = children.get(j);
                    // Children are numbered per header. With two children under the second header
                    // (i = 1), the first gets end false, position 0 and catalogPosition 1, and the
                    // second gets end true, position 1 and catalogPosition 1.
                    itemBean.setEnd(j == children.size() - 1);
                    itemBean.setPosition(j);
                    itemBean.setCatalogPosition(i);
                    UnitSecondBean unitSecondBean = new UnitSecondBean(itemBean);
                    unitFirstBean.addSubItem(unitSecondBean);
                }
            }
            res.add(unitFirstBean);
        }
        return res;
    }
}
