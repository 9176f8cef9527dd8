/*
 * Reads a history HTTP response body as a string, logs it and parses it into a JSON array.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import okhttp3.ResponseBody;

import org.json.JSONArray;

class ResponseBodyToJsonArray implements io.reactivex.functions.Function<ResponseBody, JSONArray> {
    final ChatRoomFragment fragment;

    ResponseBodyToJsonArray(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public JSONArray apply(ResponseBody responseBody) throws Exception {
        // string() reads the whole body, and a body that is not a JSON array makes the JSONArray
        // constructor throw JSONException.
        String content = responseBody.string();
        common.log.util.LogUtils.d("responseBody==========" + content);
        // An empty or null body gives an empty array.
        return content != null && content.length() != 0 ? new JSONArray(content) : new JSONArray();
    }
}
