/*
 * Binds note-group rows with a top divider on the first row only, the group name, its note count,
 * a rounded cover image, and a restyled watch label.
 */
package com.pelralia.educationproject.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.NoteListBean;
import com.pelralia.educationproject.mvp.base.BaseRefreshAdapter;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.BackgroundStyles;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

/**
 * 我的笔记列表适配器
 */

public class MyNoteListAdapter extends BaseRefreshAdapter<NoteListBean> {

    public MyNoteListAdapter() {
        super(R.layout.item_my_note_list_layout);
    }

    /**
     * The divider is visible only at adapter position 0, which keeps a single line above the whole
     * list.
     */
    @Override
    protected void convert(BaseViewHolder helper, NoteListBean item) {
        //设置第一个ItemView顶部分割线
        helper.setVisible(R.id.view_top_line, helper.getAdapterPosition() == 0);
        //设置标题
        String title = StringUtils.toText(item.getName());
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_count, StringUtils.toText(item.getNoteNumber()));

        //加载圆角图标
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The corner radius is 3dp, converted to pixels for the current screen.
        GlideImageLoader.loadImageWithRadius(mContext, iv_icon, item.getImgFullPath(), StringUtils.dp2px(mContext, 3));
        //修改图标文字和背景
        TextView tv_text = helper.getView(R.id.tv_watch);
        // The watch label is restyled on every bind with the blue color and the 12.5f argument, so
        // a recycled holder always gets the same look.
        BackgroundStyles.applyStyle(mContext, tv_text, 12.5f, R.color.default_blue_color);
    }
}
