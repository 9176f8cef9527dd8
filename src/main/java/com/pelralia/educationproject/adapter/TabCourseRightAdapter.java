/*
 * Shows the second-level categories for the chosen first-level category, each with a title, a flow
 * of third-level tags and an optional header image. Each bind clears and refills the row's
 * CustomFlexboxLayout, and tag clicks and clicks on the more area go to listener classes that
 * receive this adapter and the bound item. The header image is loaded for every row but made
 * visible only on the first one.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.CourseCategoryBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.CustomFlexboxLayout;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class TabCourseRightAdapter extends BaseQuickAdapter<CourseCategoryBean.SecondLevelBean, BaseViewHolder> {

    public TabCourseRightAdapter() {
        super(R.layout.item_tab_course_right_layout);
    }

    /**
     * Not read in this class; the listener classes that receive this adapter have package access
     * to it, and it stays null until the setter is called.
     */
    OnCourseSelectListener listener;

    public void setOnCourseSelectListener(OnCourseSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryBean.SecondLevelBean item) {
        int position = helper.getAdapterPosition();

        List<CourseCategoryBean.SecondLevelBean.ThirdLeveBean> leveBeans = item.getProjectLeveList();
        // A missing third-level list becomes empty, so the flexbox is still cleared and given a
        // list to add.
        if (leveBeans == null) {
            leveBeans = new ArrayList<>();
        }
        // Holders are recycled, so the layout is cleared before this item's tags are added;
        // otherwise tags of a previously bound category would remain.
        bindFlexboxLayout((CustomFlexboxLayout) helper.getView(R.id.flexboxLayout), item, leveBeans);
        helper.setText(R.id.tv_category_title, StringUtils.safeString(item.getProjectName()));

        //加载头部图片
        ImageView view = helper.getView(R.id.iv_header);
        RequestBuilder<Drawable> glideRequest = Glide.with(mContext).load(StringUtils.safeString(item.getImgUrlOss()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)));
        glideRequest.into(view);
        // Only the first row shows the header, though every row issues the load.
        view.setVisibility(position==0?View.VISIBLE:View.GONE);
        helper.getView(R.id.ll_more_content).setOnClickListener(new TabCourseRightItemClickListener(this, item));

    }

    /**
     * 绑定FlexboxLayout
     *
     * @param mFlexboxLayout      展示课程的控件
     * @param item                右侧的标签实体类（二级分类）
     * @param currentDataLabelAll 右侧的标签实体类对应的三级分类
     */
    private void bindFlexboxLayout(CustomFlexboxLayout mFlexboxLayout, CourseCategoryBean.SecondLevelBean item, List<CourseCategoryBean.SecondLevelBean.ThirdLeveBean> currentDataLabelAll) {
        //先删掉所有view
        mFlexboxLayout.removeAllViews();
        //找到对应taglable并添加数据
        mFlexboxLayout.addItems(currentDataLabelAll);
        // A fresh listener on every bind ties tag clicks to the item currently bound to this row.
        mFlexboxLayout.setItemClickListener(new TabCourseRightTagClickListener(this, item));
    }

    //点击回调
    public interface OnCourseSelectListener {
        /**
         * Receives the first-level code and name, followed by the second-level code and name.
         */
        void onCourseSelected(String categoryCode, String categoryName, String secondCode, String secondName);
    }
}
