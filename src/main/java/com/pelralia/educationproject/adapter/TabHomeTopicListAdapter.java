/*
 * Binds one product row in a topic list, showing its name, formatted price, study count and image
 * loaded through the widget image loader. It also hides the divider under the last row.
 */
package com.pelralia.educationproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelralia.educationproject.bean.TopicDetailBean;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.widget.GlideImageLoader;
import com.xinminshi.education.R;

import java.util.List;

public class TabHomeTopicListAdapter extends BaseQuickAdapter<TopicDetailBean, BaseViewHolder> {

    public TabHomeTopicListAdapter(List<TopicDetailBean> data) {
        super(R.layout.item_tab_home_topic_list_child_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicDetailBean item) {
        helper.setText(R.id.tv_title, StringUtils.nullToEmpty(item.getName()));
        helper.setText(R.id.tv_coins, StringUtils.formatPrice(item.getPrice()));
        // The study count is joined to a fixed suffix as it is, with no formatting.
        helper.setText(R.id.tv_learn_number, item.getStudySum() + "学过");
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideImageLoader.loadImage(mContext, iv_icon, item.getProductImgOss());
        // INVISIBLE keeps the last row the same height as the others while hiding its divider; the
        // check compares the adapter position with the data size minus one.
        helper.getView(R.id.view_line).setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
