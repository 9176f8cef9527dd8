/*
 * Binds each teacher row in a search result list by loading the teacher image into the row's icon
 * with Glide; no text fields are set here. The URL goes through StringUtils.safeString before
 * loading.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TeacherBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class SearchTeacherAdapter extends BaseQuickAdapter<TeacherBean,BaseViewHolder> {

    public SearchTeacherAdapter(){
        super(R.layout.item_search_teacher_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The line_color drawable fills the icon while the request is pending, so the row shows a
        // flat color instead of an empty icon until the image arrives.
        RequestBuilder<Drawable> glideRequest = Glide.with(mContext).load(StringUtils.safeString(item.getTeacherImgUrl()))
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)));
        glideRequest.into(ivIcon);

    }
}
