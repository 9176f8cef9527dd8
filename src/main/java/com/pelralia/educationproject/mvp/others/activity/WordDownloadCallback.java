/*
 * Reports an xUtils file download to WordActivity. The progress bar is shown on start, updated
 * while loading and hidden once the download finishes, and a downloaded file is passed to
 * openFile.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.view.View;

import java.io.File;

import org.xutils.common.Callback;

class WordDownloadCallback implements Callback.ProgressCallback<File> {

    final WordActivity activity;

    WordDownloadCallback(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        //完成回调，在这里取消进度条的显示
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File result) {
        //成功回调，在这里调用打开文件的方法
        activity.openFile(result.getPath());
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        //加载的回调，在这里设置进度
        common.log.util.LogUtils.d("onLoading ====" + current + ",===========" + total);
        if (total > 0) {
            // Converted to a whole percentage in float maths, so 512 of 2048 bytes gives 25. The
            // check skips updates while the total is zero or negative, since no percentage can be
            // formed.
            activity.progressBar.setProgress((int) (current * 1.0F / total * 100.0F));
        }
    }

    @Override
    public void onStarted() {
        //开始下载的回调，在这里把加载进度显示
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        //取消时回调
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        //异常时回调
    }

    @Override
    public void onWaiting() {
        //等待
    }
}
