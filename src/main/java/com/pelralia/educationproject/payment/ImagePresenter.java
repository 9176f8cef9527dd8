/*
 * Downloads an image from a URL into a given folder as a JPEG through xUtils and hands the result
 * to ImageDownloadCallback.
 */
package com.pelralia.educationproject.payment;

import android.os.Environment;

import com.pelralia.educationproject.base.BasePresenter;
import com.pelralia.educationproject.contract.ContextContract;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ImagePresenter extends BasePresenter<ContextContract.View2> implements ContextContract.Callback2
{
    public ImagePresenter(ContextContract.View2 view)
    {
        super(view);
    }

    @Override
    public void onResult(String url, String path, String fileName)
    {
        //外部存储已挂载时才下载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            RequestParams params = new RequestParams(url);

            //设置下载文件的路径,加上文件名称
            String savePath = path + File.separator + fileName + ".jpg";
            // For example, path "/sdcard/pics" and fileName "cat" give "/sdcard/pics/cat.jpg",
            // because the ".jpg" suffix is added whatever the name.
            params.setSaveFilePath(savePath);

            // The callback keeps savePath so the finished file can be passed on after the
            // download. When storage is not mounted, this line is skipped and the view gets no
            // message.
            x.http().get(params, new ImageDownloadCallback(this, savePath));
        }
    }
}
