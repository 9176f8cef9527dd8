/*
 * Runs after WordActivity's permission request. A denied permission does nothing; otherwise the
 * document is downloaded when missing, or opened when present.
 */
package com.pelralia.educationproject.mvp.others.activity;

import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;

class WordPermissionConsumer implements io.reactivex.functions.Consumer<Permission> {

    final WordActivity activity;
    final File file;

    WordPermissionConsumer(WordActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void accept(Permission permission) throws Exception {
        if (!permission.granted) {
            return;
        }
        // Existence is tested on the given file, but the download target and the opened path come
        // from activity.filePath, so both must name the same file.
        if (!file.exists()) {
            //如果文件不存在，下载文件，下载完成之后，解析该文件。否则直接解析该文件
            activity.downloadFile(activity.fileUri, activity.filePath);
        } else {
            activity.openFile(activity.filePath);
        }
    }
}
