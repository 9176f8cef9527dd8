/*
 * Binds each NoteBean to one note row, showing its description, its creation date passed through
 * StringUtils.formatDate and nullToEmpty, and its catalog course name, with toText applied to the
 * two text fields.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class ProductNoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {
    public ProductNoteAdapter() {
        super(R.layout.item_video_detail_note_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean item) {
        helper.setText(R.id.tv_note_content, StringUtils.toText(item.getDescription()));
        helper.setText(R.id.tv_date, StringUtils.nullToEmpty(StringUtils.formatDate(item.getCreateDate())));
        helper.setText(R.id.tv_product_name, StringUtils.toText(item.getCatalogCourseName()));
    }
}
