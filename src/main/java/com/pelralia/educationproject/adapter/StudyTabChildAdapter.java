/*
 * Binds each purchased course row in the study tab: title, teacher name and professional title, a
 * validity message, a progress percentage, the lesson count and a cover image. isEffective equal
 * to 1 selects the valid styling; any other value shows the expired text in a larger red font and
 * makes a translucent dark cover visible over the icon. When both teacher fields are empty the
 * teacher block is hidden and the title may wrap to two lines.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.ProductDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class StudyTabChildAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    public StudyTabChildAdapter() {
        super(R.layout.item_study_tab_course_child_layout);
    }

    /**
     * A null list is replaced by an empty one, so the base adapter always starts with a list.
     */
    public StudyTabChildAdapter(List<ProductDetailBean> data) {
        super(R.layout.item_study_tab_course_child_layout, data == null ? new ArrayList<>() : data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item) {
        helper.setText(R.id.tv_title, StringUtils.safeString(item.getName()));
        helper.setText(R.id.tv_name, StringUtils.safeString(item.getTeacherName()));
        helper.setText(R.id.tv_profession, StringUtils.safeString(item.getTitle()));
        TextView tvMsg = helper.getView(R.id.tv_msg);
        if(item.getIsEffective()==1){
            // spToPx returns a pixel value, which is why the size is set with the pixel unit.
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.spToPx(mContext, 12));
            tvMsg.setText(String.format("有效期至%s", StringUtils.formatDate(item.getProductExpireTime())));
            tvMsg.setTextColor(Color.parseColor("#0E141C"));
        } else {
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.spToPx(mContext, 13));
            tvMsg.setText("已过期");
            tvMsg.setTextColor(Color.parseColor("#DF235D"));
        }
        // The cover's background is styled on every bind; the visibility call that follows shows
        // it only for items that are not valid.
        BackgroundStyles.applyStyle(mContext,helper.getView(R.id.iv_cover),5.0f,"#4c000000");

        helper.setVisible(R.id.iv_cover,item.getIsEffective()!=1);

        helper.setText(com.telvatia.polyvcloudlib.R.id.tv_percent, getProgressText(item));


        helper.setText(R.id.tv_all_count, String.format("%s课时", item.getCourseSum()));

        Glide.with(mContext).load(StringUtils.safeString(item.getImgFullPath()))
                .priority(Priority.LOW)

                .into((ImageView) helper.getView(R.id.iv_icon));

        //老师姓名和职称都为空时隐藏此布局，标题显示两行
        boolean b = (item.getTeacherName() == null || item.getTeacherName().length() == 0) && (item.getTitle() == null || item.getTitle().length() == 0);
        helper.setVisible(R.id.ll_teacher_content,!b);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setMaxLines(b?2:1);
        // An empty teacher name alone also hides the teacher block, even when a title is present,
        // while the title keeps the one-line limit set above.
        if(item.getTeacherName()== null|| item.getTeacherName().length()==0){
            helper.getView(R.id.ll_teacher_content).setVisibility(View.GONE);
        }

    }

    private String getProgressText(ProductDetailBean item) {
        // A course count of 0 is divided as 1, so the result stays finite; for example 3 of 8
        // lessons gives 0.375, then 37.5 after scaling.
        float percent = item.getSpeedCount() * 1.0f / (item.getCourseSum() == 0 ? 1 : item.getCourseSum());
        percent *= 100;
        String s = StringUtils.formatDecimal(percent, 1);
        // A formatted whole value such as 50.0 is shown as 50, so 4 of 8 lessons yields 50%.
        if (s.endsWith(".0")) {
            s = s.replace(".0", "");
        }
        return s + "%";
    }

}
