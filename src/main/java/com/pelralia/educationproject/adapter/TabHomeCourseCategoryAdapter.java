/*
 * Binds one hot-category cell: its icon through Glide with a line-colored placeholder, its
 * abbreviation as the title, and its width and left margin. Once the list has 6 or more items,
 * every cell is fixed at the screen width divided by 5.5; with fewer items the layout's own width
 * is kept.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.HotCategoryBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xinminshi.education.R;

import java.util.List;

public class TabHomeCourseCategoryAdapter extends BaseQuickAdapter<HotCategoryBean, BaseViewHolder> {
    public TabHomeCourseCategoryAdapter(List<HotCategoryBean> data) {
        super(R.layout.item_tab_home_course_category_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCategoryBean item) {
        RoundedImageView imageView = helper.getView(R.id.tab_icon);
        if (getData().size() >= 6) {
            int screenWidth = StringUtils.getScreenWidth(mContext);
            View view = helper.getView(R.id.ll_category_content);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: on a 1080 px wide screen each cell is (int)(1080 / 5.5) = 196 px, so about
            // five and a half cells show at once. At exactly 6 items the parent still uses a grid,
            // yet this width is applied.
            layoutParams.width = (int) (screenWidth / 5.5);
            view.setLayoutParams(layoutParams);

        }
        View view = helper.getView(R.id.ll_category_content);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Only the first cell gets the 5.5 dp left margin; the else branch resets it to 0, because
        // recycled views can carry the first cell's margin.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.leftMargin = StringUtils.dpToPx(mContext, 5.5f);
        } else {
            layoutParams.leftMargin = 0;
        }
        view.setLayoutParams(layoutParams);
        Glide.with(mContext).load(StringUtils.nullToEmpty(item.getImgUrlOss())).placeholder(new
                ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(imageView);
        helper.setText(R.id.tab_title, StringUtils.nullToEmpty(item.getAbbreviation()));
    }
}
