/*
 * Shows each note with its description, its creation time run through StringUtils.formatTime and
 * nonNull, and the name of its course.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

/**
 * 笔记列表
 */
public class VideoDetailNoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {

    public VideoDetailNoteAdapter() {
        super(R.layout.item_video_detail_note_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean item) {
        helper.setText(R.id.tv_note_content, StringUtils.toText(item.getDescription()));
        helper.setText(R.id.tv_date, StringUtils.nonNull(StringUtils.formatTime(item.getCreateDate())));
        helper.setText(R.id.tv_product_name, StringUtils.toText(item.getCatalogCourseName()));
    }
}
