/*
 * Downloads a document to app storage and shows it in a TbsReaderView placed in the content frame.
 * launch passes the title, file URI and file name as Intent extras. initView builds the local path
 * from the file directory, the name or a timestamp, and the URI's extension, creates the parent
 * directory and asks for storage write permission through WordPermissionConsumer, which receives
 * that File. downloadFile saves the URI to a path through xUtils and reports to
 * WordDownloadCallback, openFile hands a path to the reader, and onDestroy stops the reader.
 */
package com.pelralia.educationproject.mvp.others.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import common.log.util.LogUtils;

import com.pelralia.educationproject.base.BaseMvpActivity;
import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.UserUtils;
import com.tencent.smtt.sdk.TbsReaderView;
import com.xinminshi.education.R;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class WordActivity extends BaseMvpActivity {
    private TbsReaderView readerView;
    private FrameLayout contentLayout;
    /**
     * fileUri is the remote source and filePath the local save target; both are set in initView.
     */
    String filePath, fileUri;
    ProgressBar progressBar;

    public static void launch(Context mContext, String title, String fileUri, String fileName) {
        Intent intent = new Intent(mContext, WordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("fileUri", fileUri);
        intent.putExtra("fileName", fileName);
        mContext.startActivity(intent);

    }

    @Override
    protected void initView() {
        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // reference.
        initTitle("" + getIntent().getStringExtra("title"));
        fileUri = "" + getIntent().getStringExtra("fileUri");
        String fileName = "" + getIntent().getStringExtra("fileName");
        // Only an explicitly empty name gets the timestamp, because a missing name has already
        // become "null" above.
        if (fileName.length() == 0) {
            fileName = StringUtils.formatCurrentTime("yyyy_MM_dd_HH_mm_ss");
        }
        // For example, a URI ending in /docs/a.docx?x=1 with the name report gives
        // <fileDir>/report.docx; a URI without an extension leaves a trailing dot, as in report.
        filePath = UserUtils.getFileDir(mContext) + File.separator + fileName + "." + getUriExtension(fileUri);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        // The reader's events go to WordReaderCallback, and the view fills the whole content
        // frame.
        readerView = new TbsReaderView(this, new WordReaderCallback(this));
        contentLayout.addView(readerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        final File file = new File(filePath);
        LogUtils.d("filePath===" + fileUri);
        LogUtils.d("filePath===" + filePath);
        // Creates the missing directory chain so the file can later be written at filePath.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The exact File built above is handed to the consumer together with this activity.
        WordPermissionConsumer consumer = new WordPermissionConsumer(this, file);
        getPermission(consumer, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // readerView is created in initView, so the null check covers a destroy before that has
        // run.
        if (readerView != null) {
            readerView.onStop();
        }
    }


    /**
     * 打开
     *
     * @param filePath 路径
     */
    final void openFile(String filePath) {
        File mFile = new File(filePath);
        if (!mFile.exists()) {
            showToast("文件不存在");
        }
        LogUtils.d("filePath====" + filePath);
        LogUtils.d("filePath====" + mFile.exists());
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // The app file directory is passed as tempPath alongside the file's own path.
        bundle.putString("tempPath", UserUtils.getFileDir(mContext));
        String extension = getFileExtension(filePath);
        // The reader is asked about the extension first; only a true result opens the file, and
        // false shows a load-failure toast.
        boolean result = readerView.preOpen(extension, false);
        LogUtils.d(result + ",result====" + extension);
        if (result) {
            readerView.openFile(bundle);
        } else {
            showToast("加载文件失败,请重试!");
        }
    }

    /**
     * 获取文件后缀名
     */
    private String getFileExtension(String fileName) {
        // Returns the text after the last dot, e.g. "/a/b.v1.pdf" gives "pdf", but "/a.b/file"
        // gives "b/file"; a name with no dot, or null, is returned unchanged.
        if (fileName != null && fileName.contains(".")) {
            int start = fileName.lastIndexOf(".");
            return fileName.substring(start + 1);
        } else {
            return fileName;
        }
    }


    /**
     * Extension of the last path segment of the URI, ignoring query and fragment; empty if none.
     */
    private String getUriExtension(String uri) {
        String segment = Uri.parse(uri).getLastPathSegment();
        if (segment == null || !segment.contains(".")) {
            return "";
        }
        return getFileExtension(segment);
    }

    /**
     * 下载文件
     */
    final void downloadFile(final String fileUri, String filePath) {
        // Any value not starting with "http" is rejected with a toast, including the "null" text
        // that initView produces for a missing extra; "https" passes.
        if (fileUri == null || !fileUri.startsWith("http")) {
            showToast("文件尚未配置!");
            return;
        }
        // When external storage is not mounted, the method returns with no download and no toast.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            RequestParams params = new RequestParams(fileUri);
            // xUtils writes the downloaded body to filePath, and WordDownloadCallback receives the
            // result.
            params.setSaveFilePath(filePath);
            x.http().get(params, new WordDownloadCallback(this));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen creates no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_layout;
    }
}
