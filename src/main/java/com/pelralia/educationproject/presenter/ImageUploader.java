/*
 * Map step in the student-info submit chain. It reads imgKey from the upload result, writes it
 * into the student JSON as HeadPath, and posts that JSON synchronously through the presenter's
 * API. A response state of 1 returns a JSON map of the image key and the server's data. A server
 * rejection throws with the server message, and any parse or network failure throws the localized
 * upload-error text, so the RxJava chain errors either way.
 */
package com.pelralia.educationproject.presenter;

import com.google.gson.Gson;
import com.xinminshi.education.R;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ImageUploader implements Function<String, String> {
    final MessageEditPresenter presenter;
    final String json;

    ImageUploader(MessageEditPresenter messageEditPresenter, String string) {
        presenter = messageEditPresenter;
        json = string;
    }

    @Override
    public String apply(String image) throws Exception {
    common.log.util.LogUtils.d("imgKey======" + image);
    // 0: failed before the server answered, 1: saved, 2: rejected by the server
    int state = 0;
    String resultString;
        try {
        JSONObject imageObject = new JSONObject(image);
        JSONObject stringObject = new JSONObject(json);
        String imageName = imageObject.optString("imgKey");
        // With org.json, an imgKey holding JSON null reads as the text null, and HeadPath then
        // keeps the caller's value. A missing key reads as an empty string, which is written.
        if (!imageName.equals("null")) {
            stringObject.put("HeadPath", imageName);
        }
        common.log.util.LogUtils.d("updateStudentInfo2======" + stringObject.toString());
        // execute() is synchronous, so this blocks the current thread, which is the io scheduler
        // set by submitStudentInfo. A null body throws here and is caught, leaving state at 0.
        String responseString = presenter.getApi().updateStudentInfo(presenter.getRequestBody(stringObject.toString())).execute().body().string();
        common.log.util.LogUtils.d("result=======" + responseString);

        JSONObject response = new JSONObject(responseString);
        if(response.optInt("state") == 1) {
            state = 1;
            Map<String, String> toString = new HashMap<String, String>();
            toString.put("imgKey", imageName);
            toString.put("result", response.optString("data"));
            return new Gson().toJson(toString);
        }
        state = 2;
        resultString = response.optString("message");
    } catch (Exception e) {
        common.log.util.LogUtils.d("=====" + e.toString());
        resultString = "";
    }
    // state is still 0 only when an exception came before the server answer was read, for example
    // invalid JSON, a network failure or a null body.
    if (state == 0) {
        throw new RuntimeException(presenter.getView().getContext().getResources().getString(R.string.upload_image_error));
    }
    if (state == 2) {
        throw new RuntimeException(resultString);
    }
    return null;
}
}
