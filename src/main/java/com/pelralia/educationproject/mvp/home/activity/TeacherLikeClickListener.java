/*
 * Handles taps on a teacher row's like button: logged-out users are sent to password login, while
 * logged-in users get a favorite request built from the teacher's id and their own user id, sent
 * through the activity's presenter together with the row position so the result can be applied to
 * that row.
 */
package com.pelralia.educationproject.mvp.home.activity;

import android.view.View;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

class TeacherLikeClickListener implements BaseQuickAdapter.OnItemChildClickListener{
    final TeacherListActivity activity;

    TeacherLikeClickListener(TeacherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks on any other child view of the row are ignored.
        if (view.getId() == R.id.btn_like) {
            if (!UserUtils.isLoggedIn()) {
                UserUtils.openPasswordLogin(activity, true);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("FavoriteObjId", activity.adapter.getData().get(position).getTechId());
                map.put("StudentId", UserUtils.getCurrentUserId());
                // TeacherLikeChildClickListener sends the same FavoriteType value for teachers.
                map.put("FavoriteType", 2);
                LogUtils.d("setCollectionStatus========" + new Gson().toJson(map).trim());
                activity.mPresenter.collectTeacher(true, new Gson().toJson(map), position);
            }
        }
    }
}
