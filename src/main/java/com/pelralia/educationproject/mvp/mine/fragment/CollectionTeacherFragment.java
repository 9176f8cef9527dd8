/*
 * Teacher tab of the collection list. Type 2 selects the teacher row layout in the base class, and
 * each refresh asks the presenter for the current page of the student's teacher favorites, sorted
 * by CreatorTime with the newest first.
 */
package com.pelralia.educationproject.mvp.mine.fragment;

import com.pelralia.educationproject.bean.CollectionBean;
import com.pelralia.educationproject.utils.UserUtils;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class CollectionTeacherFragment extends BaseCollectionFragment<CollectionBean> {

    @Override
    public void doHttpForRefresh(boolean refresh, boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", PAGE_NO);
        map.put("rows", PAGE_SIZE);
        map.put("FavoriteType", getFavoriteType());
        map.put("StudentId", UserUtils.getCurrentUserId());
        //排序字段
        map.put("sort", "CreatorTime");
        map.put("order", "desc");
        String json = new Gson().toJson(map);
        LogUtils.d("json=====" + json.toString());
        mPresenter.onSaveResult(refresh, json);
    }

    @Override
    public int getFavoriteType() {
        return 2;
    }
}
