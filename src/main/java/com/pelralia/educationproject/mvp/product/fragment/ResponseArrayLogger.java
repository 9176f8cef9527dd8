package com.pelralia.educationproject.mvp.product.fragment;

import org.json.JSONArray;

class ResponseArrayLogger implements c.a.e.o<JSONArray, JSONArray> {
    final ChatRoomFragment fragment;

    ResponseArrayLogger(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public JSONArray apply(JSONArray jsonArray) throws Exception {
        b.g.b.a_2.d("responseBody==========" + jsonArray.length());
        jsonArray.length();
        int pageSize = this.fragment.pageSize;
        return jsonArray;
    }
}
