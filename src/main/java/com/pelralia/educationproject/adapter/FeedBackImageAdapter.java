/*
 * Shows feedback pictures in a list in which an entry with an empty path is the "add" slot rather
 * than a picture. Each row loads its path with Glide over a line-colored placeholder. The row
 * shows the add tag only for the empty entry and a delete button only for real paths.
 * getImagePaths drops the empty slot, and addData stops growing the list at three entries.
 */
package com.pelralia.educationproject.adapter;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈意见图片适配器类
 */
public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedBackImageAdapter(List<String> data) {
        super(R.layout.item_feedback_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(item)
                .placeholder(new ColorDrawable(mContext.getResources().getColor(R.color.line_color)))
                .into(iv_icon);
        // An empty path shows the add tag and hides the delete button, and any non-empty path does
        // the reverse, so exactly one of the two is visible per row.
        helper.setVisible(R.id.iv_icon_tag, item.length() == 0);
        helper.setVisible(com.telvatia.polyvcloudlib.R.id.iv_delete, item.length() != 0);
        // A new delete listener is built on every bind and gets the adapter and this holder, so it
        // sees the row's current holder.
        helper.getView(com.telvatia.polyvcloudlib.R.id.iv_delete).setOnClickListener(new FeedBackImageDeleteListener(this, helper));
    }


    //获取去除添加标识的图片路径
    public List<String> getImagePaths() {
        List<String> imagePaths = new ArrayList<>();
        for (String path : getData()) {
            if (path.length() != 0) {
                imagePaths.add(path);
            }
        }
        return imagePaths;
    }

    //添加图片,只能添加三张,手动控制
    @Override
    public void addData(String data) {
        // The cap counts every entry, including an empty add slot: with two entries a third is
        // appended, and with three the call is ignored.
        if (getData().size() < 3) {
            super.addData(data);
        }
    }
}
