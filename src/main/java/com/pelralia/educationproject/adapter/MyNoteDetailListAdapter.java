/*
 * Binds one product's note rows: the product name, a formatted creation date, and the note text in
 * an expandable text view. The delete and edit buttons are routed to the adapter's child click
 * listener, which tells them apart by view id.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelralia.educationproject.bean.NoteBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

/**
 * 我的笔记详情列表适配器
 */

public class MyNoteDetailListAdapter extends BaseRefreshAdapter<NoteBean> {

    public MyNoteDetailListAdapter() {
        super(R.layout.item_my_note_detail_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean item) {
        //设置标题
        helper.setText(R.id.tv_title, StringUtils.toText(item.getProductName()));
        // The raw date first goes through StringUtils.format and then StringUtils.formatDate.
        helper.setText(R.id.tv_date, StringUtils.formatDate(StringUtils.format(item.getCreateDate())));
        //设置不同的点击事件
        helper.addOnClickListener(R.id.btn_note_delete)
                .addOnClickListener(R.id.btn_note_edit);

        //设置笔记内容
        ExpandableTextView tv_note_content = helper.getView(R.id.tv_note_content);
        // Leading and trailing whitespace is trimmed before the text reaches the expandable view.
        tv_note_content.setContent(StringUtils.toText(item.getDescription()).trim());
    }
}
