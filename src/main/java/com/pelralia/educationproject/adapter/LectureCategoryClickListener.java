/*
 * Handles a click on a lecture category button by starting MoreLectureListActivity from the owning
 * adapter's context.
 */
package com.pelralia.educationproject.adapter;

import android.content.Intent;
import android.view.View;

import com.pelralia.educationproject.bean.TabLectureCategoryBean;
import com.pelralia.educationproject.mvp.lecture.activity.MoreLectureListActivity;

/**
 * 讲座分类按钮点击事件类
 */
class LectureCategoryClickListener implements View.OnClickListener {
    final TabLectureAdapter adapter;
    final TabLectureCategoryBean category;

    LectureCategoryClickListener(TabLectureAdapter adapter, TabLectureCategoryBean category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.mContext, MoreLectureListActivity.class);
        // The category's project code travels under the "categoryId" extra.
        intent.putExtra("categoryId", this.category.getProjectCode());
        this.adapter.mContext.startActivity(intent);
    }
}
