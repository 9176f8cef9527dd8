/*
 * Posts the feedback synchronously once the image list is known: it builds a Phone, HeadPathList
 * and Remark map, sends it as JSON through addFeedBackInfo with a blocking execute, and returns
 * the server message when state is 1. Any other state or any exception ends in a RuntimeException
 * carrying the server message or the exception text.
 */
package com.pelralia.educationproject.presenter;

import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class StudentInfoUpdater implements io.reactivex.functions.Function<List<String>, String> {
    final StudentInfoPresenter presenter;
    final String phone;
    final String remark;

    StudentInfoUpdater(StudentInfoPresenter presenter, String phone, String remark) {
        this.presenter = presenter;
        this.phone = phone;
        this.remark = remark;
    }

    @Override
    public String apply(List<String> imgList) throws Exception {
        common.log.util.LogUtils.d("imgKey======" + imgList);
        int flag = 0;
        String errorMessage = null;
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("Phone", phone);
            // A null or empty image list is sent as an empty array, so HeadPathList is always
            // present in the body.
            if (imgList != null && imgList.size() > 0) {
                params.put("HeadPathList", imgList);
            } else {
                params.put("HeadPathList", new ArrayList<>());
            }
            params.put("Remark", remark);
            common.log.util.LogUtils.d("updateStudentInfo2======" + new com.google.gson.Gson().toJson(params));
            String json = presenter.getApi().addFeedBackInfo(presenter.getRequestBody(new com.google.gson.Gson().toJson(params))).execute().body().string();
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 when state is missing or not a number, so such a reply counts as a
            // failure.
            if (jsonObject.optInt("state") == 1) {
                return jsonObject.optString("message");
            }
            errorMessage = jsonObject.optString("message");
            flag = 2;
        } catch (Exception e) {
            flag = 3;
            common.log.util.LogUtils.d("=====" + e.toString());
            errorMessage = e.toString();
        }

        // Flag 2 marks a server rejection and 3 a thrown exception; both rethrow their message so
        // the error consumer can show it.
        if (flag == 0) {
            throw new RuntimeException(presenter.getView().getContext().getResources().getString(R.string.upload_image_error));
        } else if (flag == 2 || flag == 3) {
            throw new RuntimeException(errorMessage);
        }
        return null;
    }
}
