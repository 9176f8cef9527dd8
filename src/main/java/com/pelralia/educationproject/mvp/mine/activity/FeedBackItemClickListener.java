/*
 * Stores the tapped item position in FeedBackActivity.selectedIndex and then opens the image
 * selector from that activity. The position is written first, so it is already set when the
 * selector is shown.
 */
package com.pelralia.educationproject.mvp.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelralia.educationproject.utils.PhotoUtils;

class FeedBackItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private final FeedBackActivity activity;

    FeedBackItemClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.selectedIndex = position;
        PhotoUtils.openImageSelector(activity);
    }
}
