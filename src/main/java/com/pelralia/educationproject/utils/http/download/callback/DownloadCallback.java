package com.pelralia.educationproject.utils.http.download.callback;

import java.io.File;

/**
 * Progress of a file download written by UserUtils.downloadFile / downloadFileWithResponse.
 */
public interface DownloadCallback {
    void onStart();

    /**
     * @param progress percent done, 0 to 100
     * @param total    the body length in bytes (-1 when the server did not say)
     */
    void onProgress(int progress, long total);

    void onFinish(File file);

    void onError(String message);
}
