/*
 * Handles like-button taps on teacher search results: logged-out users are sent to password login,
 * while logged-in users get a favorite request built from the tapped teacher's id and their own
 * user id, sent through the fragment's presenter with the row position so the result can reach
 * that row.
 */
package com.pelralia.educationproject.mvp.home.fragment;

import android.view.View;

import com.google.gson.Gson;
import common.log.util.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.utils.UserUtils;
import com.xinminshi.education.R;

import java.util.HashMap;
import java.util.Map;

class TeacherLikeChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SearchContentFragment fragment;

    TeacherLikeChildClickListener(SearchContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_like) {
            if (!UserUtils.isLoggedIn()) {
                // Unlike the teacher list screen, this passes false to the login helper and uses
                // the hosting activity, which is null if the fragment is not attached.
                UserUtils.openPasswordLogin(fragment.getActivity(), false);
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("FavoriteObjId", fragment.teacherAdapter.getData().get(position).getTechId());
                map.put("StudentId", UserUtils.getCurrentUserId());
                // Same FavoriteType value that TeacherLikeClickListener sends for teachers.
                map.put("FavoriteType", 2);
                LogUtils.d("setCollectionStatus========" + new Gson().toJson(map).trim());
                fragment.mPresenter.collect(true, new Gson().toJson(map), position);
            }
        }
    }
}
