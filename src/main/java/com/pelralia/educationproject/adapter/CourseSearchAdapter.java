/*
 * Binds course search results into one row layout: title, formatted price, teacher name and title,
 * learner count and a low-priority cover load. It then hides or shows the teacher line depending
 * on the teacher data.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class CourseSearchAdapter extends BaseQuickAdapter<ProductDetailBean,BaseViewHolder> {

    public CourseSearchAdapter() {
        super(R.layout.item_course_search_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item) {
        helper.setText(R.id.tv_title, StringUtils.toSafeString(item.getProductName()))
                .setText(R.id.tv_coins, StringUtils.formatPrice(item.getPrice()))
                .setText(R.id.tv_name, StringUtils.toSafeString(item.getTeacherName()))
                .setText(R.id.tv_profession, StringUtils.toSafeString(item.getTitle()))
                .setText(R.id.tv_learn_number,item.getOrderCnt()+"学过");

        Glide.with(mContext).load(StringUtils.toSafeString(item.getImgFullPath()))
                .priority(Priority.LOW).into((ImageView) helper.getView(R.id.iv_icon));
        // True only when both teacher name and title are null or empty. In that case the teacher
        // line is hidden and the course title may take two lines instead of one.
        boolean isHaveTeacherInfo = ((item.getTeacherName() == null|| item.getTeacherName().length() == 0) &&(item.getTitle() == null|| item.getTitle().length() == 0));
        helper.setVisible(R.id.ll_teacher_content,!isHaveTeacherInfo);

        ((TextView) helper.getView(R.id.tv_title)).setMaxLines(isHaveTeacherInfo ? 2 : 1);

        // A missing name alone also hides the teacher line, but the title then stays at one line.
        if(item.getTeacherName() == null|| item.getTeacherName().length() == 0){
            helper.getView(R.id.ll_teacher_content).setVisibility(View.GONE);
        }
    }
}
