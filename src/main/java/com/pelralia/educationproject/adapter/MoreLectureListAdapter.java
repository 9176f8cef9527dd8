/*
 * Binds rows of a longer lecture list. Each row shows a cover image, the nature name, the lecture
 * name and a shortened start time. The teacher name and title are shown only when both are
 * present. Taps on the lecture body go through the adapter's child click handling.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

/**
 * 更多讲座列表适配器
 */

public class MoreLectureListAdapter extends BaseRefreshAdapter<LectureBean> {

    public MoreLectureListAdapter() {
        super(R.layout.item_more_lecture_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LectureBean item) {
        helper.getAdapterPosition();
        helper.setVisible(R.id.ll_people_content, !(item.getTeacherName() == null && item.getTitle() == null));
        //加载图片
        GlideImageLoader.loadImage(mContext, helper.getView(R.id.iv_lecture_icon), item.getProductImgUrl());
        //讲师
        String teacherName = StringUtils.toText(item.getTeacherName());
        //头衔
        String title = StringUtils.toText(item.getTitle());
        //时间
        String time = (item.getCourseStartTime()) + "";
        helper.setText(R.id.tv_status, StringUtils.toText(item.getProductNatureName()));
        helper.setText(R.id.tv_name, teacherName);
        helper.setText(R.id.tv_profession, title);
        // A time longer than 17 characters keeps characters 0–9 and 11–15 joined by a space, so
        // "YYYY-MM-DDThh:mm:ss" becomes "YYYY-MM-DD hh:mm". Shorter strings, including "null" for
        // a missing time, are shown as they are.
        helper.setText(R.id.tv_time, (time.length() > 17 ? time.substring(0, 10) + " " + time.substring(11, 16) : time));
        helper.setText(R.id.tv_lecture_title, StringUtils.toText(item.getName()));
        //判断讲师头衔是否显示
        boolean isShowTeacher = item.getTeacherName() != null && item.getTeacherName().length() > 0
                && item.getTitle() != null && item.getTitle().length() > 0;
        // This runs after the earlier visibility call, so it decides the final state: the row
        // shows only when both name and title are non-null and non-empty.
        helper.setVisible(R.id.ll_people_content, isShowTeacher);
        helper.addOnClickListener(R.id.ll_lecture_content);
    }
}
