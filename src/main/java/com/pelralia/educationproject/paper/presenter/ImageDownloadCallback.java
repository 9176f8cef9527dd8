/*
 * Reports the outcome of an image file download to the catalog paper view. On success it shows a
 * toast and refreshes the gallery for the saved path. On failure it logs the error and shows a
 * toast. The waiting, start, progress and finish callbacks do nothing.
 */
package com.pelralia.educationproject.paper.presenter;

import java.io.File;

import org.xutils.common.Callback;

import com.pelralia.educationproject.utils.StringUtils;

/**
 * 图片下载回调
 */
class ImageDownloadCallback implements Callback.ProgressCallback<File> {
    final CatalogPaperPresenter presenter;
    /**
     * This is the path the file was saved to. onSuccess uses it for the gallery refresh instead of
     * the File passed in.
     */
    final String savePath;

    ImageDownloadCallback(CatalogPaperPresenter catalogPaperPresenter, String savePath) {
        presenter = catalogPaperPresenter;
        this.savePath = savePath;
    }

    @Override
    public void onSuccess(File file) {
        // Returns early when the view is gone, because both the toast and the Context for the
        // gallery refresh come from it.
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showToast("图片下载成功!");
        StringUtils.refreshGallery(presenter.getView().getContext(), savePath);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // The error is logged before the view check, so it is recorded even after the view has
        // been released.
        common.log.util.LogUtils.d(ex.toString());
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showToast("图片下载失败!");
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledException) {
        // A cancellation is only logged, and no toast is shown.
        common.log.util.LogUtils.d("");
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }
}
