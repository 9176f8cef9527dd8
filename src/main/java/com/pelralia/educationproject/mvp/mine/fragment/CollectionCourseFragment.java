/*
 * Course tab of the collection list. Type 1 makes the base class use the course row layout, and
 * each refresh asks the presenter for the current page of the student's favorites of that type,
 * sized by PAGE_SIZE.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import com.pelralia.educationproject.bean.CollectionBean;
import com.pelralia.educationproject.utils.UserUtils;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class CollectionCourseFragment extends BaseCollectionFragment<CollectionBean> {

    @Override
    public void doHttpForRefresh(boolean refresh, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("StudentId", UserUtils.getCurrentUserId());
        map.put("FavoriteType", getFavoriteType());
        String json = new Gson().toJson(map);
        LogUtils.d("json=====" + json.toString());
        mPresenter.onSaveResult(refresh, json);
    }

    @Override
    public int getFavoriteType() {
        return 1;
    }
}
