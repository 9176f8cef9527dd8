/*
 * Binds one lecture card in a horizontal list: it sizes the card from the screen width, then
 * derives the cover height from that width. It fills in title, status, enrollment count and price,
 * and shows teacher, profession and start time taken from the first lecture course. When there are
 * no courses it clears those texts and hides the teacher block.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.LectureBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

import java.util.List;

public class TabHomeLectureAdapter extends BaseQuickAdapter<LectureBean, BaseViewHolder> {
    /**
     * When true, cards are the screen width divided by 2.4, so more than two show; when false,
     * divided by 2.0, so two fill the screen.
     */
    private boolean largeCards = true;

    public TabHomeLectureAdapter(List<LectureBean> data) {
        super(R.layout.item_tab_home_lecture_child, data);
    }

    public TabHomeLectureAdapter(List<LectureBean> data, boolean largeCards) {
        super(R.layout.item_tab_home_lecture_child, data);
        this.largeCards = largeCards;
    }

    @Override
    protected void convert(BaseViewHolder helper, LectureBean item) {
        int adapterPosition = helper.getAdapterPosition();
        View lecture_content = helper.getView(R.id.ll_lecture_content);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lecture_content.getLayoutParams();

        // Example: on a 1080 px screen, large cards are 450 px wide and the others 540 px.
        layoutParams.width = (int) (StringUtils.getScreenWidth(mContext) / (this.largeCards ? 2.4 : 2.0));
        // Only the first card gets a left margin, and every card gets the same right margin, so
        // the gap between cards equals that edge inset.
        layoutParams.leftMargin = adapterPosition == 0 ? (int) mContext.getResources().getDimension(R.dimen.home_default_margin) : 0;
        layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.home_default_margin);
        lecture_content.setLayoutParams(layoutParams);
        BackgroundStyles.apply(mContext, lecture_content, 0f, com.telvatia.videosdk.R.color.white, "#E1E6EB", 0.5f);
        ImageView imageView = helper.getView(R.id.iv_course_bg);
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageLayoutParams.width = layoutParams.width;
        // The image matches the card width, and its height is that width less 14 dp, divided by
        // the fixed ratio. Example: 450 px width at density 3 gives (450 - 42) /
        // 1.8058823529411765 ≈ 225.9, truncated to 225 px.
        imageLayoutParams.height = (int) ((layoutParams.width - StringUtils.dpToPx(mContext, 14)) / 1.8058823529411765);
        imageView.setLayoutParams(imageLayoutParams);
        Glide.with(mContext).load(StringUtils.nullToEmpty(item.getProductImgUrl()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color))).into(imageView);
        helper.setText(R.id.tv_course_title, StringUtils.nullToEmpty(item.getName()));
        List<LectureBean.LectureCoursesBean> lectureCourses = item.getLectureCourses();
        helper.setText(R.id.tv_status, StringUtils.nullToEmpty(item.getStatusName()));
        helper.setText(R.id.tv_count, item.getSellCount() + "人报名");
        if (lectureCourses != null && lectureCourses.size() > 0) {
            LectureBean.LectureCoursesBean lectureCoursesBean = lectureCourses.get(0);
            helper.setText(R.id.tv_name, StringUtils.nullToEmpty(lectureCoursesBean.getTeacherName()));
            helper.setText(R.id.tv_profession, StringUtils.nullToEmpty(lectureCoursesBean.getTitle()));
            // The T between date and time becomes a space, and the text is cut to 16 characters,
            // so a value shaped like yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd HH:mm. Shorter values
            // are kept whole.
            String courseStartTime = StringUtils.nullToEmpty(lectureCoursesBean.getCourseStartTime()).replace("T", " ");
            helper.setText(R.id.tv_time, courseStartTime.length() > 16 ? courseStartTime.substring(0, 16) : courseStartTime);
        } else {
            // Clearing these texts stops a recycled view from showing the previous lecture's
            // teacher and time.
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_profession, "");
            helper.setText(R.id.tv_time, "");
        }
        helper.setText(R.id.tv_course_title, StringUtils.nullToEmpty(item.getName()));
        helper.setVisible(R.id.ll_teacher_content, lectureCourses != null && lectureCourses.size() > 0);
        // Only the exact status label 直播中 gets the bright highlight color; every other status, and
        // a null one, gets the muted gray.
        if (item.getStatusName() != null && item.getStatusName().equals("直播中")) {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#81FF00"));
        } else {
            helper.setTextColor(R.id.tv_status, Color.parseColor("#647686"));
        }
        helper.setText(R.id.tv_price, StringUtils.formatPrice(item.getPrice()));
    }
}
