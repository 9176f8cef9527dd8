/*
 * Receives the outcome of an xUtils file download started by the image presenter and toasts
 * success or failure to the view if one is still present. The save path is kept because onSuccess
 * hands it, with the view's context, to StringUtils.refreshGallery. The progress, start, wait,
 * cancel and finish callbacks do nothing.
 */
package com.pelralia.educationproject.payment;

import java.io.File;

import org.xutils.common.Callback;

import com.pelralia.educationproject.utils.StringUtils;

class ImageDownloadCallback implements Callback.ProgressCallback<File>
{
    final ImagePresenter presenter;
    final String savePath;

    ImageDownloadCallback(ImagePresenter presenter, String savePath)
    {
        this.presenter = presenter;
        this.savePath = savePath;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex)
    {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback)
    {
        // The error is logged even when no view remains to show it.
        common.log.util.LogUtils.d(ex.toString());
        if (presenter.getView() != null)
        {
            presenter.getView().showToast("图片下载失败!");
        }
    }

    @Override
    public void onFinished()
    {

    }

    @Override
    public void onSuccess(File file)
    {
        if (presenter.getView() == null)
        {
            return;
        }
        presenter.getView().showToast("图片下载成功!");
        StringUtils.refreshGallery(presenter.getView().getContext(), savePath);
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading)
    {

    }

    @Override
    public void onStarted()
    {

    }

    @Override
    public void onWaiting()
    {

    }
}
