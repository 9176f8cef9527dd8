/*
 * Binds one solution card in a horizontal list: it sets the card's margins by position, then fills
 * in the title and loads the image through Glide with a line-colored placeholder until the image
 * arrives.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.SolutionBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

import java.util.List;

public class TabHomeSolutionAdapter extends BaseQuickAdapter<SolutionBean, BaseViewHolder> {

    public TabHomeSolutionAdapter(List<SolutionBean> data) {
        super(R.layout.item_tab_home_solution_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolutionBean item) {
        int adapterPosition = helper.getAdapterPosition();
        View lecture_content = helper.getView(R.id.rl_solution_content);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lecture_content.getLayoutParams();
        // The first card gets a 15 dp left inset and the rest get 0, while every card has a 10 dp
        // right margin. This leaves a 10 dp gap between cards, and setting 0 explicitly clears
        // margins left on recycled views.
        layoutParams.leftMargin = adapterPosition == 0 ? StringUtils.dpToPx(mContext, 15) : 0;
        layoutParams.rightMargin = StringUtils.dpToPx(mContext, 10);
        lecture_content.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getTitle()));
        ImageView imageView = helper.getView(R.id.iv_solution);
        Glide.with(mContext).load(StringUtils.nullToEmpty(item.getAppImgUrlOss()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(imageView);
    }
}
