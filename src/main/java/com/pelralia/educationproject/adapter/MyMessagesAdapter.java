/*
 * Binds message rows, showing each message's title and its creation time as plain text.
 */
package com.pelralia.educationproject.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MessageBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

/**
 * 客户消息适配器
 */

public class MyMessagesAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MyMessagesAdapter() {
        super(R.layout.item_my_messages_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title, StringUtils.toText(item.getTitle()));
        // The creation time is shown as it arrives, with no date formatting here.
        helper.setText(R.id.tv_date, StringUtils.toText(item.getCreateTime()));
    }
}
