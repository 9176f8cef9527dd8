/*
 * Logs the length of a fetched history array and returns the same array unchanged, so it can sit
 * in the chain without altering the data.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import org.json.JSONArray;

class ResponseArrayLogger implements io.reactivex.functions.Function<JSONArray, JSONArray> {
    final ChatRoomFragment fragment;

    ResponseArrayLogger(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public JSONArray apply(JSONArray jsonArray) throws Exception {
        common.log.util.LogUtils.d("responseBody==========" + jsonArray.length());
        jsonArray.length();
        int pageSize = this.fragment.pageSize;
        return jsonArray;
    }
}
