/*
 * Binds one teacher card in a horizontal list: it sets the card's margins from its adapter
 * position, loads the teacher's photo through Glide with a line-colored placeholder, and shows the
 * teacher's name and title. A null name, title or image URL becomes an empty string before use.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

public class TabHomeTeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {

    public TabHomeTeacherAdapter(List<TeacherBean> data) {
        super(R.layout.item_tab_home_teacher_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        int adapterPosition = helper.getAdapterPosition();
        View lecture_content = helper.getView(R.id.ll_teacher_content);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lecture_content.getLayoutParams();
        // The first card alone starts 15 dp from the left edge, and every card keeps 10 dp on its
        // right. Assigning 0 to the others resets margins carried over by recycled views.
        layoutParams.leftMargin = adapterPosition == 0 ? StringUtils.dpToPx(mContext, 15) : 0;
        layoutParams.rightMargin = StringUtils.dpToPx(mContext, 10);
        lecture_content.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.iv_teacher_icon);
        Glide.with(mContext).load(StringUtils.nullToEmpty(item.getTeacherImgUrl()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(imageView);
        helper.setText(R.id.tv_name, StringUtils.nullToEmpty(item.getTechName()));
        helper.setText(R.id.tv_label, StringUtils.nullToEmpty(item.getTitle()));
    }
}
