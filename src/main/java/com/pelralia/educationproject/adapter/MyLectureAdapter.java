/*
 * Binds the user's lecture rows: a cover image with a line-colored placeholder, the status and the
 * name. Teacher details come from the first course of the lecture only. The row's adapter position
 * is also written into a tips text view.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

/**
 * 我的讲座列表适配器
 */

public class MyLectureAdapter extends BaseQuickAdapter<LectureBean, BaseViewHolder> {

    public MyLectureAdapter() {
        super(R.layout.item_my_lecture_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LectureBean item) {
        // The position is read at bind time and written as text to tv_tips, whose id comes from
        // the polyvcloudlib resources.
        int position = helper.getAdapterPosition();
        helper.getView(R.id.ll_lecture_content);
        helper.setText(com.telvatia.polyvcloudlib.R.id.tv_tips, position + "");

        ImageView iv_lecture_icon = helper.getView(R.id.iv_lecture_icon);
        Glide.with(mContext)
                .load(StringUtils.toText(item.getProductImgUrl()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(iv_lecture_icon);

        helper.setText(R.id.tv_status, StringUtils.toText(item.getStatusName()));
        helper.setText(R.id.tv_lecture_title, StringUtils.toText(item.getName()));
        List<LectureBean.LectureCoursesBean> lecture_list = item.getLectureCourses();
        // Teacher details are shown only for a non-null, non-empty course list; later courses are
        // ignored.
        boolean showPeople = (lecture_list != null && lecture_list.size() > 0);
        if (showPeople) {
            //讲师列表
            LectureBean.LectureCoursesBean bean = lecture_list.get(0);
            helper.setText(R.id.tv_name, StringUtils.toText(bean.getTeacherName()));
            helper.setText(R.id.tv_profession, StringUtils.toText(bean.getTitle()));
            helper.setText(R.id.tv_time, StringUtils.format(bean.getCourseStartTime()));
        }
        // With no courses, the row is hidden instead of cleared, so any text left from a recycled
        // holder stays out of sight.
        helper.setVisible(R.id.ll_people_content, showPeople);
    }
}
