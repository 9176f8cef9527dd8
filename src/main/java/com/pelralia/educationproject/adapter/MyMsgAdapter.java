/*
 * Binds message rows with a title, a formatted creation time and an unread dot.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.MyMsgBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.xinminshi.education.R;

public class MyMsgAdapter extends BaseRefreshAdapter<MyMsgBean> {

    public MyMsgAdapter() {
        super(R.layout.adapter_my_msg);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyMsgBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_detail = helper.getView(R.id.tv_detail);
        View view_dot = helper.getView(R.id.view_dot);

        tv_title.setText(item.getTitle());
        // The raw creation time goes through StringUtils.formatTime before display.
        tv_time.setText(StringUtils.formatTime(item.getCreateTime()));

        // Only an isRead value of 2 shows the dot, and every other value hides it, so recycled
        // rows never keep a stale dot.
        if (item.getIsRead() == 2) {
            view_dot.setVisibility(View.VISIBLE);
        } else {
            view_dot.setVisibility(View.GONE);
        }


    }
}
